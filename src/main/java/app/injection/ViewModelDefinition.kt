/*
 * Koin definition that builds a WebViewModel from the Application and the WebViewRepository
 * resolved in the calling scope.
 */
package app.injection

import android.app.Application
import app.repository.WebViewRepository
import app.viewmodel.WebViewModel
import org.koin.android.error.MissingAndroidContextException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ViewModelDefinition : Function2<Scope, ParametersHolder, WebViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WebViewModel {
        // Any failure to resolve Application is rethrown as MissingAndroidContextException, whose
        // message points to androidContext() in the Koin setup.
        val context = try {
            scope.get<Application>()
        } catch (e: Exception) {
            throw MissingAndroidContextException("Can't resolve Application instance. Please ".plus("use androidContext() function in your KoinApplication configuration."))
        }
        return WebViewModel(context, scope.get<WebViewRepository>())
    }
}
