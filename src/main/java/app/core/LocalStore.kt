package app.core

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Ajustes do aparelho (prefs "ajustes", sem prefixo de perfil): os que a tela de ajustes liga e
 * escolhe (AppLambdas) e o último login (DNS, usuário e senha).
 */
object LocalStore {
    lateinit var prefs: SharedPreferences

    @JvmField val visualEffects: MutableState<Boolean> = state(true)
    @JvmField val showRecentLive: MutableState<Boolean> = state(true)
    @JvmField val groupVariants: MutableState<Boolean> = state(true)
    @JvmField val autoNextEpisode: MutableState<Boolean> = state(true)

    /** O cartão do próximo episódio é o ajuste de próximo episódio automático. */
    @JvmField val nextCardEnabled: MutableState<Boolean> = autoNextEpisode

    /** Horas sem interação até perguntar "ainda assistindo?" (0 = nunca). */
    @JvmField val stillWatchingHours: MutableState<Int> = state(4)
    @JvmField val showLiveToday: MutableState<Boolean> = state(true)
    @JvmField val showBecause: MutableState<Boolean> = state(true)

    /** Qualidade ("best" ou "light"), formato do ao vivo ("ts" ou "m3u8"), tamanho ("auto", "small", "large"), DNS. */
    @JvmField val qualityProfile: MutableState<String> = state("best")
    @JvmField val liveFormat: MutableState<String> = state("ts")
    @JvmField val sizeOption: MutableState<String> = state("auto")
    @JvmField val dnsProvider: MutableState<String> = state("auto")

    @Suppress("UNCHECKED_CAST")
    private fun <T> state(value: T): MutableState<T> = mutableStateOf(value)

    /** Lê os valores salvos e aplica o modo de DNS. */
    fun init(p: SharedPreferences) {
        prefs = p
        visualEffects.value = p.getBoolean("visual_effects", visualEffects.value)
        showRecentLive.value = p.getBoolean("show_recent_live", showRecentLive.value)
        groupVariants.value = p.getBoolean("group_variants", groupVariants.value)
        autoNextEpisode.value = p.getBoolean("auto_next_episode", autoNextEpisode.value)
        stillWatchingHours.value = p.getInt("still_watching_hours", stillWatchingHours.value)
        showLiveToday.value = p.getBoolean("show_live_today", showLiveToday.value)
        showBecause.value = p.getBoolean("show_because", showBecause.value)
        qualityProfile.value = p.getString("quality_profile", null) ?: qualityProfile.value
        liveFormat.value = p.getString("stream_format", null) ?: liveFormat.value
        sizeOption.value = p.getString("size_option", null) ?: sizeOption.value
        dnsProvider.value = p.getString("dns_provider", null) ?: dnsProvider.value
        AppHelpers.setDnsMode(dnsProvider.value)
    }

    @JvmStatic
    fun isGroupVariants(): Boolean = groupVariants.value

    @JvmStatic
    fun setQualityProfile(value: String) {
        qualityProfile.value = value
        prefs.edit().putString("quality_profile", value).apply()
    }

    /** Troca o formato do ao vivo; com save, também o grava. */
    @JvmStatic
    fun setStreamFormat(save: Boolean, value: String) {
        liveFormat.value = value
        if (save) prefs.edit().putString("stream_format", value).apply()
    }

    /** Extensão dos canais ao vivo ("ts" ou "m3u8"). */
    @JvmStatic
    fun streamFormat(): String = liveFormat.value

    @JvmStatic
    fun setSizeOption(value: String) {
        sizeOption.value = value
        prefs.edit().putString("size_option", value).apply()
    }

    /** Troca o DNS usado para resolver os nomes ("auto", "cloudflare", "google", "system"). */
    @JvmStatic
    fun setDnsProvider(value: String) {
        dnsProvider.value = value
        prefs.edit().putString("dns_provider", value).apply()
        AppHelpers.setDnsMode(value)
    }

    /** O último login salvo: (DNS, usuário, senha), "" quando não há. */
    @JvmStatic
    fun load(): Triple<String, String, String> {
        if (!::prefs.isInitialized) return Triple("", "", "")
        return Triple(
            prefs.getString("login_dns", "").orEmpty(),
            prefs.getString("login_user", "").orEmpty(),
            prefs.getString("login_pass", "").orEmpty(),
        )
    }

    @JvmStatic
    fun save(dns: String, user: String, pass: String) {
        prefs.edit().putString("login_dns", dns).putString("login_user", user).putString("login_pass", pass).apply()
    }
}
