package app.core

/** De onde vêm os canais de uma categoria no painel do player. */
interface ChannelSource {
    suspend fun loadChannels(cat: Category): List<LiveChannel>
}
