/*
 * Holds the app's shared top-level helpers. They parse HTTP and ICY status lines, read the clock
 * field from MPEG transport-stream packets and resolve relative URLs: parseUriIndices splits a URL
 * into an index array, which resolveUrl uses to splice base and reference, and removeDotSegments
 * then cleans the result in place. Another group manages text-selection anchors on Long ranges
 * that hold start in the high 32 bits and end in the low 32, shared by packTextRange,
 * coerceTextRange and anchorAtBoundary. The Compose screens load data through rememberLoad and
 * branch on LoadStatus. They read watch progress from WatchHistory. Two vector icons are built on
 * first request and kept in top-level cache fields.
 */
package app.core

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.roundToIntRect
import androidx.compose.ui.unit.sp
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.media3.common.C
import androidx.media3.common.util.ParsableByteArray
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import app.tela.player.data.FavEntry
import app.tela.player.data.WatchEntry
import app.tela.player.mobile.R
import okhttp3.Protocol
import okhttp3.internal.http.StatusLine
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.lang.reflect.Method
import java.net.ProtocolException
import java.util.Collections
import java.util.LinkedHashSet

/**
 * Null until getLockIcon first runs; after that it holds the icon, which is returned on every
 * later call.
 */
var cachedLockIcon: ImageVector? = null

var cachedFlag: Boolean? = null

/**
 * Null until getPlayArrowIcon first runs; after that it holds the icon, which is reused.
 */
var cachedPlayArrowIcon: ImageVector? = null

/**
 * Drops null, empty and whitespace-only parts before joining, so no separator is doubled:
 * listOf("a", null, " ", "b") gives "a  •  b", and a list with nothing usable gives "".
 */
fun joinNonBlank(list: List<String?>): String =
    list.filter { !it.isNullOrBlank() }.joinToString("  •  ")

/**
 * Accepts "HTTP/1.0", "HTTP/1.1" and the "ICY" form; ICY is reported as HTTP_1_0. For example,
 * "HTTP/1.1 200 OK" yields HTTP_1_1, code 200 and message "OK". "ICY 404" yields HTTP_1_0, code
 * 404 and an empty message. Every malformed line throws ProtocolException and never returns a
 * partial result.
 */
