// Stand-in for androidx.lifecycle.viewmodel.ViewModelProviderImpl: ViewModelProvider.create(store, factory, extras).
package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class ModelProvider(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras) {
  private val provider = ViewModelProvider.create(store, factory, extras)

  fun <T : ViewModel> get(modelClass: KClass<T>, key: String): T = provider[key, modelClass]
}
