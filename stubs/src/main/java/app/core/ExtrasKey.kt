// Stand-in for androidx.lifecycle.viewmodel.CreationExtras.Key: the three keys of SavedStateHandleSupport, by R8 tag.
package app.core

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.viewmodel.CreationExtras

typealias ExtrasKey = CreationExtras.Key<*>

fun ExtrasKey(tag: Int): ExtrasKey = when (tag) {
  22 -> DEFAULT_ARGS_KEY
  23 -> SAVED_STATE_REGISTRY_OWNER_KEY
  24 -> VIEW_MODEL_STORE_OWNER_KEY
  else -> throw IllegalArgumentException("ExtrasKey $tag")
}