@Throws(ProtocolException::class)
fun parseStatusLine(statusLine: String): StatusLine {
    val protocol: Protocol
    val startIndex: Int
    when {
        // The version digit sits at index 7 and a space must follow it at index 8. "HTTP/1.1" with
        // nothing after it is too short and throws.
        statusLine.startsWith("HTTP/1.") -> {
            if (statusLine.length >= 9 && statusLine[8] == ' ') {
                // Char minus Char yields the digit's Int value: '1' - '0' is 1. Any other minor
                // version, such as 2, is rejected.
                val httpMinorVersion = statusLine[7] - '0'
                protocol = when (httpMinorVersion) {
                    0 -> Protocol.HTTP_1_0
                    1 -> Protocol.HTTP_1_1
                    else -> throw ProtocolException("Unexpected status line: $statusLine")
                }
                // The three status digits start right after "HTTP/1.x ".
                startIndex = 9
            } else {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
        }

        // The ICY prefix is four characters long, so the status code starts at index 4.
        statusLine.startsWith("ICY ") -> {
            protocol = Protocol.HTTP_1_0
            startIndex = 4
        }

        else -> {
            throw ProtocolException("Unexpected status line: $statusLine")
        }
    }
    // Exactly three characters must exist for the code. "ICY 20" fails here before substring could
    // go out of range.
    if (statusLine.length < startIndex + 3) {
        throw ProtocolException("Unexpected status line: $statusLine")
    }
    // A non-numeric code such as "2x0" surfaces as ProtocolException instead of
    // NumberFormatException, so callers need to handle only one exception type.
    val statusCode = try {
        val send = statusLine.substring(startIndex, startIndex + 3)
        send.toInt()
    } catch (_: NumberFormatException) {
        throw ProtocolException("Unexpected status line: $statusLine")
    }
    val message: String
    // A fourth character after the code must be a space. "HTTP/1.1 2000" is rejected because the
    // character after "200" is '0'.
    if (statusLine.length > startIndex + 3) {
        if (statusLine[startIndex + 3] != ' ') {
            throw ProtocolException("Unexpected status line: $statusLine")
        }
        // Everything after the code and its space is the message, including any inner spaces.
        message = statusLine.substring(startIndex + 4)
    } else {
        message = ""
    }
    return StatusLine(protocol, statusCode, message)
}

/** Reads the PCR of the transport stream packet at [firstPacketTimestamp] if it belongs to [pid]. */
fun parseTimestamp(buffer: ParsableByteArray, firstPacketTimestamp: Int, pid: Int): Long {
    // The position given by firstPacketTimestamp marks the start of a packet. Every check below
    // reads forward from it.
    buffer.setPosition(firstPacketTimestamp)
    // At least 4 header bytes plus one adaptation-length byte must remain, or nothing is read.
    if (buffer.bytesLeft() < 5) {
        return C.TIME_UNSET
    }
    // The four header bytes are combined big-endian, so bit masks below select bits from bytes 1
    // to 3 of the packet.
    val readInt = buffer.readInt()
    // When bit 0x800000 (the top bit of byte 1) is set, the packet is not used.
    if ((0x800000 and readInt) != 0) {
        return C.TIME_UNSET
    }
    // The 13 bits under 0x1FFF00, shifted down by 8, form the packet's PID. A packet for another
    // PID returns C.TIME_UNSET.
    if ((readInt and 0x1FFF00) shr 8 != pid) {
        return C.TIME_UNSET
    }
    // The adaptation-length byte is read only when bit 0x20 of byte 3 is set; && short-circuits
    // otherwise. A length under 7 cannot hold the flags byte plus the 6 clock bytes.
    if ((0x20 and readInt) != 0 && buffer.readUnsignedByte() >= 7) {
        if (buffer.bytesLeft() >= 7) {
            // Flag 0x10 in the adaptation flags byte must be set for the clock bytes to follow.
            if ((0x10 and buffer.readUnsignedByte()) == 16) {
                val pts = ByteArray(6)
                buffer.readBytes(pts, 0, 6)
                // Builds a 33-bit value from the 6 bytes: four whole bytes plus the top bit of the
                // fifth; the sixth is read but unused. For example, bytes 00 00 00 01 80 give (1
                // shl 1) or (0x80 shr 7) = 3. Masking with 0xFF stops signed bytes from spreading
                // sign bits.
                return ((pts[0].toLong() and 0xFFL) shl 25) or
                        ((pts[1].toLong() and 0xFFL) shl 17) or
                        ((pts[2].toLong() and 0xFFL) shl 9) or
                        ((pts[3].toLong() and 0xFFL) shl 1) or
                        ((pts[4].toLong() and 0xFFL) shr 7)
            }
            return C.TIME_UNSET
        }
        return C.TIME_UNSET
    }
    return C.TIME_UNSET
}

/**
 * Removes "." and ".." segments in place from the path part path[index, length), leaving text
 * before index and from length on (query, fragment) untouched. For example, "a/./b" becomes "a/b"
 * and "a/b/../c" becomes "a/c". The same string is also returned. When index >= length there is
 * nothing to scan.
 */
fun removeDotSegments(path: StringBuilder, index: Int, length: Int): String {
    var index = index
    var currentLength = length
    if (index >= currentLength) {
        return path.toString()
    }
    // A leading slash is kept. Scanning begins after it, so ".." can never delete the root slash.
    if (path[index] == '/') {
        index++
    }
    var to = index
    var from = to
    while (to <= currentLength) {
        val nextTo: Int
        nextTo = when {
            to == currentLength -> to
            path[to] == '/' -> to + 1
            else -> {
                to++
                continue
            }
        }
        // A lone "." segment is deleted together with its slash, and currentLength shrinks by the
        // same amount. Because from stays put, the next segment is scanned from the same place.
        if (to == from + 1 && path[from] == '.') {
            path.delete(from, nextTo)
            currentLength -= nextTo - from
        } else {
            // A ".." segment deletes itself and the segment before it. from -= 2 steps back over
            // the preceding slash, and lastIndexOf finds the slash before that one, so to lands at
            // the start of the previous segment.
            if (to == from + 2 && path[from] == '.' && path[from + 1] == '.') {
                from -= 2
                // When no earlier slash exists, lastIndexOf gives -1, so to becomes 0.
                to = path.lastIndexOf("/", from) + 1
                // Clamping to index stops ".." from climbing above the start of the path. "/.." at
                // the root therefore just disappears.
                val newFrom = if (to > index) to else index
                path.delete(newFrom, nextTo)
                currentLength -= nextTo - newFrom
            } else {
                to++
            }
            from = to
        }
        to = from
    }
    return path.toString()
}

fun resolveUrl(baseUrl: String?, referenceUrl: String?): String {
    val resolvedUrl = StringBuilder()
    var baseUrl: String? = baseUrl
    var referenceUrl: String? = referenceUrl
    if (baseUrl == null) {
        baseUrl = ""
    }
    if (referenceUrl == null) {
        referenceUrl = ""
    }
    // For an empty reference, [0] is -1 and the rest are 0, so the fragment-only branch below
    // returns the base without its fragment.
    val referenceIndices: IntArray = parseUriIndices(referenceUrl)
    // A reference with its own scheme ignores the base entirely and only has its dot segments
    // removed.
    if (referenceIndices[0] != -1) {
        resolvedUrl.append(referenceUrl)
        removeDotSegments(resolvedUrl, referenceIndices[1], referenceIndices[2])
        return resolvedUrl.toString()
    }
    val baseIndices: IntArray = parseUriIndices(baseUrl)
    // The reference starts with '#': keep the base up to its fragment and append the reference.
    if (referenceIndices[3] == 0) {
        return resolvedUrl.append(baseUrl, 0, baseIndices[3]).append(referenceUrl).toString()
    }
    // The reference starts with '?': keep the base up to its query, dropping its query and
    // fragment.
    if (referenceIndices[2] == 0) {
        return resolvedUrl.append(baseUrl, 0, baseIndices[2]).append(referenceUrl).toString()
    }
    // A non-zero path start in a scheme-less reference means it began with "//" (it has an
    // authority). Only the base's scheme and colon are reused, and both reference offsets are
    // shifted by that prefix length.
    if (referenceIndices[1] != 0) {
        val baseLimit = baseIndices[0] + 1
        return removeDotSegments(
            resolvedUrl.append(baseUrl, 0, baseLimit).append(referenceUrl),
            baseLimit + referenceIndices[1],
            baseLimit + referenceIndices[2]
        )
    }
    // An absolute path keeps the base's scheme and authority, then takes the reference's path
    // whole.
    if (referenceUrl!![referenceIndices[1]] == '/') {
        return removeDotSegments(
            resolvedUrl.append(baseUrl, 0, baseIndices[1]).append(referenceUrl),
            baseIndices[1],
            baseIndices[1] + referenceIndices[2]
        )
    }
    val baseLimit = baseIndices[0] + 2
    if (baseLimit < baseIndices[1] && baseIndices[1] == baseIndices[2]) {
        // The base has an authority but no path
        return removeDotSegments(
            resolvedUrl.append(baseUrl, 0, baseIndices[1]).append('/').append(referenceUrl),
            baseIndices[1],
            baseIndices[1] + referenceIndices[2] + 1
        )
    }
    // Searches backward from just before the base's query for the last slash. Everything up to and
    // including it is kept as the directory the reference is merged into.
    val lastSlashIndex = baseUrl!!.lastIndexOf('/', baseIndices[2] - 1)
    val baseLimit2 = if (lastSlashIndex == -1) baseIndices[1] else lastSlashIndex + 1
    return removeDotSegments(
        resolvedUrl.append(baseUrl, 0, baseLimit2).append(referenceUrl),
        baseIndices[1],
        baseLimit2 + referenceIndices[2]
    )
}

/**
 * Same resolution as resolveUrl, parsed into an android.net.Uri.
 */
fun resolveUri(base: String?, relativePath: String?): Uri = Uri.parse(resolveUrl(base, relativePath))

@Composable
@ReadOnlyComposable
fun currentResources(): Resources {
    // Read so that callers recompose on configuration changes
    LocalConfiguration.current
    return LocalContext.current.resources
}

/**
 * Each parameter may be pushed once; its bit in pushedIntMask records that. A repeat calls ComposeInternals.throwIllegalStateException and throws
 * NullPointerException. parameter must be below 32, because Int shifts use only the low five bits
 * and 1 shl 32 equals 1.
 */
fun pushIntArgument(operations: Operations, parameter: Int, value: Int) {
    val mask = 1 shl parameter
    val pushed = operations.pushedIntMask
    if ((pushed and mask) != 0) {
        ComposeInternals.throwIllegalStateException("Already pushed argument " + operations.peekOperation().intParamName(parameter))
        throw NullPointerException()
    }
    operations.pushedIntMask = mask or pushed
    // The top operation's int arguments fill the last ints slots of intArgs, so the slot index is
    // intArgsSize minus ints plus parameter. With intArgsSize 5, ints 2 and parameter 1, the value
    // goes to slot 4.
    operations.intArgs[operations.intArgsSize - operations.peekOperation().ints + parameter] = value
}

/**
 * Same rule as pushIntArgument, with object arguments tracked in pushedObjectMask and stored in objectArgs.
 */
fun pushObjectArgument(operations: Operations, parameter: Int, value: Any?) {
    val mask = 1 shl parameter
    val pushed = operations.pushedObjectMask
    if ((pushed and mask) != 0) {
        ComposeInternals.throwIllegalStateException("Already pushed argument " + operations.peekOperation().objectParamName(parameter))
        throw NullPointerException()
    }
    operations.pushedObjectMask = mask or pushed
    operations.objectArgs[operations.objectArgsSize - operations.peekOperation().objects + parameter] = value
}

/**
 * Returns an empty set for no arguments and a singleton for one. Two or more go into a
 * LinkedHashSet, which keeps first-occurrence order and drops duplicates: (a, b, a) gives [a, b].
 */
fun setOfElements(vararg elements: Any?): Set<Any?> {
    val length = elements.size
    if (length != 0) {
        if (length != 1) {
            // The initial capacity comes from MapsKt.mapCapacity applied to the element count.
            val set = LinkedHashSet<Any?>(MapsKt.mapCapacity(elements.size))
            for (element in elements) {
                set.add(element)
            }
            return set
        }
        // A single element, null included, becomes a singleton set.
        return Collections.singleton(elements[0])
    }
    return emptySet()
}

/** Walks the semantics tree depth first and reports every visible, vertically scrollable node. */
fun collectScrollCandidates(node: SemanticsNodeWrapper, depth: Int, result: (ScrollCaptureCandidate) -> Unit) {
    // The stack replaces recursion for nodes that are not reported. Only reported nodes recurse,
    // to pass depth + 1.
    val stack = MutableVector<SemanticsNodeWrapper>(16)
    var children = node.getChildren(false, false)
    outer@ while (true) {
        // Children are appended on top of what remains from earlier siblings. Popping from the end
        // visits the last-added child first, which gives depth-first order.
        stack.addAll(stack.size, children)
        // Nodes failing SemanticsUtils_androidKt.isVisible are dropped together with their subtree.
        while (stack.isNotEmpty()) {
            // Popped from the end, so this is always the most recently pushed node.
            val child = stack.removeAt(stack.size - 1) as SemanticsNodeWrapper
            if (SemanticsUtils_androidKt.isVisible(child)) {
                val config = child.unmergedConfig
                val properties = config.props
                // A node holding SemanticsProperties.Disabled is skipped along with everything under it.
                if (properties.containsKey(SemanticsProperties.Disabled)) {
                    continue
                }
                // Every visible, enabled node must have a coordinator; without one the walk fails
                // with NullPointerException.
                val coordinates = child.findCoordinatorToGetBounds()
                if (coordinates == null) {
                    InlineClassHelperKt.throwIllegalStateExceptionForNullCheck("Expected semantics node to have a coordinator.")
                    throw NullPointerException()
                }
                // Window bounds are rounded to an integer rect. A zero-width or zero-height result
                // skips the node and its subtree.
                val bounds = coordinates.boundsInWindow().roundToIntRect()
                if (bounds.left < bounds.right && bounds.top < bounds.bottom) {
                    // A node is reported only with the SemanticsActions.ScrollByOffset action and a positive value from
                    // SemanticsProperties.VerticalScrollAxisRange. Otherwise its children are searched at the same depth.
                    val scrollAction = config.props[SemanticsActions.ScrollByOffset] as Function2<*, *, *>?
                    val axisRange = properties[SemanticsProperties.VerticalScrollAxisRange] as ScrollAxisRange?
                    if (scrollAction != null && axisRange != null &&
                        ((axisRange.maxValue as Function0<*>).invoke() as Number).toFloat() > 0.0f
                    ) {
                        val childDepth = depth + 1
                        result.invoke(ScrollCaptureCandidate(child, childDepth, bounds, coordinates))
                        // After a reported node, its subtree is searched one level deeper by
                        // recursion. The continue then resumes the current stack, so the node's
                        // children are not pushed twice.
                        collectScrollCandidates(child, childDepth, result)
                        continue
                    }
                    // A visible, sized node that is not scrollable has its children queued.
                    // continue@outer pushes them on top of the remaining stack without clearing
                    // it.
                    children = child.getChildren(false, false)
                    continue@outer
                }
            }
        }
        return
    }
}

/**
 * Draws a 16:9 artwork header. The Box stacks its children in order: image first, gradient over
 * it, and the back button on top.
 */
@Composable
fun DetailHero(imageUrl: String?, title: String) {
    Box(Modifier.fillMaxWidth().aspectRatio(16f / 9f)) {
        PosterImage(imageUrl, title, Modifier.fillMaxSize(), fallbackTextSize = 60.sp)
        // Fades the artwork into the screen background
        Box(
            Modifier
                .fillMaxSize()
                .background(Brush.verticalGradient(0.4f to Color.Transparent, 1f to AppBackground))
        )
        // The top bar gets an empty title, so only its back action shows over the artwork.
        Box(Modifier.padding(4.dp)) {
            ScreenTopBar("", onBack = { navigateBack() })
        }
    }
}

/**
 * Shows one watch-history entry as a clickable card: thumbnail with a progress bar, title, and a
 * line combining kind and elapsed time.
 */
@Composable
fun HistoryRow(entry: WatchEntry, onClick: () -> Unit) {
    Row(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(AppCard, RectangleShape)
            .clickable(onClick = onClick)
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(Modifier.width(112.dp).aspectRatio(16f / 9f).clip(RoundedCornerShape(8.dp))) {
            PosterImage(entry.image, entry.title, Modifier.fillMaxSize(), fallbackTextSize = 20.sp)
            // Live entries never get a progress bar, and others show one only when some progress
            // was made.
            if (entry.type != "live" && entry.progress > 0f) {
                WatchProgressBar(entry.progress, Modifier.align(Alignment.BottomCenter))
            }
        }
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            // Episodes prefer the series name and fall back to the entry title when seriesName is
            // null.
            Text(
                if (entry.type == "episode") entry.seriesName ?: entry.title else entry.title,
                color = AppTextPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            val kind = when (entry.type) {
                "live" -> stringResource(R.string.mob_tab_live)
                "movie" -> stringResource(R.string.mob_kind_movie)
                else -> stringResource(R.string.mob_ep_short, entry.season.toString(), entry.episode.toString())
            }
            // Whole minutes since updatedAt, in milliseconds. A future updatedAt gives a negative
            // value, which counts as "now".
            val minutes = (System.currentTimeMillis() - entry.updatedAt) / 60000
            // Thresholds, traced: 45 minutes shows minutes; 150 minutes shows 2 hours (150/60);
            // 2000 minutes shows yesterday; 4500 minutes shows 3 days (4500/1440), through the
            // plural resource.
            val ago = when {
                minutes < 1L -> appString(R.string.mob_ago_now)
                minutes < 60L -> appString(R.string.mob_ago_min, minutes.toInt())
                minutes < 1440L -> appString(R.string.mob_ago_hours, (minutes / 60).toInt())
                minutes < 2880L -> appString(R.string.mob_ago_yesterday)
                else -> {
                    val days = (minutes / 1440).toInt()
                    appQuantityString(R.plurals.mob_ago_days, days, days)
                }
            }
            Text("$kind  •  $ago", color = AppTextSecondary, fontSize = 12.sp)
        }
    }
}

/**
 * Shows a live channel with a watch-live button, a replay hint and the program guide.
 */
@Composable
fun LiveChannelScreen(vm: PlayerViewModel, target: LiveTarget) {
    val context = LocalContext.current
    Column(Modifier.fillMaxSize()) {
        val channel = target.channel
        ScreenTopBar(channel.name, onBack = { navigateBack() })
        Row(Modifier.padding(horizontal = 14.dp), verticalAlignment = Alignment.CenterVertically) {
            // This button and the guide's live action both go through playLive with the same
            // target and channel.
            PrimaryButton(stringResource(R.string.mob_watch_live), onClick = { playLive(context, target, channel) })
            Spacer(Modifier.width(12.dp))
            Text(
                stringResource(if (channel.hasReplay) R.string.mob_replay_hint else R.string.mob_no_replay),
                color = AppTextSecondary,
                fontSize = 12.sp
            )
        }
        Spacer(Modifier.height(10.dp))
        // The guide takes the remaining height through weight(1f). A program tap starts a replay
        // from that program's startMs.
        ProgramGuide(
            vm,
            channel,
            Modifier.weight(1f).padding(horizontal = 12.dp),
            onProgramClick = { program, startMs -> playReplay(context, channel, program, startMs) },
            onLiveClick = { playLive(context, target, channel) }
        )
    }
}

/**
 * Lists watch history, filtered by entry type through chips. The filter value "all" shows every
 * entry.
 */
@Composable
fun HistoryScreen() {
    val context = LocalContext.current
    // The filter holds one of the keys of filters below, and the chips write to it.
    val filter = remember { mutableStateOf("all") }
    // Copied into a list on each recomposition, so filtering works on a snapshot of
    // WatchHistory.entries.
    val all = WatchHistory.entries.toList()
    val shown = if (filter.value == "all") all else all.filter { it.type == filter.value }
    val clearTitle = stringResource(R.string.mob_clear_history_q)
    val clearMessage = stringResource(R.string.mob_clear_history_msg)
    val clearLabel = stringResource(R.string.mob_clear)
    val filters = listOf(
        "all" to stringResource(R.string.mob_filter_all),
        "live" to stringResource(R.string.mob_filter_live),
        "movie" to stringResource(R.string.mob_tab_movies),
        "episode" to stringResource(R.string.mob_tab_series)
    )
    Column(Modifier.fillMaxSize()) {
        ScreenTopBar(
            stringResource(R.string.mob_history),
            onBack = { navigateBack() },
            actions = { ClearHistoryButton(all, context, clearTitle, clearMessage, clearLabel) }
        )
        LazyRow(
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            filterChips(filters, filter)
        }
        // Two empty cases: no history at all, or history with nothing of the chosen type.
        if (shown.isEmpty()) {
            EmptyMessage(stringResource(if (all.isEmpty()) R.string.mob_never_watched else R.string.mob_filter_empty))
        } else {
            LazyColumn(
                state = rememberLazyListState(),
                contentPadding = PaddingValues(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 24.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                historyItems(shown, context)
            }
        }
    }
}

/**
 * Shows a movie page: hero, metadata, resume progress, actions, plot, credits and similar movies.
 * It draws nothing while no client is set.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun MovieDetailsScreen(vm: PlayerViewModel, vod: VodItem) {
    val api = AppSession.client ?: return
    val context = LocalContext.current
    // While loading, only the indicator is drawn and composition stops here. On failure, a VodInfo
    // is built from the list item, with poster used for both image slots.
    val info: VodInfo = when (val status = rememberLoad("m-vodinfo", vod.id) { vm.loadVodInfo(api, vod) }.status) {
        is LoadStatus.Success -> status.data as VodInfo
        is LoadStatus.Loading -> {
            LoadingIndicator()
            return
        }
        // Falls back to what the list item already knows
        is LoadStatus.Failure -> VodInfo(vod.id, vod.name, vod.poster, vod.poster, vod.plot, vod.genre)
    }
    // The load is keyed on info.trailer as well, so it reruns when the details bring a different
    // trailer value.
    val trailerResult = rememberLoad("m-tt", vod.id, info.trailer) { vm.loadTrailer(info, vod) }
    // A trailer already in info wins. Otherwise the loaded string is used, and an empty string
    // counts as no trailer.
    val trailer = info.trailer
        ?: ((trailerResult.status as? LoadStatus.Success)?.data as String?)?.ifEmpty { null }
    // History entries for movies use the key "movie:" plus the item id.
    val entry = WatchHistory.entries.firstOrNull { it.key == "movie:" + vod.id }
    val canResume = entry != null && entry.canResume
    val favorite = FavEntry.fromVod(vod)
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        DetailHero(info.backdrop, info.name)
        Column(Modifier.padding(horizontal = 16.dp)) {
            Text(
                info.name,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.headlineSmall
            )
            Spacer(Modifier.height(6.dp))
            Text(
                joinNonBlank(listOf(info.releaseDate, info.duration, info.rating?.let { "★ $it" }, info.genre)),
                color = AppTextSecondary,
                fontSize = 13.sp
            )
            if (canResume && entry != null) {
                Spacer(Modifier.height(12.dp))
                WatchProgressBar(entry.progress, Modifier.clip(RoundedCornerShape(2.dp)))
                Text(
                    stringResource(R.string.mob_stopped_at, formatPlaybackTime(entry.positionMs)),
                    Modifier.padding(top = 4.dp),
                    color = AppTextSecondary,
                    fontSize = 12.sp
                )
            }
            Spacer(Modifier.height(14.dp))
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                MovieActions(canResume, context, info, trailer, favorite)
            }
            info.plot?.let {
                Spacer(Modifier.height(14.dp))
                Text(it, style = MaterialTheme.typography.bodyLarge)
            }
            info.director?.let {
                Text(
                    stringResource(R.string.mob_director, it),
                    Modifier.padding(top = 10.dp),
                    color = AppTextSecondary,
                    fontSize = 13.sp
                )
            }
            info.cast?.let {
                Text(
                    stringResource(R.string.mob_cast, it),
                    Modifier.padding(top = 4.dp),
                    color = AppTextSecondary,
                    fontSize = 13.sp
                )
            }
        }
        Spacer(Modifier.height(20.dp))
        SimilarMovies(vm, vod)
        Spacer(Modifier.height(24.dp))
    }
}

/**
 * Shows favorites grouped into live, movie and series sections. A loading indicator shows while
 * the list is still null.
 */
@Composable
fun MyListScreen(vm: PlayerViewModel) {
    val context = LocalContext.current
    val favorites = rememberFavorites(vm)
    Column(Modifier.fillMaxSize()) {
        ScreenTopBar(stringResource(R.string.mob_my_list), onBack = { navigateBack() })
        if (favorites == null) {
            LoadingIndicator()
        } else {
            // Entries of any other type fall into none of the three lists.
            val live = favorites.filter { it.type == "live" }
            val movies = favorites.filter { it.type == "movie" }
            val series = favorites.filter { it.type == "series" }
            // The list also counts as empty when it holds only entries of other types.
            if (live.isEmpty() && movies.isEmpty() && series.isEmpty()) {
                EmptyMessage(stringResource(R.string.mob_mylist_empty))
            } else {
                val liveChannels = live.map { it.toLive() }
                val hint = stringResource(R.string.mob_mylist_hint)
                val liveLabel = stringResource(R.string.mob_tab_live)
                val myListLabel = stringResource(R.string.mob_my_list)
                val moviesLabel = stringResource(R.string.mob_tab_movies)
                val seriesLabel = stringResource(R.string.mob_tab_series)
                LazyColumn(
                    Modifier.fillMaxSize(),
                    state = rememberLazyListState(),
                    contentPadding = PaddingValues(top = 4.dp, bottom = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(18.dp)
                ) {
                    myListSections(
                        live, movies, series, hint, liveLabel, context, liveChannels,
                        myListLabel, moviesLabel, seriesLabel
                    )
                }
            }
        }
    }
}

/**
 * Search screen. The text field edits local state, which is pushed to the view model; results come
 * from the view model's query.
 */
@Composable
fun SearchScreen(vm: PlayerViewModel) {
    val api = AppSession.client ?: return
    val context = LocalContext.current
    // Seeded from the view model, so returning to the screen restores the last query.
    val input = remember { mutableStateOf(vm.searchQuery.value) }
    val focusRequester = remember { FocusRequester() }
    // Keyed on Unit, so focus is requested only on the first composition.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }
    // Restarts on every text change and forwards the new text to the view model.
    LaunchedEffect(input.value) { vm.setSearchQuery(input.value) }
    // The load uses the view model's value, which can lag the field until the effect above has
    // run.
    val query = vm.searchQuery.value
    Column(Modifier.fillMaxSize()) {
        ScreenTopBar(stringResource(R.string.mob_search), onBack = { navigateBack() })
        OutlinedTextField(
            value = input.value,
            onValueChange = { input.value = it },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp).focusRequester(focusRequester),
            leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
            singleLine = true,
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = AppTextPrimary,
                unfocusedTextColor = AppTextPrimary,
                cursorColor = AppAccent,
                focusedBorderColor = AppAccent,
                unfocusedBorderColor = AppOutline
            )
        )
        // Queries shorter than two characters show a hint and start no request.
        if (query.length < 2) {
            EmptyMessage(stringResource(R.string.mob_search_min))
        } else {
            // Keyed on the query, so each new query starts a new load. result.retry reruns it
            // after a failure.
            val result = rememberLoad("m-search", query) { vm.search(api, query) }
            when (val status = result.status) {
                is LoadStatus.Loading -> LoadingIndicator()
                is LoadStatus.Failure -> ErrorMessage(status.message, result.retry)
                is LoadStatus.Success -> {
                    val found = status.data as SearchResults
                    if (found.live.isEmpty() && found.movies.isEmpty() && found.series.isEmpty()) {
                        EmptyMessage(stringResource(R.string.mob_search_none, query))
                    } else {
                        val liveTitle = stringResource(R.string.mob_live_count, found.live.size)
                        val moviesTitle = stringResource(R.string.mob_movies_count, found.movies.size)
                        val seriesTitle = stringResource(R.string.mob_series_count, found.series.size)
                        val label = stringResource(R.string.mob_search_label, query)
                        LazyColumn(
                            contentPadding = PaddingValues(top = 12.dp, bottom = 24.dp),
                            verticalArrangement = Arrangement.spacedBy(18.dp)
                        ) {
                            searchSections(found, liveTitle, context, label, moviesTitle, seriesTitle)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows a series page. It chooses which episode the main action plays and lists the episodes of
 * the selected season.
 */
@Composable
fun SeriesDetailsScreen(vm: PlayerViewModel, series: SeriesItem) {
    val api = AppSession.client ?: return
    val context = LocalContext.current
    val infoResult = rememberLoad("m-seriesinfo", series.id) { vm.loadSeriesInfo(api, series) }
    val status = infoResult.status
    // Loading shows only the indicator. Any other non-success status is handled as Failure, with a
    // retry.
    if (status !is LoadStatus.Success) {
        if (status is LoadStatus.Loading) {
            LoadingIndicator()
            return
        }
        Column {
            ScreenTopBar(series.name, onBack = { navigateBack() })
            ErrorMessage((status as LoadStatus.Failure).message, infoResult.retry)
        }
        return
    }
    val info = status.data as SeriesInfo
    // No season with episodes (or none at all) shows the empty message: there is nothing to play.
    if (info.seasons.all { info.episodes[it].isNullOrEmpty() }) {
        Column {
            ScreenTopBar(info.name, onBack = { navigateBack() })
            EmptyMessage(stringResource(R.string.mob_no_episodes))
        }
        return
    }
    val trailerResult = rememberLoad("m-tt-s", series.id, info.trailer) { vm.loadSeriesTrailer(info, series) }
    val trailer = info.trailer
        ?: ((trailerResult.status as? LoadStatus.Success)?.data as String?)?.ifEmpty { null }
    // All episodes in season order
    val episodes = remember(info) {
        val all = ArrayList<Episode>()
        for (season in info.seasons) {
            all.addAll(info.episodes[season] ?: emptyList())
        }
        all
    }
    // lastIndex is -1 when the series has no history or the stored episode is no longer in the
    // list.
    val last = WatchHistory.lastForSeries(series.id)
    val lastIndex = if (last != null) episodes.indexOfFirst { it.id == last.id } else -1
    // Starts on the season of the last watched episode, otherwise the first season. first() cannot
    // fail here, because an empty seasons list returned earlier.
    val selectedSeason = remember(info) {
        mutableIntStateOf(if (lastIndex >= 0) episodes[lastIndex].season else info.seasons.first())
    }
    val history = WatchHistory.entries
    val historySize = history.size
    val latestUpdate = history.firstOrNull()?.updatedAt
    // Recomputed when the history size or the first entry's updatedAt changes, so progress marks
    // refresh after watching.
    val episodeStates = remember(info, historySize, latestUpdate) {
        SeriesProgress.episodeStates(series.id, info.name, info.cover, episodes, info.backdrop)
    }
    // Label, episode index and whether to play from the start
    val (actionLabel, actionIndex, fromStart) = when {
        // Resume the last episode when it can be resumed. The label uses the history entry's
        // season and episode numbers.
        last != null && lastIndex >= 0 && last.canResume -> Triple(
            stringResource(R.string.mob_continue_ep, last.season.toString(), last.episode.toString()),
            lastIndex,
            false
        )
        // A finished episode (progress at least 0.95) moves on to the next one in the flattened
        // list, from the start. With lastIndex 4 of 10 episodes, index 5 plays. At the last
        // episode this case is skipped.
        last != null && lastIndex >= 0 && last.progress >= 0.95f && lastIndex + 1 < episodes.size -> {
            val next = episodes[lastIndex + 1]
            Triple(
                stringResource(R.string.mob_next_ep, next.season.toString(), next.number.toString()),
                lastIndex + 1,
                true
            )
        }
        // Otherwise the last watched episode plays again from the start. With no usable history,
        // the first episode plays; episodes is non-empty because an all-empty series returned
        // earlier.
        last != null && lastIndex >= 0 -> Triple(
            stringResource(
                R.string.mob_watch_ep,
                episodes[lastIndex].season.toString(),
                episodes[lastIndex].number.toString()
            ),
            lastIndex,
            true
        )
        else -> Triple(
            stringResource(
                R.string.mob_watch_ep,
                episodes.first().season.toString(),
                episodes.first().number.toString()
            ),
            0,
            true
        )
    }
    val favorite = FavEntry.fromSeries(series)
    // A season with no episode list yields an empty list rather than null.
    val seasonEpisodes = info.episodes[selectedSeason.intValue] ?: emptyList()
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = 24.dp)) {
        seriesDetailsContent(
            seasonEpisodes, info, actionLabel, context, episodeStates, actionIndex, fromStart,
            trailer, favorite, selectedSeason, episodes, vm, series
        )
    }
}

private fun parseUriIndices(url: String): IntArray {
    val indices = IntArray(4)
    if (TextUtils.isEmpty(url)) {
        indices[0] = -1
        return indices
    }
    var length = url.length
    // A fragment ends everything before it, so a '?' after '#' is not a query.
    val fragmentIndex = url.indexOf('#')
    if (fragmentIndex != -1) {
        length = fragmentIndex
    }
    var queryIndex = url.indexOf('?')
    if (queryIndex == -1 || queryIndex > length) {
        queryIndex = length
    }
    // A colon counts as the scheme end only when it comes before the first slash and the query. In
    // "a/b:c", the colon is not a scheme.
    val firstSlash = url.indexOf('/')
    val schemeLimit = if (firstSlash == -1 || firstSlash > queryIndex) queryIndex else firstSlash
    var schemeIndex = url.indexOf(':')
    if (schemeIndex > schemeLimit) {
        schemeIndex = -1
    }
    // With no scheme, schemeIndex is -1, so authorityStart is 1 and the checks look for "//" at
    // the very start.
    val authorityStart = schemeIndex + 2
    val pathIndex: Int
    // An authority is present when "//" follows the scheme colon. The path then starts at the next
    // slash, or at the query when the authority has no path.
    if (authorityStart < queryIndex && url[schemeIndex + 1] == '/' && url[authorityStart] == '/') {
        val slashIndex = url.indexOf('/', schemeIndex + 3)
        pathIndex = if (slashIndex == -1 || slashIndex > queryIndex) queryIndex else slashIndex
    } else {
        pathIndex = schemeIndex + 1
    }
    // Without an authority, the path starts right after the colon, or at index 0 when there is no
    // scheme.
    indices[0] = schemeIndex
    indices[1] = pathIndex
    indices[2] = queryIndex
    indices[3] = length
    return indices
}

/**
 * For a positive step, returns the largest value not above coordinate that matches minimumValue
 * modulo step: min 3, coord 17, step 5 gives 17 - (2 - 3).mod(5) = 13. For a negative step,
 * returns the smallest value not below: min 10, coord 2, step -3 gives 2 + (1 - 2).mod(3) = 4.
 * Kotlin's mod is never negative for a positive divisor.
 */
fun alignToStep(minimumValue: Int, coordinate: Int, step: Int): Int {
    when {
        // When coordinate is not past minimumValue in the step's direction, it is returned
        // unchanged.
        step > 0 -> if (minimumValue < coordinate) {
            return coordinate - (coordinate.mod(step) - minimumValue.mod(step)).mod(step)
        }

        step < 0 -> if (minimumValue > coordinate) {
            val negatedStep = -step
            return coordinate + (minimumValue.mod(negatedStep) - coordinate.mod(negatedStep)).mod(negatedStep)
        }

        else -> throw IllegalArgumentException("Step is zero.")
    }
    return coordinate
}

/**
 * Builds a RealNetworkObserver when the ConnectivityManager exists and the permission check
 * returns 0. Otherwise it builds the fallback observer.
 */
fun createNetworkMonitor(context: Context, listener: NetworkObserverListener): NetworkObserver {
    var connectivityManager: ConnectivityManager? =
        ContextCompat.getSystemService(context, ConnectivityManager::class.java)
    val permission =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && TextUtils.equals("android.permission.POST_NOTIFICATIONS", "android.permission.ACCESS_NETWORK_STATE")
    var permissionState = if (permission) {
        val areNotificationsEnabled: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        } else {
            // Below API 24, the result comes from AppOpsManager.checkOpNoThrow through reflection.
            // Mode 0 counts as enabled, and any reflection error also counts as enabled.
            val foregroundAppOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager?
            val appInfo: ApplicationInfo = context.applicationInfo
            val pkg: String = context.applicationContext.packageName
            val uid: Int = appInfo.uid
            try {
                val appOpsClass = Class.forName(AppOpsManager::class.java.name)
                val checkOpNoThrowMethod: Method = appOpsClass.getMethod(
                    "checkOpNoThrow", *arrayOf<Class<*>>(
                        Int::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType!!,
                        String::class.java
                    )
                )
                val opPostNotificationValue: Int = (
                        appOpsClass.getDeclaredField("OP_POST_NOTIFICATION")[Int::class.javaObjectType]) as Int
                (checkOpNoThrowMethod.invoke(
                    foregroundAppOpsManager,
                    *arrayOf<Any>(opPostNotificationValue, uid, pkg)
                ) as Int) == 0
            } catch (_: Exception) {
                true
            }
        }
        if (areNotificationsEnabled) 0 else -1
    } else {
        // Context.checkPermission returns 0 when granted and -1 when refused, the same values the
        // branch above maps to.
        context.checkPermission(
            "android.permission.ACCESS_NETWORK_STATE",
            android.os.Process.myPid(),
            android.os.Process.myUid()
        )
    }
    // A missing ConnectivityManager, a refused permission or any exception from RealNetworkObserver falls back to
    // EmptyNetworkObserver(4).
    connectivityManager?.let {
        if (permissionState == 0) {
            try {
                return RealNetworkObserver(it, listener)
            } catch (ignored: Exception) {
            }
        }
    }
    return EmptyNetworkObserver(4)
}

/**
 * Shows a similar-movies rail only after a successful, non-empty load. Loading and failure draw
 * nothing.
 */
@Composable
fun SimilarMovies(vm: PlayerViewModel, vod: VodItem) {
    val api = AppSession.client ?: return
    val context = LocalContext.current
    // Keyed on the movie id, so it reloads only when a different movie is shown.
    val status = rememberLoad("m-sim-v", vod.id) { vm.similarMovies(api, vod) }.status
    val items = ((status as? LoadStatus.Success)?.data as List<*>?) ?: emptyList<Any>()
    if (items.isEmpty()) {
        return
    }
    ContentRail(stringResource(R.string.mob_similar)) {
        vodCards(items, context)
    }
}

/**
 * Same behavior as SimilarMovies, for series and with its own load key.
 */
@Composable
fun SimilarSeries(vm: PlayerViewModel, series: SeriesItem) {
    val api = AppSession.client ?: return
    val context = LocalContext.current
    val status = rememberLoad("m-sim-s", series.id) { vm.similarSeries(api, series) }.status
    val items = ((status as? LoadStatus.Success)?.data as List<*>?) ?: emptyList<Any>()
    if (items.isEmpty()) {
        return
    }
    ContentRail(stringResource(R.string.mob_similar)) {
        seriesCards(items, context)
    }
}

/** Packs a start and end offset into one value, start in the high 32 bits. */
fun packTextRange(start: Int, end: Int): Long {
    if (start < 0) {
        throw IllegalArgumentException("start cannot be negative. [start: $start, end: $end]")
    }
    if (end < 0) {
        throw IllegalArgumentException("end cannot be negative. [start: $start, end: $end]")
    }
    // For start 3 and end 7, this packs to 0x0000000300000007. Masking end keeps it in the low
    // half; both values are non-negative after the checks.
    return (end.toLong() and 0xffffffffL) or (start.toLong() shl 32)
}

/**
 * Builds both anchors from one cross status, so each handle picks the correct end of its boundary
 * range.
 */
fun selectionForLayout(layout: SingleSelectionLayout, boundary: BoundaryFunction): SelectionWrapper {
    // Only a status of exactly 1 counts as crossed.
    val crossed = layout.getCrossStatus() == 1
    val info = layout.info as SelectableInfo
    return SelectionWrapper(
        anchorAtBoundary(info, crossed, true, boundary),
        anchorAtBoundary(info, crossed, false, boundary),
        crossed
    )
}

/**
 * Returns an empty set while WatchHistory is not ready or is private. Otherwise, the list comes
 * from ResponseCache under key, loaded by fetch.
 */
suspend fun fetchIdSet(vm: PlayerViewModel, key: String, fetch: suspend () -> List<*>): Any {
    if (!WatchHistory.isReady()) {
        return emptySet<Any>()
    }
    if (WatchHistory.isPrivate()) {
        return emptySet<Any>()
    }
    // Any exception from the cache, the fetch or the cast yields an empty list, so IdCollector
    // still runs.
    val items = runCatching { ResponseCache.getOrLoad(key) { fetch() } as List<*> }
        .getOrElse { emptyList<Any>() }
    return IdCollector.collect(vm, items)
}

/**
 * Picks the anchor for the moving handle. The previous anchor is kept when the offset has not
 * moved. Moving to another line snaps to a word. Other cases choose between a character anchor and
 * a word anchor.
 */
fun adjustAnchor(layout: SingleSelectionLayout, info: SelectableInfo, previous: AnchorInfo): AnchorInfo {
    val isStartHandle = layout.isStartHandle
    val end = info.rawEndHandleOffset
    val start = info.rawStartHandleOffset
    val offset = if (isStartHandle) start else end
    // Both lazies compute at most once, and only on paths that read them.
    val currentLine = lazy(LazyThreadSafetyMode.NONE, CurrentRawLine(info, offset))
    val otherOffset = if (isStartHandle) end else start
    val wordAnchor = lazy(LazyThreadSafetyMode.NONE, AnchorSnappedToWordBoundary(info, offset, otherOffset, layout, currentLine))
    // A previous anchor whose selectableId is not 1L goes straight to the word anchor.
    if (1L != previous.selectableId) {
        return wordAnchor.value as AnchorInfo
    }
    val previousOffset = info.rawPreviousHandleOffset
    // An offset that has not moved keeps the previous anchor unchanged.
    if (offset == previousOffset) {
        return previous
    }
    val layoutResult = info.textLayoutResult as TextLayoutResult
    val previousLine = layoutResult.getLineForOffset(previousOffset)
    // Crossing to a different line than the previous offset snaps to a word boundary.
    if ((currentLine.value as Number).toInt() != previousLine) {
        return wordAnchor.value as AnchorInfo
    }
    val anchorOffset = previous.offset
    val wordBoundary = layoutResult.packedWordBoundary(anchorOffset)
    // start >= end && start > end reduces to start > end. XOR with isStartHandle picks which
    // direction counts, so a start handle in normal order tests offset < previousOffset.
    if (previousOffset == -1 || offset != previousOffset &&
        (if (isStartHandle xor (start >= end && start > end)) offset < previousOffset else offset > previousOffset)
    ) {
        // The low and high halves of the packed boundary are compared with the previous anchor.
        // When the anchor is at neither end of its word, the selection follows single characters.
        if (anchorOffset != (wordBoundary shr 32).toInt() && anchorOffset != (wordBoundary and 0xffffffffL).toInt()) {
            return info.anchorForOffset(offset)
        }
        return wordAnchor.value as AnchorInfo
    }
    // Movement in the other direction always anchors at the exact character offset.
    return info.anchorForOffset(offset)
}

/**
 * Maps one handle's raw offset to an anchor at an edge of the range that boundary.getBoundary
 * returns for it.
 */
fun anchorAtBoundary(info: SelectableInfo, crossed: Boolean, isStart: Boolean, boundary: BoundaryFunction): AnchorInfo {
    val range = boundary.getBoundary(info, if (isStart) info.rawStartHandleOffset else info.rawEndHandleOffset)
    // boundary.getBoundary gives a packed range. The start handle takes its start and the end handle its
    // end, swapped when crossed.
    val offset = if (crossed xor isStart) range shr 32 else range and 0xffffffffL
    return info.anchorForOffset(offset.toInt())
}

/**
 * Keeps the previous selectableId, takes the new offset, and reads the text direction at that
 * offset from the layout.
 */
fun anchorAt(previous: AnchorInfo, info: SelectableInfo, offset: Int): AnchorInfo {
    val direction = (info.textLayoutResult as TextLayoutResult).getBidiRunDirection(offset)
    return AnchorInfo(direction, offset, previous.selectableId)
}

/**
 * Clamps both halves of a packed range to [0, maxValue]: with (2, 15) and max 10, the result is
 * (2, 10). When maxValue is negative, coerceIn throws IllegalArgumentException.
 */
fun coerceTextRange(range: Long, maxValue: Int): Long {
    val start = (range shr 32).toInt()
    val coercedStart = start.coerceIn(0, maxValue)
    val end = (range and 0xffffffffL).toInt()
    val coercedEnd = end.coerceIn(0, maxValue)
    // When no value changed, the original Long is returned without repacking.
    if (coercedStart == start && coercedEnd == end) {
        return range
    }
    return packTextRange(coercedStart, coercedEnd)
}

/**
 * Starts at this view itself and follows View.getParent until it yields null, returning the first non-null
 * View.getTag result.
 */
fun View.findViewTreeOwner(): SavedStateRegistryOwner? =
    findViewTreeSavedStateRegistryOwner()

/**
 * Scans attributes in order and returns the first value whose name matches exactly, or null when
 * none matches or there are no attributes.
 */
fun getAttributeValue(parser: XmlPullParser, attributeName: String): String? {
    val attributeCount = parser.attributeCount
    for (i in 0 until attributeCount) {
        if (parser.getAttributeName(i) == attributeName) {
            return parser.getAttributeValue(i)
        }
    }
    return null
}

/**
 * Built on the first call, stored in cachedLockIcon, and returned from there afterwards. The path
 * coordinates use the standard 24-unit icon viewport.
 */
fun getLockIcon(): ImageVector {
    // Returns the cached icon when present, skipping the path building below.
    cachedLockIcon?.let { return it }
    return materialIcon(name = "Filled.Lock") {
        materialPath {
            moveTo(18f, 8f); horizontalLineToRelative(-1f); lineTo(17f, 6f)
            curveToRelative(0f, -2.76f, -2.24f, -5f, -5f, -5f)
            reflectiveCurveTo(7f, 3.24f, 7f, 6f)
            verticalLineToRelative(2f); lineTo(6f, 8f)
            curveToRelative(-1.1f, 0f, -2f, 0.9f, -2f, 2f)
            verticalLineToRelative(10f)
            curveToRelative(0f, 1.1f, 0.9f, 2f, 2f, 2f)
            horizontalLineToRelative(12f)
            curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f)
            lineTo(20f, 10f)
            curveToRelative(0f, -1.1f, -0.9f, -2f, -2f, -2f); close()
            moveTo(12f, 17f)
            curveToRelative(-1.1f, 0f, -2f, -0.9f, -2f, -2f)
            reflectiveCurveToRelative(0.9f, -2f, 2f, -2f)
            reflectiveCurveToRelative(2f, 0.9f, 2f, 2f)
            reflectiveCurveToRelative(-0.9f, 2f, -2f, 2f); close()
            moveTo(15.1f, 8f); lineTo(8.9f, 8f); lineTo(8.9f, 6f)
            curveToRelative(0f, -1.71f, 1.39f, -3.1f, 3.1f, -3.1f)
            curveToRelative(1.71f, 0f, 3.1f, 1.39f, 3.1f, 3.1f)
            verticalLineToRelative(2f); close()
        }
    }.also { cachedLockIcon = it }
}

/**
 * Same caching pattern as getLockIcon, with cachedPlayArrowIcon: a closed triangle built once.
 */
fun getPlayArrowIcon(): ImageVector {
    cachedPlayArrowIcon?.let { return it }
    return materialIcon(name = "Filled.PlayArrow") {
        materialPath {
            moveTo(8f, 5f); verticalLineToRelative(14f); lineToRelative(11f, -7f); close()
        }
    }.also { cachedPlayArrowIcon = it }
}

/**
 * True only when the current event is END_TAG with this exact name. The parser is not advanced.
 */
@Throws(XmlPullParserException::class)
fun isEndTag(parser: XmlPullParser, name: String): Boolean =
    parser.eventType == XmlPullParser.END_TAG && parser.name == name

/**
 * True only when the current event is START_TAG with this exact name. The parser is not advanced.
 */
@Throws(XmlPullParserException::class)
fun isStartTag(parser: XmlPullParser, name: String): Boolean =
    parser.eventType == XmlPullParser.START_TAG && parser.name == name
