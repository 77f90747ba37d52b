/*
 * Asks the view model's repository for the trend ads list, passing the nullable page model through
 * unchanged.
 */
package app.viewmodel

import com.velvenex.android.model.base.NextPageModel

internal suspend fun AdsTrendFetch(pageModel: NextPageModel?, viewModel: AdsViewModel) {
    viewModel.repository.getAdsTrendList(pageModel)
}
