/*
 * Requests the privacy policy through the web view model's repository.
 */
package app.viewmodel

suspend fun WebPrivacyPolicyCoroutine(viewModel: WebViewModel){
    viewModel.repository.getPrivacyPolicy()
}
