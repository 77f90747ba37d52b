/*
 * Requests the terms and conditions through the web view model's repository.
 */
package app.viewmodel

suspend fun WebTermConditionsCoroutine(viewModel: WebViewModel){
    viewModel.repository.getTermConditions()
}
