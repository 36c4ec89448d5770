// Stand-in for the ViewModelProvider.Factory of androidx.lifecycle.savedStateHandlesVM: it creates the handles view model.
package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class InitializerFactory(@Suppress("UNUSED_PARAMETER") tag: Int) : ViewModelProvider.Factory {
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = HandlesViewModel() as T
}
