// Stand-in for androidx.activity.ComponentActivity as a view model store owner.
package app.core

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

typealias ComponentOwner = ComponentActivity

fun ComponentActivity.modelStore(): ViewModelStore = viewModelStore

fun ComponentActivity.defaultExtras(): CreationExtras = defaultViewModelCreationExtras
