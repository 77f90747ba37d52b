package app.koin

import android.app.Application
import android.content.Context
import org.koin.core.module.Module
import org.koin.dsl.binds

/**
 * Module setup that registers the held context as a singleton.
 */
class AppModule(private val context: Context) : Function1<Module, Unit> {

    override fun invoke(module: Module) {
        // The context is a singleton that also resolves as Application
        module.single<Context>(definition = ContextDefinition(context)) binds arrayOf(Application::class)
    }
}
