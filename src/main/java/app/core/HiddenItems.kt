package app.core

import android.content.SharedPreferences
import androidx.compose.runtime.mutableStateListOf

/** Itens que o perfil escondeu ("vod:<id>", "series:<id>", "live:<id>"), pref "ocultos" do perfil. */
object HiddenItems {
    @JvmField
    val keys: MutableList<String> = mutableStateListOf()

    fun reload(prefs: SharedPreferences, prefix: String) {
        keys.clear()
        keys.addAll(prefs.getStringSet("${prefix}ocultos", emptySet()).orEmpty())
    }
}

/** As chaves escondidas (as de HiddenItems). */
object HiddenKeys {
    fun load(): Set<String> = HiddenItems.keys.toSet()
}
