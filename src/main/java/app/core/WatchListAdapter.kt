/*
 * Builds each row of a list panel's watch list as a horizontal layout of three children: an index
 * or date label, a thumbnail and a title. The children are created once, and a recycled row passed
 * back by the list is refilled in place from the entry at that position. The owning ListPanel
 * supplies the context, dp sizes, colors, date format and whether dates are shown. The row whose
 * key matches PlaylistState's current item is highlighted.
 */
package app.core

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.core.ListPanel
import app.core.WatchItem
import coil.Coil
import coil.request.ImageRequest
import coil.size.Precision
import coil.target.ImageViewTarget
import coil.util.CoilUtils

// Adapter of the watch list: each row shows an index (or a date), a thumbnail and a title.
class WatchListAdapter(val host: ListPanel) : BaseAdapter() {
        /**
         * Callers replace the whole list and then call notifyDataSetChanged, as the category
         * loader does; the adapter reads it again on every getCount and getView.
         */
        var entries: List<WatchItem> = emptyList()
        override fun getCount(): Int = entries.size
        override fun getItem(pos: Int): Any = entries[pos]
        override fun getItemId(pos: Int): Long = pos.toLong()

        override fun getView(pos: Int, cv: View?, parent: ViewGroup): View {
            val ctx = host.context
            // The code below finds children by index 0, 1 and 2, so the order of these addView
            // calls must stay as it is.
            val row = cv as? LinearLayout ?: LinearLayout(ctx).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                setPadding(host.dp(12), host.dp(10), host.dp(12), host.dp(10))
                background = ListPanel.rowBackground(host)
                addView(TextView(ctx).apply {
                    textSize = 16f
                    typeface = Typeface.DEFAULT_BOLD
                    layoutParams = LinearLayout.LayoutParams(host.dp(46), LinearLayout.LayoutParams.WRAP_CONTENT)
                })
                addView(ImageView(ctx).apply {
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    layoutParams = LinearLayout.LayoutParams(host.dp(60), host.dp(36)).also { it.marginEnd = host.dp(12) }
                })
                addView(TextView(ctx).apply {
                    textSize = 18f
                    setSingleLine()
                    ellipsize = android.text.TextUtils.TruncateAt.END
                    layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                })
            }
            val e = entries[pos]; val key = e.entry.key
            // If currentIndex is out of range, getOrNull gives null, so no row is highlighted.
            val on = PlaylistState.items.getOrNull(PlaylistState.currentIndex)?.entry?.key == key
            (row.getChildAt(0) as TextView).apply {
                val raw = e.entry
                // With dates shown, the key starts with an epoch in seconds before ':'.
                val epoch = if (host.showDates) raw.key.substringBefore(':').toLongOrNull() else null
                text = epoch?.let {
                    // Formatted with the panel's date format, first letter upper-cased.
                    val d = host.dateFormat.format(java.util.Date(it * 1000L))
                    d.replaceFirstChar { c -> c.uppercase() }
                } ?: "${pos + 1}"
                val lp = layoutParams as LinearLayout.LayoutParams
                // The width is set on every call because a recycled row may still carry the other
                // mode's width.
                lp.width = host.dp(if (host.showDates) 118 else 46); layoutParams = lp
                setTextColor(if (on) host.highlightColor else host.indexColor)
            }
            row.getChildAt(1).visibility = if (host.showDates) View.GONE else View.VISIBLE
            (row.getChildAt(1) as ImageView).let { iv ->
                val img = e.entry.image
                // For a blank or missing image, dispose cancels any pending load, so a recycled
                // row does not show the previous entry's thumbnail.
                if (img != null && !img.isBlank()) {
                    val ld = Coil.imageLoader(iv.context)
                    val rq = ImageRequest.Builder(iv.context).apply {
                        data(img); target(ImageViewTarget(iv)); precision(Precision.EXACT)
                    }.build()
                    ld.enqueue(rq)
                } else { CoilUtils.dispose(iv); iv.setImageDrawable(null) }
            }
            (row.getChildAt(2) as TextView).apply {
                // Every styled property is set in both branches, so a reused row that was the
                // current one loses its highlight.
                text = if (on) "▶  ${e.entry.title}" else e.entry.title
                setTextColor(if (on) host.highlightColor else Color.WHITE)
                typeface = if (on) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            }
            return row
        }
    }
