/*
 * Koin definition that returns the one captured Context on each resolution, ignoring scope and
 * parameters; AppModule registers it.
 */
package app.koin

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ContextDefinition(private val context: Context) : Function2<Scope, ParametersHolder, Context> {

    override fun invoke(scopeOwner: Scope, parameters: ParametersHolder): Context {
        return context
    }
}
