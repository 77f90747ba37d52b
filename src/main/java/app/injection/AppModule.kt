/*
 * Koin module that registers one shared WebViewRepository built by SingleRepositoryDefinition and
 * a WebViewModel factory built by ViewModelDefinition.
 */
package app.injection

import app.repository.WebViewRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object AppModule {

    val module: Module = module {

        // Repository
        single<WebViewRepository>(definition = SingleRepositoryDefinition)

        // ViewModel
        viewModel(definition = ViewModelDefinition)
    }
}
