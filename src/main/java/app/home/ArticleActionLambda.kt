/*
 * Moves the user's shared page-change value to the article action destination.
 */
package app.home

import com.velvenex.android.R

class ArticleActionLambda(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.userViewModel.pageChange.value = R.id.action_article
    }
}
