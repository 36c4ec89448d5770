/*
 * Builds the player's side panel as a vertical LinearLayout: a bold title row, a status line
 * hidden by default, and a ListView that fills the remaining height. The ListView's
 * WatchListAdapter is created with this panel as its host. The panel holds the list state: items,
 * category id and name, the showDates flag, a date formatter and two colors. rowBackground gives a
 * view a translucent highlight, derived from highlightColor, when it is focused, pressed or
 * selected.
 */
package app.core

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Painel lateral do player: título (categoria ou canal), a lista (WatchListAdapter) e uma linha de aviso
 * (categoria vazia, falha). Com showDates a lista é de replays e a primeira coluna mostra a data.
 */
class ListPanel(context: Context) : LinearLayout(context) {
    val titleView = TextView(context)
    val statusView = TextView(context)
    val listView = ListView(context)
    /**
     * Properties initialize in declaration order. The three views already exist when this
     * constructor runs, but items and every field below it are still unassigned.
     */
    val adapter = WatchListAdapter(this)

    var items: List<WatchItem> = emptyList()
    var categoryId: String? = null
    var categoryName: String? = null
    var showDates = false
    /**
     * Formats a weekday abbreviation, day/month and 24-hour time in Brazilian Portuguese.
     * SimpleDateFormat is not thread-safe, so use it from one thread only.
     */
    val dateFormat: DateFormat = SimpleDateFormat("EEE dd/MM HH:mm", Locale("pt", "BR"))
    val highlightColor = Color.rgb(0xFF, 0xC1, 0x07)
    val indexColor = Color.rgb(0x9E, 0x9E, 0x9E)

    init {
        orientation = VERTICAL
        setBackgroundColor(Color.argb(0xE6, 0x10, 0x10, 0x10))
        titleView.apply {
            textSize = 20f
            typeface = Typeface.DEFAULT_BOLD
            setTextColor(Color.WHITE)
            setPadding(dp(16), dp(14), dp(16), dp(10))
            // Focusable so a remote control can land on the title. rowBackground reads
            // highlightColor, which is initialized above init and so is already set here.
            isFocusable = true
            background = rowBackground(this@ListPanel)
        }
        statusView.apply {
            textSize = 15f
            setTextColor(indexColor)
            gravity = Gravity.CENTER
            setPadding(dp(16), dp(12), dp(16), dp(12))
            // Starts as GONE, so it takes no space until a caller shows a message.
            visibility = View.GONE
        }
        listView.apply {
            adapter = this@ListPanel.adapter
            divider = null
            // With no divider and a transparent selector, each row's own background does all the
            // highlighting. itemsCanFocus false keeps focus on the rows rather than on their
            // children.
            selector = ColorDrawable(Color.TRANSPARENT)
            itemsCanFocus = false
        }
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(statusView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // A height of 0 with weight 1 makes the list take whatever height the title and status
        // rows leave.
        addView(listView, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
    }

    /**
     * Converts dp to pixels, rounded to the nearest pixel. With density 2.75, dp(16) = 16 × 2.75 +
     * 0.5 = 44.5, which truncates to 44.
     */
    fun dp(v: Int): Int = (v * resources.displayMetrics.density + 0.5f).toInt()

    companion object {
        /** Fundo de linha: realçado com foco (controle remoto), toque ou seleção. */
        fun rowBackground(host: ListPanel): Drawable = StateListDrawable().apply {
            // Uses the highlight's RGB at alpha 0x55, which is about a third opaque.
            val on = ColorDrawable(Color.argb(0x55, Color.red(host.highlightColor), Color.green(host.highlightColor), Color.blue(host.highlightColor)))
            addState(intArrayOf(android.R.attr.state_focused), on)
            addState(intArrayOf(android.R.attr.state_pressed), on)
            addState(intArrayOf(android.R.attr.state_selected), on)
            // The empty state set matches every state, so it must be added last. StateListDrawable
            // uses the first entry that matches.
            addState(intArrayOf(), ColorDrawable(Color.TRANSPARENT))
        }
    }
}
