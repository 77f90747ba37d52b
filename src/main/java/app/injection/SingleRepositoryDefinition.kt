/*
 * Koin definition function that creates a new WebViewRepositoryImpl on each call and ignores scope
 * and parameters; AppModule's single keeps one instance.
 */
package app.injection

import app.repository.WebViewRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleRepositoryDefinition : Function2<Scope, ParametersHolder, WebViewRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WebViewRepositoryImpl {
        return WebViewRepositoryImpl()
    }
}
