package app.core

import android.view.View
import app.core.Category
import app.core.ChannelSource
import app.core.HiddenKeys
import app.core.ListPanel
import app.core.WatchItems
import app.tela.player.mobile.R
import java.util.concurrent.CancellationException

// Loads the live channels of a category into the panel's list.
suspend fun loadCategory(cat: Category, panel: ListPanel, scope: ChannelSource) {
    val id = cat.id
    // Cancellation is rethrown so a cancelled load isn't shown as a failure.
    try {
        // Keys left out of the list, read at load time.
        val h = HiddenKeys.load()
        // Hidden keys are filtered after the cache lookup, so they apply even when channels come
        // from the cache.
        panel.items = WatchItems.fromChannels(ResponseCache.getOrLoad("live:$id") { scope.loadChannels(cat) }.filter { !(it.key in h) })
        val r = panel.adapter
        // The header changes only after loading succeeds.
        panel.categoryId = id; panel.categoryName = cat.name; panel.titleView.text = cat.name
        r.entries = panel.items; r.notifyDataSetChanged()
        val empty = panel.items.isEmpty()
        panel.statusView.apply {
            if (empty) { text = panel.context.getString(R.string.player_panel_empty_category); visibility = View.VISIBLE } else visibility = View.GONE
        }
        // Focus the list and move to its first row.
        panel.listView.requestFocus(); panel.listView.setSelection(0)
    } catch (e: CancellationException) { throw e }
    catch (_: Exception) {
        // On failure the previous list stays and only the message is shown.
        panel.statusView.apply { text = panel.context.getString(R.string.player_panel_list_failed); visibility = View.VISIBLE }
    }
}
