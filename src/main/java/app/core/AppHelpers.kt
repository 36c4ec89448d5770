/*
 * Collects static helpers in a companion object beside a small abstract base whose subclasses must
 * supply execute and finish. The helper groups share no state: durations are packed as a value
 * shifted left with a unit bit (parseIsoDuration feeds parseLongOrBounds and convertDuration),
 * flow helpers collect until their own collector aborts, saved-state handles are cached in a
 * handles view model, and accessibility, search, bounds and boxing helpers stand alone. The
 * catalog screens run top-down: MovieCatalog or SeriesCatalog loads categories, gathers favorites
 * and cached callbacks, then calls CatalogContent, which picks the active tab and lays out a tab
 * list beside a titled content grid. The only shared mutable state is the DNS fields, which
 * setDnsMode updates and forwards once the lateinit resolver and client exist.
 */
@file:OptIn(InternalComposeApi::class)

package app.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.os.Bundle
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.activity.ComponentActivity
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory
import androidx.compose.ui.util.packFloats
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.tela.player.data.FavEntry
import app.tela.player.mobile.R
import coil.request.ImageRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.newCoroutineContext
import okhttp3.OkHttpClient
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.security.KeyStore
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToLong
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

/**
 * Shared helpers (durations, flows, saved state, semantics) and the catalog screens.
 */
abstract class AppHelpers {
  /**
   * Optional hooks: onNotify does nothing and isHandled reports false unless a subclass overrides
   * them.
   */
  open fun onNotify() {}

  open fun isHandled(): Boolean = false

  /**
   * Every concrete subclass must provide both execute and finish; the base class never calls them
   * itself.
   */
  abstract fun execute()

  abstract fun finish()

  companion object {
    // Both are lateinit, so any read before assignment throws; setDnsMode guards each access with
    // isInitialized for that reason.
    lateinit var client: OkHttpClient
    lateinit var dns: DnsResolver
    // Holds the last mode given to setDnsMode, starting at "auto", and is kept even while no
    // resolver exists yet.
    @JvmField var dnsMode: String = "auto"
    @JvmField var isTableTop: Boolean = false
    @JvmField var reflectedMethod: Method? = null

    // Shared zero-length arrays and a marker instance, so callers can reuse them instead of
    // allocating new empty arrays.
    @JvmField val EMPTY_MARKER: Any = Any()
    @JvmField val EMPTY_INTS: IntArray = IntArray(0)
    @JvmField val EMPTY_LONGS: LongArray = LongArray(0)
    @JvmField val EMPTY_OBJECTS: Array<Any?> = arrayOfNulls<Any>(0)
    @JvmField val INT_PAIR: IntArray = IntArray(2)
    @JvmField val NO_OWNER: NamedToken = NamedToken("NO_OWNER", 4)
    // Keys looked up in the CreationExtras map by createSavedStateHandle; the owner and
    // store-owner entries are required, the default-args entry may be absent.
    @JvmField val SAVED_STATE_REGISTRY_OWNER_KEY: CreationExtras.Key<*> = androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
    @JvmField val VIEW_MODEL_STORE_OWNER_KEY: CreationExtras.Key<*> = androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
    @JvmField val DEFAULT_ARGS_KEY: CreationExtras.Key<*> = androidx.lifecycle.DEFAULT_ARGS_KEY
    // Returned by getCountOrDefault for a zero count and recognised by restoreThreadContext, which
    // returns at once when it receives this marker.
    @JvmField val NO_THREAD_ELEMENTS: NamedToken = NamedToken("NO_THREAD_ELEMENTS", 4)
    // Folding keys passed to CoroutineCtx.fold: COUNT_KEY by getCount, THREAD_CONTEXT_KEY by
    // restoreThreadContext, INDEX_KEY by getCountOrDefault.
    @JvmField val COUNT_KEY: ElementFolder = ElementFolder(12)
    @JvmField val THREAD_CONTEXT_KEY: ElementFolder = ElementFolder(13)
    @JvmField val INDEX_KEY: ElementFolder = ElementFolder(14)

    // Throws IllegalStateException with the given message when value is null and otherwise returns
    // without effect.
    @JvmStatic
    fun requireNonNullWithMessage(value: Any?, message: String?) {
      if (value == null) throw IllegalStateException(message)
    }

    // Chains a ComposedModifier holding the factory block after the given modifier; the block runs
    // only later, when resolveModifier folds the chain.
    @JvmStatic
    fun applyModifier(modifier: Modifier, block: ((Any?, Any?, Any?) -> Any?)?): Modifier =
        modifier.then(ComposedModifier(block))

    // Inclusive on all four edges, so a point lying exactly on the left or bottom border counts as
    // inside; for bounds 0..10 both x = 0 and x = 10 pass.
    @JvmStatic
    fun containsPoint(bounds: Bounds, x: Float, y: Float): Boolean {
      val left = bounds.left
      return x <= bounds.right && left <= x && y <= bounds.bottom && bounds.top <= y
    }

    // Returns the handle cached under the view model key, or builds one from restored state plus
    // default args. Three extras are required and each missing one throws IllegalArgumentException
    // naming its key; DEFAULT_ARGS_KEY may be absent.
    @JvmStatic
    fun createSavedStateHandle(extras: ExtrasMap): SavedStateHandle {
      val registryOwnerKey = SAVED_STATE_REGISTRY_OWNER_KEY
      @Suppress("UNCHECKED_CAST")
      val map = extras.map as LinkedHashMap<Any?, Any?>
      val owner = map[registryOwnerKey] as RegistryOwner?
          ?: throw IllegalArgumentException("CreationExtras must have a value by `SAVED_STATE_REGISTRY_OWNER_KEY`")
      val viewModelStoreOwner = map[VIEW_MODEL_STORE_OWNER_KEY] as ViewModelStoreOwner?
          ?: throw IllegalArgumentException("CreationExtras must have a value by `VIEW_MODEL_STORE_OWNER_KEY`")
      val defaultArgs = map[DEFAULT_ARGS_KEY] as Bundle?
      val key = map[ViewModelProvider.VIEW_MODEL_KEY] as String?
          ?: throw IllegalArgumentException("CreationExtras must have a value by `VIEW_MODEL_KEY`")

      // The registry must expose a HandlesProvider; if enableSavedStateHandles was not run first
      // the cast yields null and the call fails with IllegalStateException.
      val lifecycle = owner.registry().provider() as? HandlesProvider
          ?: throw IllegalStateException("enableSavedStateHandles() wasn't called prior to createSavedStateHandle() call")
      // Handles live in a view model scoped to the store owner, so repeated calls with the same
      // key return the same SavedStateHandle instance.
      val handles = getSavedStateHandlesVM(viewModelStoreOwner).handles
      val existing = handles[key] as SavedStateHandle?
      if (existing == null) {
        // performRestore must run before restoredState is read, otherwise the saved bundle for
        // this key would not yet be present.
        lifecycle.performRestore()
        val savedHandle = lifecycle.restoredState?.getBundle(key)
        // Removing the key's bundle after reading it keeps the same saved state from being
        // consumed twice.
        lifecycle.restoredState?.remove(key)
        val bundle = lifecycle.restoredState
        // Once every key's bundle has been taken out, restoredState is cleared to null rather than
        // left as an empty Bundle.
        if (bundle != null && bundle.isEmpty) {
          lifecycle.restoredState = null
        }
        // Saved values and default args are combined in SavedStateHandle.createHandle; either argument
        // may be null, for example on a first launch with no saved state.
        val handle = SavedStateHandle.createHandle(savedHandle, defaultArgs)
        handles[key] = handle
        return handle
      }
      return existing
    }

    // Builds a TrustManagerFactory with the platform default algorithm and returns its first
    // X509TrustManager; a null store lets the factory fall back to the default key store, as JSSE
    // specifies.
    @JvmStatic
    fun defaultTrustManager(store: KeyStore?): X509TrustManager {
      val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
      factory.init(store)
      val trustManagers = factory.trustManagers
      val list = ArrayList<X509TrustManager>()
      for (manager in trustManagers) {
        if (manager is X509TrustManager) {
          list.add(manager)
        }
      }
      // first() throws NoSuchElementException when the factory returns no X509TrustManager.
      return list.first()
    }

    // Back-port of unhandled-key dispatch for API levels below 28; on 28 and above it always
    // returns false. Returns true whenever a captured entry was found for the key code, even if
    // its view is gone or detached.
    @JvmStatic
    fun handleUnhandledKeyEvent(view: View, keyEvent: KeyEvent): Boolean {
      if (Build.VERSION.SDK_INT < 28) {
        // The manager is stored in a view tag, so each view keeps its own captured-key table
        // across calls.
        var dispatcher = view.getTag(R.id.tag_unhandled_key_event_manager) as UnhandledKeyManager?
        var pending: WeakReference<*>? = null
        if (dispatcher == null) {
          dispatcher = UnhandledKeyManager()
          dispatcher.listenerViews = null
          dispatcher.capturedKeys = null
          dispatcher.lastDispatchedEvent = null
          view.setTag(R.id.tag_unhandled_key_event_manager, dispatcher)
        }
        val viewRef = dispatcher.lastDispatchedEvent
        // Compares by identity with the last event seen, so the same KeyEvent dispatched again to
        // this view is skipped and falls through to false.
        if (viewRef == null || viewRef.get() !== keyEvent) {
          dispatcher.lastDispatchedEvent = WeakReference(keyEvent)
          if (dispatcher.capturedKeys == null) {
            dispatcher.capturedKeys = SparseArray<WeakReference<View>>()
          }
          val keySink = dispatcher.capturedKeys!!
          // Action 1 is KeyEvent.ACTION_UP; on key up the captured entry is removed so the capture
          // ends with the release.
          if (keyEvent.action == 1) {
            val index = keySink.indexOfKey(keyEvent.keyCode)
            if (index >= 0) {
              pending = keySink.valueAt(index) as WeakReference<*>?
              keySink.removeAt(index)
            }
          }
          // For any other action the capture stays in the table and is only looked up.
          if (pending == null) {
            pending = keySink.get(keyEvent.keyCode) as WeakReference<*>?
          }
          if (pending != null) {
            val target = pending.get() as View?
            if (target != null && target.isAttachedToWindow) {
              val listeners = target.getTag(R.id.tag_unhandled_key_listeners) as ArrayList<*>?
              if (listeners != null) {
                val last = listeners.size - 1
                if (last >= 0) {
                  // No listener type is expected here; a registered entry fails the cast.
                  listeners[last]!!
                  throw ClassCastException()
                }
              }
            }
            // Reached whenever a captured reference existed for this key code, whether or not its
            // target view is still attached.
            return true
          }
        }
      }
      // Reached on API 28 and above, for a repeat of the last event, or when no capture exists for
      // the key code.
      return false
    }

    // Returns the input unchanged when it already filters repeats (a StateFlow<*> or a DistinctFlow),
    // so wrapping twice never stacks two filters.
    @JvmStatic
    fun distinctUntilChanged(flow: Flow<Any?>): Flow<Any?> {
      if (flow is StateFlow<*>) return flow
      if (flow is DistinctFlow) return flow
      return DistinctFlow(flow)
    }

    // Durations are kept shifted left by one; a set low bit marks a millisecond value.
    @JvmStatic
    fun encodeRawDuration(l: Long): Long = (l shl 1) + 1L

    // Converts milliseconds to the packed duration form. Within about ±4.6e12 ms the value becomes
    // nanoseconds shifted left with the low bit clear, e.g. 1500 ms → 1,500,000,000 ns →
    // 3,000,000,000; larger inputs are clamped and kept as milliseconds with the low bit set.
    @JvmStatic
    fun fromMillisToDuration(l: Long): Long {
      // The bounds keep l × 1,000,000 small enough that the nanosecond value still fits after the
      // left shift.
      return if (-4611686018426L <= l && l < 4611686018427L) {
        l * 1000000 shl 1
      } else {
        // Outside the nanosecond range the milliseconds are clamped to ±4611686018427387903, the
        // largest magnitude that survives the shift, then tagged by encodeRawDuration.
        encodeRawDuration(l.coerceIn(-4611686018427387903L, 4611686018427387903L))
      }
    }

    // Walks the ContextWrapper chain through baseContext until an Activity is found; returns null
    // for a null context or when it reaches a context that is not a wrapper.
    @JvmStatic
    fun findActivity(context: Context?): Activity? {
      var current = context
      while (current != null) {
        if (current is Activity) return current
        // A non-wrapper, non-Activity context yields null here, which ends the loop.
        current = (current as? ContextWrapper)?.baseContext
      }
      return null
    }

    // Suspends until the flow's first element and returns it. The collector stores the element and
    // aborts collection by throwing a FlowAbort that names itself; an empty flow throws
    // NoSuchElementException.
    @JvmStatic
    suspend fun first(flow: Flow<Any?>): Any? {
      val result = Ref.ObjectRef<Any?>()
      // NULL_VALUE is a sentinel, so a flow whose first element is null still returns null instead
      // of being treated as empty.
      result.element = Internals.NULL_VALUE
      val collector = RefCollector(2, result)
      try {
        flow.collect(collector)
      } catch (e: FlowAbort) {
        // Only the abort raised by this collector is swallowed; an abort owned by another
        // collector, such as a nested first() on an outer flow, is rethrown.
        if (e.owner !== collector) throw e
      }
      val value = result.element
      // Still holding the sentinel means the flow completed without emitting anything.
      if (value === Internals.NULL_VALUE) throw NoSuchElementException("Expected at least one element")
      return value
    }

    // Same abort-and-sentinel scheme as first(), but MatchCollector keeps collecting until the
    // predicate accepts an element; if none does, the exception message includes the predicate.
    @JvmStatic
    suspend fun firstMatching(flow: Flow<Any?>, predicate: ((Any?, Any?) -> Any?)?): Any? {
      val result = Ref.ObjectRef<Any?>()
      result.element = Internals.NULL_VALUE
      val collector = MatchCollector(predicate, result)
      try {
        flow.collect(collector)
      } catch (e: FlowAbort) {
        if (e.owner !== collector) throw e
      }
      val value = result.element
      if (value === Internals.NULL_VALUE) {
        throw NoSuchElementException("Expected at least one element matching the predicate $predicate")
      }
      return value
    }

    @JvmStatic
    fun emptyInstance(): Defaults = Defaults.INSTANCE

    // Fetches the HandlesViewModel from the owner's view model store under a fixed key, so every
    // caller for the same owner shares one handles map.
    @JvmStatic
    fun getSavedStateHandlesVM(owner: ViewModelStoreOwner): HandlesViewModel {
      val y60Factory = InitializerFactory(0)
      val extras = (owner as ComponentActivity).viewModelStore
      // Owners implementing HasDefaultViewModelProviderFactory supply their own default extras; all others get
      // CreationExtras.Empty.
      val factoryProvider = if (owner is HasDefaultViewModelProviderFactory) (owner as ComponentActivity).defaultViewModelCreationExtras else CreationExtras.Empty
      return ViewModelProvider.create(extras, y60Factory, factoryProvider)
          .get("androidx.lifecycle.internal.SavedStateHandlesVM", HandlesViewModel::class) as HandlesViewModel
    }

    // Inverts a 4×4 matrix stored as 16 floats, src[0..3] being the first row. Returns false and
    // leaves dst untouched when the determinant is exactly zero; all inputs are read into locals
    // first, so dst may be the same array as src.
    @JvmStatic
    fun invertMatrix(src: FloatArray, dst: FloatArray): Boolean {
      val m00 = src[0]; val m01 = src[1]; val m02 = src[2]; val m03 = src[3]
      val m10 = src[4]; val m11 = src[5]; val m12 = src[6]; val m13 = src[7]
      val m20 = src[8]; val m21 = src[9]; val m22 = src[10]; val m23 = src[11]
      val m30 = src[12]; val m31 = src[13]; val m32 = src[14]; val m33 = src[15]

      // a0..a5 are the 2×2 minors of the top two rows and b0..b5 those of the bottom two; the
      // determinant and every cofactor are built from these twelve products.
      val a0 = m00 * m11 - m01 * m10
      val a1 = m00 * m12 - m02 * m10
      val a2 = m00 * m13 - m03 * m10
      val a3 = m01 * m12 - m02 * m11
      val a4 = m01 * m13 - m03 * m11
      val a5 = m02 * m13 - m03 * m12
      val b0 = m20 * m31 - m21 * m30
      val b1 = m20 * m32 - m22 * m30
      val b2 = m20 * m33 - m23 * m30
      val b3 = m21 * m32 - m22 * m31
      val b4 = m21 * m33 - m23 * m31
      val b5 = m22 * m33 - m23 * m32

      // Laplace expansion over complementary 2×2 minors; for the identity matrix a0 = b5 = 1 and
      // the other terms are 0, giving det = 1.
      val det = a0 * b5 - a1 * b4 + a2 * b3 + a3 * b2 - a4 * b1 + a5 * b0
      // Only an exact zero is rejected; a tiny non-zero determinant still produces a result,
      // possibly with very large entries.
      if (det == 0.0f) return false
      val invDet = 1.0f / det

      // Each output is a cofactor of the transposed matrix times 1/det, i.e. the adjugate scaled
      // by the reciprocal of the determinant.
      dst[0] = (m11 * b5 - m12 * b4 + m13 * b3) * invDet
      dst[1] = (-m01 * b5 + m02 * b4 - m03 * b3) * invDet
      dst[2] = (m31 * a5 - m32 * a4 + m33 * a3) * invDet
      dst[3] = (-m21 * a5 + m22 * a4 - m23 * a3) * invDet
      dst[4] = (-m10 * b5 + m12 * b2 - m13 * b1) * invDet
      dst[5] = (m00 * b5 - m02 * b2 + m03 * b1) * invDet
      dst[6] = (-m30 * a5 + m32 * a2 - m33 * a1) * invDet
      dst[7] = (m20 * a5 - m22 * a2 + m23 * a1) * invDet
      dst[8] = (m10 * b4 - m11 * b2 + m13 * b0) * invDet
      dst[9] = (-m00 * b4 + m01 * b2 - m03 * b0) * invDet
      dst[10] = (m30 * a4 - m31 * a2 + m33 * a0) * invDet
      dst[11] = (-m20 * a4 + m21 * a2 - m23 * a0) * invDet
      dst[12] = (-m10 * b3 + m11 * b1 - m12 * b0) * invDet
      dst[13] = (m00 * b3 - m01 * b1 + m02 * b0) * invDet
      dst[14] = (-m30 * a3 + m31 * a1 - m32 * a0) * invDet
      dst[15] = (m20 * a3 - m21 * a1 + m22 * a0) * invDet
      return true
    }

    // Expands every composed element of a modifier chain into plain modifiers within the current
    // composition. If no element needs composing, the original modifier is returned without
    // starting a group.
    @JvmStatic
    fun resolveModifier(composer: Composer, modifier: Modifier): Modifier {
      if (modifier.all(ModifierPredicates.NOT_COMPOSED)) return modifier
      composer.startReplaceableGroup(1219399079)
      // foldIn walks the chain from the outermost element, starting from the empty modifier, and
      // FoldStep builds the materialized result with the composer.
      val result = modifier.foldIn(Modifier, FoldStep(3, composer)) as Modifier
      composer.endReplaceGroup()
      return result
    }

    // Wraps resolveModifier in its own replace group; the layout-node code in CatalogContent calls
    // this to get the modifier it stores on each node.
    @JvmStatic
    fun composedModifier(composer: Composer, factory: Modifier): Modifier {
      composer.startReplaceGroup(439770924)
      val result = resolveModifier(composer, factory)
      composer.endReplaceGroup()
      return result
    }

    // Parses an optionally signed decimal Long. An all-digit body longer than 16 characters
    // saturates to Long.MIN_VALUE when the string starts with '-', otherwise to Long.MAX_VALUE,
    // instead of overflowing; e.g. "-99999999999999999999" gives Long.MIN_VALUE.
    @JvmStatic
    fun parseLongOrBounds(value: String): Long {
      val length = value.length
      // Skips a single leading '+' or '-' so the length test and digit scan look only at the
      // digits.
      val index = if (length > 0 && value[0] in "+-") 1 else 0
      // Bodies of 16 characters or fewer, or with any non-digit, fall through to ordinary parsing,
      // which throws NumberFormatException on bad input.
      if (length - index > 16) {
        var digitsOnly = true
        for (position in index..value.lastIndex) {
          val char = value[position]
          if ('0' > char || char >= ':') {
            digitsOnly = false
            break
          }
        }
        if (digitsOnly) {
          return if (value[0] == '-') Long.MIN_VALUE else Long.MAX_VALUE
        }
      }
      // A leading '+' is removed before parsing, so "+42" gives 42.
      return if (value.startsWith("+")) value.drop(1).toLong() else value.toLong()
    }

    // Accumulates elements without allocating for the common single case: a null accumulator
    // returns the element itself, an ArrayList is appended to in place, and a single earlier
    // element is turned into a new list of both.
    @JvmStatic
    fun appendToList(result: Any?, element: Any?): Any? {
      if (result == null) return element
      if (result is ArrayList<*>) {
        @Suppress("UNCHECKED_CAST")
        val destination = result as ArrayList<Any?>
        destination.add(element)
        return result
      }
      val list = ArrayList<Any?>(4)
      list.add(result)
      list.add(element)
      return list
    }

    // Restores thread-local state saved by getCountOrDefault; when oldState is the
    // NO_THREAD_ELEMENTS marker there is nothing to restore and it returns at once.
    @JvmStatic
    fun restoreThreadContext(context: CoroutineCtx, oldState: Any?) {
      if (oldState !== NO_THREAD_ELEMENTS) {
        if (oldState !is ThreadState) {
          val element = context.fold(null, THREAD_CONTEXT_KEY)
              ?: throw NullPointerException("null cannot be cast to non-null type kotlinx.coroutines.ThreadContextElement<kotlin.Any?>")
          Outlines.castThreadElement(element)
          throw NullPointerException()
        }
        val elements = oldState.elements
        val last = elements.size - 1
        if (last >= 0) {
          elements[last]
          throw NullPointerException()
        }
      }
    }

    // Fills AccessibilityNodeInfo collection info for a semantics node. An explicit
    // COLLECTION_INFO property always wins; otherwise a selectable group whose children carry
    // SELECTED is described as a single row or single column of those children; with neither,
    // nothing is set.
    @JvmStatic
    fun setCollectionInfo(nodeInfoCompat: AccessibilityNodeInfoCompat, semanticsNode: SemanticsNode) {
      val collectionInfo = semanticsNode.config.getOrNull(SemanticsProperties.CollectionInfo) as CollectionInfo?
      val nodeInfo: AccessibilityNodeInfo = nodeInfoCompat.unwrap()
      // Explicit info is copied with hierarchical false and selection mode 0, then the method
      // returns without looking at children.
      if (collectionInfo != null) {
        nodeInfo.setCollectionInfo(
            AccessibilityNodeInfo.CollectionInfo.obtain(
                collectionInfo.rowCount,
                collectionInfo.columnCount,
                false,
                0,
            ),
        )
        return
      }

      val peers = ArrayList<SemanticsNode>()
      // Only nodes marked as a selectable group are scanned, and only children holding a SELECTED
      // entry count, whatever its value.
      if (semanticsNode.config.getOrNull(SemanticsProperties.SelectableGroup) != null) {
        val children = semanticsNode.children
        val size = children.size
        for (index in 0 until size) {
          val child = children[index] as SemanticsNode
          if (child.config.contains(SemanticsProperties.Selected)) {
            peers.add(child)
          }
        }
      }

      // A group with no such children gets no collection info at all.
      if (!peers.isEmpty()) {
        // When areDistancesUniform is true, i.e. horizontal spacing between consecutive centers
        // dominates, the peers are reported as one row with one column each; otherwise as one
        // column with one row each.
        val isVertical = areDistancesUniform(peers)
        nodeInfo.setCollectionInfo(
            AccessibilityNodeInfo.CollectionInfo.obtain(
                if (isVertical) 1 else peers.size,
                if (isVertical) peers.size else 1,
                false,
                0,
            ),
        )
      }
    }

    /** Stores the DNS mode and, once the resolver exists, applies it there and resets cached state. */
    @JvmStatic
    fun setDnsMode(mode: String) {
      // The mode is stored first, so a resolver created later can still read it from dnsMode.
      dnsMode = mode
      // The isInitialized checks avoid an UninitializedPropertyAccessException when the mode
      // changes before the resolver or client has been assigned.
      if (::dns.isInitialized) {
        dns.mode = mode
        // runCatching keeps a failure while clearing the cache from stopping the client step that
        // follows.
        runCatching { dns.cache.clear() }
        if (::client.isInitialized) {
          val pool = client.connectionPool
          // Work on the client's pool runs on a new thread, so setDnsMode returns without waiting
          // for it.
          Thread(IndexedRunnable(15, pool)).start()
        }
      }
    }

    // Scrambles an int by multiplying by a constant, rotating left by 15 bits and multiplying by a
    // second constant; the products are taken as longs and truncated back to 32 bits, which equals
    // wrapping int multiplication.
    @JvmStatic
    fun hashInt(input: Int): Int {
      return (Integer.rotateLeft((input * -862048943L).toInt(), 15) * 461845907L).toInt()
    }

    // A null value hashes as hashInt(0).
    @JvmStatic
    fun hashObject(value: Any?): Int = hashInt(value?.hashCode() ?: 0)

    // Renders a catalog screen from the category load state. Loading shows an indicator, Failed
    // shows an error with state.reload, and an empty Loaded list shows the empty-catalog message.
    // Otherwise it picks the active tab, builds a row of a tab list and a column holding title,
    // hint and the active tab's content, loaded by produceLoadState into a grid.
    @JvmStatic
    fun CatalogContent(
        vm: CatalogViewModel?,
        screenKey: String?,
        state: LoadState,
        selectedCategory: String?,
        onSelectCategory: ((Any?) -> Any?)?,
        query: String?,
        onQueryChange: ((Any?) -> Any?)?,
        searchHint: String?,
        loadCategory: ((Any?) -> Any?)?,
        loadSearch: ((Any?) -> Any?)?,
        favorites: ArrayList<*>?,
        contentKey: String?,
        fetchFavorites: ((Any?, Any?) -> Any?)?,
        onItemClick: ((Any?) -> Any?)?,
        onSectionAction: ((Any?) -> Any?)?,
        itemContent: ComposableBlock?,
        composer: Composer,
        changed: Int,
    ) {
      composer.startRestartGroup(-291503793)
      // Gathers one change bit per parameter from the composer; the constant in flags2 marks the
      // remaining parameters as not needing a change check.
      val flags = changed or (if (composer.changedInstance(vm)) 4 else 2) or
          (if (composer.changed(state)) 256 else 128) or
          (if (composer.changed(selectedCategory)) 2048 else 1024) or
          (if (composer.changedInstance(onSelectCategory)) 16384 else 8192) or
          (if (composer.changed(query)) 131072 else 65536) or
          (if (composer.changedInstance(onQueryChange)) 1048576 else 524288) or
          (if (composer.changed(searchHint)) 8388608 else 4194304)
      val flags2 = 0x36c30 or (if (composer.changedInstance(favorites)) 4 else 2) or
          (if (composer.changedInstance(fetchFavorites)) 256 else 128)
      // When no checked parameter changed and the composer is skipping, the whole body is skipped
      // and the previous output kept.
      if ((flags and 0x12492493) == 306783378 && (flags2 and 0x12493) == 74898 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        // Each status branch opens its own replace group so switching between loading, error and
        // content replaces that part of the tree.
        val status = state.status
        if (status is Loading) {
          composer.startReplaceGroup(802012851)
          Views.loadingIndicator(null, composer, 0)
          composer.endReplaceGroup()
        } else if (status !is Failed) {
          if (status !is Loaded) {
            throw Outlines.noWhenBranch(802021719, composer, false)
          }
          composer.startReplaceGroup(-906993248)
          composer.startReplaceGroup(802016235)
          // An empty category list closes both open groups and the restart group itself before
          // returning, so group nesting stays balanced on this early exit.
          if ((status.data as List<*>).isEmpty()) {
            Views.emptyMessage(StateKit.string(R.string.ui_catalog_empty, composer), null, composer, 0)
            composer.endReplaceGroup()
            composer.endReplaceGroup()
            // Registering CatalogRestart with the same arguments lets the composer re-run this
            // function when state it read changes.
            val restart = composer.endRestartGroup()
            if (restart != null) {
              restart.updateScope(CatalogRestart(
                  vm, screenKey, state, selectedCategory, onSelectCategory, query, onQueryChange, searchHint,
                  loadCategory, loadSearch, favorites, contentKey, fetchFavorites, onItemClick, onSectionAction,
                  itemContent, changed, 0,
              ))
              return
            }
            return
          }
          composer.endReplaceGroup()
          // The Context read from the composition is used for the search action and the tab items
          // built below.
          val context = composer.consume(LocalContext) as Context
          val data = status.data
          // favoriteIds is derived from the loaded list through the view model; its size also
          // becomes one of the content load keys further down.
          val favoriteIds = CatalogLogic.collectIds(vm, data as List<*>)
          val items = data as List<*>
          composer.startReplaceGroup(802026784)
          val fetchChanged = composer.changedInstance(fetchFavorites)
          // Remember pattern used throughout: the composer's slot value is reused unless an input
          // changed or the slot still holds the EMPTY marker, so each lambda object survives
          // recompositions while its inputs stay the same.
          var cachedLoader = composer.rememberedValue()
          val empty = Composer.Empty
          if (fetchChanged || cachedLoader === empty) {
            cachedLoader = SuspendCall(fetchFavorites, null, 0)
            composer.updateRememberedValue(cachedLoader)
          }
          @Suppress("UNCHECKED_CAST")
          val favoritesLoader = cachedLoader as (Any?) -> Any?
          composer.endReplaceGroup()
          // Sections are remembered by CatalogSections from the loaded items, favorite ids and
          // callbacks; each section contributes a tab with its id and title.
          val sections = CatalogSections.rememberSections(
              screenKey, items, favoriteIds, favoritesLoader, onItemClick, loadCategory, loadSearch, onSectionAction,
              composer, 14376966,
          )
          val sectionTabs = ArrayList<CategoryTab>(sections.size)
          for (item in sections) {
            val section = item as Section
            sectionTabs.add(CategoryTab(section.id, section.title))
          }
          // Tabs come from the loaded data, the screen key, the current query and the section
          // tabs, in the order buildTabs returns.
          val tabs = CatalogLogic.buildTabs(data as List<*>, screenKey, query, sectionTabs)
          // The fallback is the first real category that is not hidden; if none exists, the
          // synthetic "__all__" id is used.
          val fallback = tabs.firstOrNull {
            val tab = it as CategoryTab
            CatalogLogic.isRealCategory(tab.id) && !CatalogLogic.isHidden(vm, tab)
          } as CategoryTab?
          val fallbackId: String = fallback?.id ?: "__all__"

          // The requested category is kept only if a tab with that id exists, it is not
          // "__search__" with a blank query, and the view model does not hide it; any failure
          // falls back to fallbackId. E.g. a selection of "__search__" with query "  " becomes the
          // fallback.
          var selected: String? = selectedCategory
          if (selectedCategory != null) {
            if (tabs.none { (it as CategoryTab).id == selectedCategory }) {
              selected = null
            }
            if (selected != null) {
              // query must be non-null whenever "__search__" is the selected category, since it is
              // force-unwrapped here.
              if (selected == "__search__" && query!!.isBlank()) {
                selected = null
              }
              if (selected != null) {
                val current = selected
                val tab = tabs.first { (it as CategoryTab).id == current } as CategoryTab
                if (CatalogLogic.isHidden(vm, tab)) {
                  selected = null
                }
                if (selected == null) {
                  selected = fallbackId
                }
              } else {
                selected = fallbackId
              }
            } else {
              selected = fallbackId
            }
          } else {
            selected = fallbackId
          }
          // Every branch above assigns a non-null id, so the unwrap cannot fail here.
          val activeId: String = selected!!

          composer.startReplaceGroup(802049282)
          var title: String?
          if (activeId != "__search__") {
            title = (tabs.firstOrNull { (it as CategoryTab).id == activeId } as CategoryTab?)?.title
            if (title == null) {
              title = ""
            }
          } else {
            title = StateKit.stringFormat(R.string.ui_results_for, arrayOf<Any?>(query), composer)
          }
          composer.endReplaceGroup()

          composer.startReplaceGroup(802055152)
          val contextChanged = composer.changedInstance(context)
          val queryFlag = flags and 0x70000
          val selectFlag = flags and 0xe000
          // The search action is rebuilt when the Context changes or any of query, searchHint,
          // onQueryChange or onSelectCategory was reported as changed in flags.
          val searchInvalid = contextChanged or (queryFlag == 131072) or ((flags and 0x1c00000) == 8388608) or
              ((flags and 0x380000) == 1048576) or (selectFlag == 16384)
          var cachedSearch = composer.rememberedValue()
          if (searchInvalid || cachedSearch === empty) {
            cachedSearch = SearchAction(context, query, searchHint, onQueryChange, onSelectCategory, 0)
            composer.updateRememberedValue(cachedSearch)
          }
          @Suppress("UNCHECKED_CAST")
          val openSearch = cachedSearch as () -> Unit
          composer.endReplaceGroup()

          // Outer row node: its modifier is resolved through composedModifier, and the node is
          // created on first composition or reused afterwards.
          val base = Modifier
          val fill = Modifier.fillMaxSize()
          val gap = 8f
          val rowModifier = fill.padding(start = 36f.dp, top = gap.dp)
          val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
          val rowHash = composer.compoundKeyHash
          val rowLocals = composer.currentCompositionLocalMap
          val rowMaterialized = composedModifier(composer, rowModifier)
          val rowConstructor = NodeSetters.CONSTRUCTOR
          // startReusableNode must be matched by one end(true) call later; this row, the column
          // and the box below account for the three end(true) calls at the end of the content
          // branch.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(rowConstructor)
          } else {
            composer.useNode()
          }
          ComposeHelpers.setNodeValue(rowPolicy, composer, NodeSetters.SET_MEASURE_POLICY)
          ComposeHelpers.setNodeValue(rowLocals, composer, NodeSetters.SET_LOCALS)
          val rowKeyHash = NodeSetters.SET_KEY_HASH
          // The key hash is written only on insert or when the stored value differs, so unchanged
          // nodes skip the update.
          if (composer.inserting || composer.rememberedValue() != rowHash) {
            NodeOutlines.updateKeyHash(rowHash, composer, rowHash, rowKeyHash)
          }
          ComposeHelpers.setNodeValue(rowMaterialized, composer, NodeSetters.SET_MODIFIER)

          // The tab list keeps its own scroll state starting at item 0, and tabFocus remembers
          // focus at the active tab's index.
          val tabListState = ListStates.remember(0, composer, 3)
          val tabIndex = tabs.indexOfFirst { (it as CategoryTab).id == activeId }
          // tabIndex is -1 when the active id is not among the tabs, for example the "__all__"
          // fallback when no tab has that id.
          val tabFocus = Views.rememberListFocus(tabListState, tabIndex, arrayOfNulls<Any>(0), composer, 0, 0)
          composer.startReplaceGroup(-899338317)
          var cachedTarget = composer.rememberedValue()
          val policy = structuralEqualityPolicy<Any?>()
          // pendingScroll starts as null and tabsFocused as false; both are created once and then
          // shared with the scroll sync effect, the focus tracker and the tab items.
          if (cachedTarget === empty) {
            cachedTarget = StateKit.mutableState(null, policy)
            composer.updateRememberedValue(cachedTarget)
          }
          val pendingScroll = cachedTarget as MutableState<Any?>
          var cachedFocused = Outlines.switchGroup(-899335829, composer, false)
          if (cachedFocused === empty) {
            cachedFocused = StateKit.mutableState(false, policy)
            composer.updateRememberedValue(cachedFocused)
          }
          val tabsFocused = cachedFocused as MutableState<Any?>
          composer.endReplaceGroup()
          // rememberUpdated lets the running sync effect read the newest tab list without being
          // restarted for every list change.
          val latestTabs = StateKit.rememberUpdated(tabs, composer)
          val sectionCount: Int = sections.size
          composer.startReplaceGroup(-899330639)
          val syncChanged = composer.changed(latestTabs) or composer.changedInstance(tabFocus) or
              composer.changed(tabListState)
          var cachedSync = composer.rememberedValue()
          if (syncChanged || cachedSync === empty) {
            // The sync effect is relaunched whenever the section count changes, and rebuilt when
            // the tabs, focus helper or list state change.
            cachedSync = ScrollSync(tabFocus, tabListState, pendingScroll, latestTabs, tabsFocused, null)
            composer.updateRememberedValue(cachedSync)
          }
          @Suppress("UNCHECKED_CAST")
          val syncEffect = cachedSync as (Any?, Any?) -> Any?
          composer.endReplaceGroup()
          Effects.launched(sectionCount, composer, syncEffect)
          // The tab column's modifier carries focus memory, so focus returning to the list goes to
          // the remembered tab.
          val tabsModifier = Views.withFocusMemory(
              base.width(270f.dp).then(Modifier.fillMaxHeight()),
              tabFocus,
          )
          composer.startReplaceGroup(-899303194)
          var cachedTracker = composer.rememberedValue()
          if (cachedTracker === empty) {
            // FocusTracker writes into tabsFocused when focus enters or leaves the tab list.
            cachedTracker = FocusTracker(0, tabsFocused)
            composer.updateRememberedValue(cachedTracker)
          }
          @Suppress("UNCHECKED_CAST")
          val onFocusChange = cachedTracker as (Any?) -> Any?
          composer.endReplaceGroup()
          val focusTracked = tabsModifier.onFocusChanged(onFocusChange as (FocusState) -> Unit)
          val tabPadding = PaddingValues(gap.dp, gap.dp, gap.dp, gap.dp)
          val tabSpacing = Arrangement.spacedBy(2f.dp)
          composer.startReplaceGroup(-899296221)
          val tabsChanged = composer.changedInstance(tabs) or composer.changedInstance(vm) or
              composer.changedInstance(tabFocus) or composer.changed(activeId) or composer.changed(openSearch) or
              composer.changedInstance(context) or (selectFlag == 16384)
          var cachedTabs = composer.rememberedValue()
          if (tabsChanged || cachedTabs === empty) {
            // Tab items capture activeId, openSearch and pendingScroll, so selecting a tab can
            // open search or queue a scroll for the sync effect.
            cachedTabs = TabItems(tabs, vm, tabFocus, activeId, openSearch, context, onSelectCategory, screenKey, pendingScroll)
            composer.updateRememberedValue(cachedTabs)
          }
          @Suppress("UNCHECKED_CAST")
          val tabContent = cachedTabs as (Any?) -> Any?
          composer.endReplaceGroup()
          // The flags 24960 and 232 tell LayoutContent which parameters to treat as defaults; see
          // its own bit handling.
          LayoutContent(focusTracked, tabListState, tabPadding, tabSpacing, null, null, false, tabContent, composer, 24960, 232)
          Spacers.spacer(composer, base.width(20f.dp))

          // Items are passed through only when the active id belongs to a section and that section
          // is found; any other tab gets null.
          val sectionItems: ArrayList<*>? = if (SectionIds.isSection(activeId)) {
            (sections.firstOrNull { (it as Section).id == activeId } as Section?)?.items
          } else {
            null
          }
          // Any change among these keys restarts the content load; the favorites size counts only
          // while the favorites tab is active, so favorites changing under another tab does not
          // reload it.
          val keys = arrayOf<Any?>(
              contentKey,
              activeId,
              query,
              favoriteIds.size,
              if (activeId == "__fav__") favorites!!.size else 0,
              sectionItems,
          )
          composer.startReplaceGroup(-899240661)
          val loadChanged = composer.changed(activeId) or composer.changedInstance(favorites) or
              composer.changedInstance(favoriteIds) or composer.changedInstance(sectionItems) or
              (queryFlag == 131072) or composer.changedInstance(fetchFavorites)
          var cachedContent = composer.rememberedValue()
          // SectionLoader picks the source by activeId, using favorites, section items, search or
          // category loading, and is rebuilt when any input it captures changes.
          if (loadChanged || cachedContent === empty) {
            cachedContent = SectionLoader(activeId, favorites, sectionItems, query, fetchFavorites, favoriteIds, loadSearch, loadCategory, null)
            composer.updateRememberedValue(cachedContent)
          }
          @Suppress("UNCHECKED_CAST")
          val loadContent = cachedContent as (Any?) -> Any?
          composer.endReplaceGroup()
          // produceLoadState yields a state whose status moves through Loading, Failed or Loaded
          // and exposes reload for the error view.
          val content = Shared.produceLoadState(keys, loadContent, composer)

          val weight = 1.0f
          // The weight is fixed at 1, so this check always passes; it mirrors the rule that a
          // layout weight must be positive.
          if (!(weight > 0.0)) {
            throw IllegalArgumentException("invalid weight $weight; must be greater than zero")
          }
          // Weights above Float.MAX_VALUE are clamped; the true flag asks the column to fill its
          // share.
          val columnModifier = base.then(with(RowPolicies.SCOPE) { Modifier.weight(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true) })
              .then(Modifier.fillMaxHeight())
          val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
          val columnHash = composer.compoundKeyHash
          val columnLocals = composer.currentCompositionLocalMap
          val columnMaterialized = composedModifier(composer, columnModifier)
          val nodeConstructor = NodeSetters.CONSTRUCTOR
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(nodeConstructor)
          } else {
            composer.useNode()
          }
          val setPolicy = NodeSetters.SET_MEASURE_POLICY
          ComposeHelpers.setNodeValue(columnPolicy, composer, setPolicy)
          val setLocals = NodeSetters.SET_LOCALS
          ComposeHelpers.setNodeValue(columnLocals, composer, setLocals)
          val setKeyHash = NodeSetters.SET_KEY_HASH
          if (composer.inserting || composer.rememberedValue() != columnHash) {
            NodeOutlines.updateKeyHash(columnHash, composer, columnHash, setKeyHash)
          }
          val setModifier = NodeSetters.SET_MODIFIER
          ComposeHelpers.setNodeValue(columnMaterialized, composer, setModifier)
          val typography = TypographyLocals.LOCAL_TYPOGRAPHY
          // The title uses the headline style and the hint beneath it the caption style, both read
          // from the typography local.
          val headline = (composer.consume(typography) as Typography).headlineSmall
          val small = 4f
          Texts.text(
              title, base.padding(top = gap.dp, bottom = small.dp), 0L, 0L, null, null, 0L,
              null, 0L, 0, false, 0, 0, headline, composer, 48, 0, 65532,
          )
          Texts.text(
              StateKit.string(R.string.ui_mylist_menu_hint, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0,
              false, 0, 0, (composer.consume(typography) as Typography).bodySmall, composer, 0, 0, 65534,
          )

          // The box fills the rest of the column and holds exactly one of loading, error, empty
          // message or grid.
          val boxFill = Modifier.fillMaxSize()
          val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignment.TopStart, false)
          val boxHash = composer.compoundKeyHash
          val boxLocals = composer.currentCompositionLocalMap
          val boxMaterialized = composedModifier(composer, boxFill)
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(nodeConstructor)
          } else {
            composer.useNode()
          }
          ComposeHelpers.setNodeValue(boxPolicy, composer, setPolicy)
          ComposeHelpers.setNodeValue(boxLocals, composer, setLocals)
          if (composer.inserting || composer.rememberedValue() != boxHash) {
            NodeOutlines.updateKeyHash(boxHash, composer, boxHash, setKeyHash)
          }
          ComposeHelpers.setNodeValue(boxMaterialized, composer, setModifier)

          val contentStatus = content.status
          if (contentStatus is Loading) {
            composer.startReplaceGroup(1033602064)
            Views.loadingIndicator(null, composer, 0)
            composer.endReplaceGroup()
          } else if (contentStatus is Failed) {
            composer.startReplaceGroup(1033603820)
            Views.errorMessage(contentStatus.message, content.reload, null, composer, 0)
            composer.endReplaceGroup()
          } else {
            if (contentStatus !is Loaded) {
              throw Outlines.noWhenBranch(1033603785, composer, false)
            }
            composer.startReplaceGroup(1033610424)
            // An empty result picks its message by tab: "__search__" shows nothing found,
            // "__fav__" the no-favorites text, any other tab the empty-category text.
            if ((contentStatus.data as List<*>).isEmpty()) {
              composer.startReplaceGroup(1033607513)
              val message: String
              if (activeId == "__search__") {
                composer.startReplaceGroup(1033610800)
                message = StateKit.string(R.string.ui_nothing_found, composer)
                composer.endReplaceGroup()
              } else if (activeId == "__fav__") {
                composer.startReplaceGroup(1033613810)
                message = StateKit.string(R.string.ui_catalog_no_favs, composer)
                composer.endReplaceGroup()
              } else {
                composer.startReplaceGroup(1033616625)
                message = StateKit.string(R.string.ui_empty_category, composer)
                composer.endReplaceGroup()
              }
              Views.emptyMessage(message, null, composer, 0)
              composer.endReplaceGroup()
            } else {
              composer.startReplaceGroup(1977567226)
              val gridItems = contentStatus.data as List<*>
              val gridState = GridStates.remember(composer)
              // The coroutine scope is stored inside a ScopeHolder, so the slot keeps one scope
              // for the grid key handler across recompositions.
              var cachedScope = composer.rememberedValue()
              if (cachedScope === empty) {
                val created = Effects.createScope(composer)
                val holder = ScopeHolder(created)
                composer.updateRememberedValue(holder)
                cachedScope = holder
              }
              val scope = (cachedScope as ScopeHolder).scope
              composer.startReplaceGroup(1033631465)
              // focusedIndex and requestIndex start at -1, meaning no item is focused or requested
              // yet.
              var cachedFocusIndex = composer.rememberedValue()
              if (cachedFocusIndex === empty) {
                cachedFocusIndex = mutableIntStateOf(-1)
                composer.updateRememberedValue(cachedFocusIndex)
              }
              val focusedIndex = cachedFocusIndex as MutableIntState
              // switchGroup closes the current group, opens the next one and returns that group's
              // remembered value, so each state here gets its own group.
              var cachedRequest = Outlines.switchGroup(1033634185, composer, false)
              if (cachedRequest === empty) {
                cachedRequest = mutableIntStateOf(-1)
                composer.updateRememberedValue(cachedRequest)
              }
              val requestIndex = cachedRequest as MutableIntState
              val cachedHandle = Outlines.switchGroup(1033636836, composer, false)
              // The focus handle is created once; later passes reuse the remembered one.
              val focusHandle = (if (cachedHandle === empty) NodeOutlines.newFocusHandle(composer) else cachedHandle) as FocusRequester
              composer.endReplaceGroup()
              val requestKey: Int = requestIndex.intValue
              composer.startReplaceGroup(1033639980)
              var cachedRequestEffect = composer.rememberedValue()
              if (cachedRequestEffect === empty) {
                cachedRequestEffect = FocusRequestEffect(requestIndex, focusHandle, null)
                composer.updateRememberedValue(cachedRequestEffect)
              }
              @Suppress("UNCHECKED_CAST")
              val requestEffect = cachedRequestEffect as (Any?, Any?) -> Any?
              composer.endReplaceGroup()
              // The request effect is keyed on requestIndex's value, so each new requested index
              // relaunches it to move focus through focusHandle.
              Effects.launched(requestKey, composer, requestEffect)
              val gridFocus = Views.rememberGridFocus(gridState, arrayOf<Any?>(gridItems), composer, 48, 0)
              // GridCells.Fixed(5) is the column spec passed to lazyGrid, and the grid's modifier
              // keeps focus memory like the tab list.
              val columns = GridCells.Fixed(5)
              val gridModifier = Views.withFocusMemory(boxFill, gridFocus)
              composer.startReplaceGroup(1033670621)
              val keysChanged = composer.changedInstance(gridItems) or composer.changed(gridState) or
                  composer.changedInstance(scope)
              var cachedKeys = composer.rememberedValue()
              if (keysChanged || cachedKeys === empty) {
                // The key handler captures items, grid state and scope, and writes focusedIndex
                // and requestIndex as keys move focus.
                cachedKeys = GridKeyHandler(gridItems, gridState, scope, focusedIndex, requestIndex, 0)
                composer.updateRememberedValue(cachedKeys)
              }
              @Suppress("UNCHECKED_CAST")
              val onKey = cachedKeys as (Any?) -> Any?
              composer.endReplaceGroup()
              val keyModifier = gridModifier.onPreviewKeyEvent { onKey(it) as Boolean }
              val edge = 48f
              val gridPadding = PaddingValues(small.dp, 12f.dp, edge.dp, edge.dp)
              val rowGap = Arrangement.spacedBy(16f.dp)
              val columnGap = Arrangement.spacedBy(18f.dp)
              composer.startReplaceGroup(1033717375)
              val itemsChanged = composer.changedInstance(gridItems) or composer.changedInstance(gridFocus) or
                  composer.changed(activeId)
              var cachedItems = composer.rememberedValue()
              if (itemsChanged || cachedItems === empty) {
                cachedItems = GridItems(gridItems, onItemClick, focusHandle, gridFocus, requestIndex, focusedIndex, itemContent, activeId, 0)
                composer.updateRememberedValue(cachedItems)
              }
              @Suppress("UNCHECKED_CAST")
              val gridContent = cachedItems as (Any?) -> Any?
              composer.endReplaceGroup()
              // Grid padding is 4 start, 12 top, 48 end and bottom, with 16 between rows and 18
              // between columns.
              Toolkit.lazyGrid(columns, keyModifier, gridState, gridPadding, columnGap, rowGap, null, false, gridContent, composer, 1769472)
              composer.endReplaceGroup()
            }
            composer.endReplaceGroup()
          }
          // Three end(true) calls close the box, column and row nodes in reverse order of opening;
          // the last end(false) closes the content replace group.
          composer.endNode()
          composer.endNode()
          composer.endNode()
          composer.endReplaceGroup()
        } else {
          // A Failed category load shows its message with state.reload as the retry action.
          composer.startReplaceGroup(802013961)
          Views.errorMessage(status.message, state.reload, null, composer, 0)
          composer.endReplaceGroup()
        }
      }
      // Reached by every path except the empty-list exit, which registers its own restart above.
      val restart = composer.endRestartGroup()
      if (restart != null) {
        restart.updateScope(CatalogRestart(
            vm, screenKey, state, selectedCategory, onSelectCategory, query, onQueryChange, searchHint,
            loadCategory, loadSearch, favorites, contentKey, fetchFavorites, onItemClick, onSectionAction,
            itemContent, changed, 1,
        ))
      }
    }

    // Starts a coroutine that shares the upstream into a mutable flow seeded with id and returns a
    // read-only view of it. EAGERLY starts with the default mode, any other policy starts
    // undispatched.
    @JvmStatic
    @OptIn(ExperimentalCoroutinesApi::class)
    fun startCoroutine(
        interceptor: Flow<Any?>?,
        provider: CoroutineScope?,
        callback: SharingStarted,
        id: Float?,
    ): StateFlow<Any?> {
      val childElement = EmptyCoroutineContext
      val child = SharingConfig(interceptor, 1, childElement)
      val waitable = Effects.mutableFlowOf(id)
      val strategy = if (callback == SharingStarted.Eagerly) CoroutineStart.DEFAULT else CoroutineStart.UNDISPATCHED
      val trigger = LaunchSharingBlock(callback, child.upstream as Flow<Any?>, waitable, id, null)
      val newContext = provider!!.newCoroutineContext(child.context as CoroutineCtx)
      // The coroutine's context merges the provider scope's context with the sharing config's
      // context.
      val coroutine: BaseCoroutine = if (strategy == CoroutineStart.LAZY) LazyCoroutine(newContext, trigger) else StandaloneCoroutine(newContext, true)
      coroutine.start(strategy, coroutine, trigger)
      // Callers see only a StateFlow, so they cannot write to the shared mutable flow.
      return waitable.asStateFlow()
    }

    // Builds a ScreenDensity from the display density and the current font scale; when no
    // dedicated converter exists for that scale, a linear one is used.
    @JvmStatic
    fun createDensity(context: Context): ScreenDensity {
      val fontScale: Float = context.resources.configuration.fontScale
      return ScreenDensity(
          context.resources.displayMetrics.density,
          fontScale,
          FontScaleConverterFactory.forScale(fontScale) ?: LinearScaleConverter(fontScale),
      )
    }

    // Wraps lazyList with default handling for a list laid out with a column arrangement. Bits in
    // i2 mark parameters to replace with defaults: bit 1 modifier, bit 2 list state, 0x10
    // arrangement. Once defaults are computed, horizontalAlignment, flingBehavior and reverseScroll are
    // set to Alignment.Start, the default fling behavior and true.
    @JvmStatic
    fun LayoutContent(
        modifier: Modifier?,
        state: LazyListState?,
        contentPadding: PaddingValues?,
        verticalArrangement: Arrangement.Vertical?,
        horizontalAlignment: Alignment.Horizontal?,
        flingBehavior: FlingBehavior?,
        reverseScroll: Boolean,
        orientation: ((Any?) -> Any?)?,
        composer: Composer,
        i: Int,
        i2: Int,
    ) {
      composer.startRestartGroup(-740714857)
      // A defaulted modifier is marked as unchanged, since its value is supplied here rather than
      // by the caller.
      val defaultModifier = i2 and 1
      var effectiveModifier = modifier
      var i3: Int = if (defaultModifier != 0) {
        i or 6
      } else if ((i and 6) == 0) {
        (if (composer.changed(modifier)) 4 else 2) or i
      } else {
        i
      }
      var effectiveState = state
      // A defaulted list state is likewise marked unchanged, because it will be remembered inside
      // this function.
      val paddingFlag = if ((i2 and 2) == 0) {
        if (composer.changed(state)) 32 else 16
      } else {
        16
      }
      i3 = i3 or paddingFlag
      i3 = (if ((i and 0x180) == 0) i3 or (if (composer.changed(contentPadding)) 256 else 128) else i3) or 0xC00
      var effectiveArrangement = verticalArrangement
      if ((i and 0x6000) == 0) {
        val arrangementFlag = if ((i2 and 0x10) == 0) {
          if (composer.changed(verticalArrangement)) 16384 else 8192
        } else {
          8192
        }
        i3 = i3 or arrangementFlag
      }
      i3 = i3 or 0xcb0000 or (if (composer.changedInstance(orientation)) 67108864 else 33554432)
      var effectiveFling: FlingBehavior?
      var effectiveAlignment: Alignment.Horizontal?
      var enabled = reverseScroll
      // If the masked flags show no changes and the composer can skip, stored output is kept and
      // the incoming values are carried into the restart scope.
      if ((0x2492493 and i3) == 38347922 && composer.skipping) {
        composer.skipToGroupEnd()
        effectiveFling = flingBehavior
        effectiveAlignment = horizontalAlignment
      } else {
        composer.startDefaults()
        val resolved: Int
        // Bit 1 of i means defaults were already computed by an earlier pass; if they are still
        // valid, the passed values are used as they are.
        if ((i and 1) != 0 && !composer.defaultsInvalid) {
          composer.skipToGroupEnd()
          if ((i2 and 2) != 0) {
            i3 = i3 and 0x70.inv()
          }
          effectiveAlignment = horizontalAlignment
          effectiveFling = flingBehavior
          resolved = (if ((i2 and 0x10) != 0) i3 and 0xE000.inv() else i3) and 0x380000.inv()
        } else {
          // The defaults pass fills each parameter flagged in i2 and clears its change bits, so
          // later masks treat it as stable.
          if (defaultModifier != 0) {
            effectiveModifier = Modifier
          }
          if ((i2 and 2) != 0) {
            effectiveState = ListStates.remember(0, composer, 3)
            i3 = i3 and 0x70.inv()
          }
          if ((i2 and 0x10) != 0) {
            i3 = i3 and 0xE000.inv()
            effectiveArrangement = Arrangement.Top
          }
          // Chosen on every defaults pass, regardless of what the caller passed for these
          // parameters.
          effectiveAlignment = Alignment.Start
          effectiveFling = ScrollDefaults.flingBehavior(composer)
          resolved = i3 and 0x380000.inv()
          enabled = true
        }
        composer.endDefaults()
        // Passes true as the fourth argument plus the column arrangement and horizontal alignment;
        // the final ints repack this function's change bits into lazyList's layout.
        Toolkit.lazyList(
            effectiveModifier, effectiveState, contentPadding, true, effectiveFling, enabled, effectiveAlignment,
            effectiveArrangement, null, null, orientation, composer,
            (resolved and 0xe) or 0x6000 or (resolved and 0x70) or (resolved and 0x380) or 0x6180c00 or
                ((resolved shl 15) and 0x70000000),
            (resolved shr 18) and 0x380,
            3200,
        )
      }
      // The restart scope stores the effective values, so a re-run uses exactly what this pass
      // resolved.
      val endRestart = composer.endRestartGroup()
      if (endRestart != null) {
        endRestart.updateScope(ListRestart(
            effectiveModifier, effectiveState, contentPadding, effectiveArrangement, effectiveAlignment,
            effectiveFling, enabled, orientation, i, i2, 0,
        ))
      }
    }

    // Folds the context with COUNT_KEY starting from 0; the result is never null.
    @JvmStatic
    fun getCount(context: CoroutineCtx): Any = context.fold(0, COUNT_KEY)!!

    // Lets an item take part in pinning: a PinnableItem is remembered per key and container, its
    // index is kept current, pins move to a new parent container when one appears, and the item is
    // provided as the local container to content.
    @JvmStatic
    fun BindKeyState(o: Any?, i: Int, onMissing: PinnedList?, content: ComposableBlock?, composer: Composer, i2: Int) {
      composer.startRestartGroup(-2079116560)
      var i3 = if ((i2 and 6) == 0) (if (composer.changedInstance(o)) 4 else 2) or i2 else i2
      if ((i2 and 0x30) == 0) i3 = i3 or (if (composer.changed(i)) 32 else 16)
      if ((i2 and 0x180) == 0) i3 = i3 or (if (composer.changedInstance(onMissing)) 256 else 128)
      if ((i2 and 0xC00) == 0) i3 = i3 or (if (composer.changedInstance(content)) 2048 else 1024)

      if ((i3 and 0x493) == 0x492 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        // A new PinnableItem is created only when the key or the onMissing list changes.
        val openScopeKey = composer.changed(o) or composer.changed(onMissing)
        var cache = composer.rememberedValue()
        val empty = Composer.Empty
        if (openScopeKey || cache === empty) {
          cache = PinnableItem(o, onMissing)
          composer.updateRememberedValue(cache)
        }
        val cachedState = cache as PinnableItem
        val keyUpdater = cachedState.index
        val assignedKey = cachedState.parentHandle
        val pendingScope = cachedState.parent
        // The index is updated on every pass, so the item reports its current position even when
        // its key stays the same.
        keyUpdater.intValue = i
        val local = LocalPinnableContainer
        val current = composer.consume(local) as PinnableItem?
        val owner = RuntimeKit.currentSnapshot()
        val oldOwner = owner?.readObserver()
        // Reads in this block are not observed, so touching the pin state does not schedule
        // another recomposition.
        val token = RuntimeKit.makeCurrentNonObservable(owner)
        try {
          // When the parent container changes and this item currently holds pins, the pin on the
          // old parent is released before the new one is pinned.
          if (current !== pendingScope.value as PinnableItem?) {
            pendingScope.value = current
            if (cachedState.pinsCount.intValue > 0) {
              (assignedKey.value as PinnableItem?)?.release()
              current?.pin()
              assignedKey.value = current
            }
          }
        } finally {
          // Restored in finally, so the previous observer returns even if pinning throws.
          RuntimeKit.restoreNonObservable(owner, token, oldOwner)
        }

        val changed = composer.changed(cachedState)
        var resolved = composer.rememberedValue()
        if (changed || resolved === empty) {
          // The dispose lambda is rebuilt with the remembered item, so leaving composition runs
          // cleanup for the item it belongs to.
          resolved = DisposeLambda(24, cachedState)
          composer.updateRememberedValue(resolved)
        }
        @Suppress("UNCHECKED_CAST")
        Effects.disposable(cachedState, resolved as (Any?) -> Any?, composer)
        // Content sees this item as the current container, which lets nested items pin through it.
        Internals.provideLocals(local.provides(cachedState), content, composer, ((i3 shr 6) and 0x70) or 8)
      }
      val endRestart = composer.endRestartGroup()
      if (endRestart != null) {
        endRestart.updateScope(PinRestart(o, i, onMissing, content, i2))
      }
    }

    // Converts a value in timeUnit to the packed duration. If its nanosecond count fits, it is
    // stored as nanoseconds shifted left, e.g. 3 SECONDS → 3,000,000,000 ns → 6,000,000,000;
    // otherwise it is converted to clamped milliseconds and tagged by encodeRawDuration.
    @JvmStatic
    fun convertDuration(l: Long, timeUnit: DurationUnit): Long {
      val targetUnit = DurationUnit.NANOSECONDS
      val sourceNs = timeUnit.toTimeUnit()
      val targetNs = targetUnit.toTimeUnit()
      // maxOperand is the largest nanosecond limit expressed in the source unit, so the range test
      // below works without overflow for any unit.
      val maxOperand = sourceNs.convert(4611686018426999999L, targetNs)
      return if (-maxOperand <= l && l <= maxOperand) {
        targetNs.convert(l, sourceNs) shl 1
      } else {
        // TimeUnit.convert saturates on overflow, and the clamp then keeps the value shiftable.
        encodeRawDuration(
            DurationUnit.MILLISECONDS.toTimeUnit().convert(l, sourceNs)
                .coerceIn(-4611686018427387903L, 4611686018427387903L),
        )
      }
    }

    // Same default and flag handling as LayoutContent, but passes false as lazyList's fourth
    // argument, uses a row arrangement, and sets Alignment.Top as the vertical alignment when
    // defaults are computed.
    @JvmStatic
    fun LayoutContentWithIcon(
        modifier: Modifier?,
        state: LazyListState?,
        contentPadding: PaddingValues?,
        horizontalArrangement: Arrangement.Horizontal?,
        verticalAlignment: Alignment.Vertical?,
        flingBehavior: FlingBehavior?,
        reverseScroll: Boolean,
        orientation: ((Any?) -> Any?)?,
        composer: Composer,
        i: Int,
        i2: Int,
    ) {
      composer.startRestartGroup(-1724297413)
      val defaultModifier = i2 and 1
      var effectiveModifier = modifier
      var i3: Int = if (defaultModifier != 0) {
        i or 6
      } else if ((i and 6) == 0) {
        (if (composer.changed(modifier)) 4 else 2) or i
      } else {
        i
      }
      var effectiveState = state
      if ((i and 0x30) == 0) {
        val paddingFlag = if ((i2 and 2) == 0) {
          if (composer.changed(state)) 32 else 16
        } else {
          16
        }
        i3 = i3 or paddingFlag
      }
      i3 = (if ((i and 0x180) == 0) i3 or (if (composer.changed(contentPadding)) 256 else 128) else i3) or 0xC00
      if ((i and 0x6000) == 0) {
        i3 = i3 or (if (composer.changed(horizontalArrangement)) 16384 else 8192)
      }
      // Two parameters are always marked as defaulted here, while the fling-behavior bits depend
      // on whether the caller already supplied change information in i.
      i3 = 0xC00000 or (if ((0x180000 and i) == 0) 0xB0000 or i3 else 0x30000 or i3)
      if ((0x6000000 and i) == 0) {
        i3 = i3 or (if (composer.changedInstance(orientation)) 67108864 else 33554432)
      }
      var effectiveAlignment: Alignment.Vertical?
      var effectiveFling: FlingBehavior?
      var enabled = reverseScroll
      if ((0x2492493 and i3) == 38347922 && composer.skipping) {
        composer.skipToGroupEnd()
        effectiveAlignment = verticalAlignment
        effectiveFling = flingBehavior
      } else {
        composer.startDefaults()
        val resolved: Int
        if ((i and 1) != 0 && !composer.defaultsInvalid) {
          composer.skipToGroupEnd()
          effectiveAlignment = verticalAlignment
          effectiveFling = flingBehavior
          resolved = (if ((i2 and 2) != 0) i3 and 0x70.inv() else i3) and 0x380000.inv()
        } else {
          if (defaultModifier != 0) {
            effectiveModifier = Modifier
          }
          if ((i2 and 2) != 0) {
            effectiveState = ListStates.remember(0, composer, 3)
            i3 = i3 and 0x70.inv()
          }
          // Like LayoutContent, the defaults pass always sets TOP, the default fling behavior and
          // true.
          effectiveAlignment = Alignment.Top
          effectiveFling = ScrollDefaults.flingBehavior(composer)
          resolved = i3 and 0x380000.inv()
          enabled = true
        }
        composer.endDefaults()
        // The arrangement and alignment travel in the other lazyList slots, with the change bits
        // shifted to match.
        Toolkit.lazyList(
            effectiveModifier, effectiveState, contentPadding, false, effectiveFling, enabled, null, null,
            effectiveAlignment, horizontalArrangement, orientation, composer,
            (resolved and 0xe) or 0x6000 or (resolved and 0x70) or (resolved and 0x380) or (resolved and 0x1c00) or
                ((resolved shr 3) and 0x380000),
            ((resolved shr 15) and 0xe) or ((resolved shr 9) and 0x70) or ((resolved shr 18) and 0x380),
            896,
        )
      }
      val endRestart = composer.endRestartGroup()
      if (endRestart != null) {
        endRestart.updateScope(ListRestart(
            effectiveModifier, effectiveState, contentPadding, horizontalArrangement, effectiveAlignment,
            effectiveFling, enabled, orientation, i, i2, 1,
        ))
      }
    }

    // Formats value as unsigned hex with leading zeros removed: 255 yields two digits, zero
    // returns "0", and any negative value keeps all 8 digits because its top nibble is never zero.
    @JvmStatic
    fun toHexString(value: Int): String {
      var start = 0
      // Zero is handled first; otherwise the zero-skipping loop would leave an empty string.
      if (value == 0) {
        return "0"
      }
      val digits = Toolkit.HEX_DIGITS
      val chars = charArrayOf(
          digits[(value shr 28) and 0xf], digits[(value shr 24) and 0xf], digits[(value shr 20) and 0xf],
          digits[(value shr 16) and 0xf], digits[(value shr 12) and 0xf], digits[(value shr 8) and 0xf],
          digits[(value shr 4) and 0xf], digits[value and 0xf],
      )
      // Stops at the first non-zero digit; the early return for zero guarantees one exists before
      // index 8.
      while (start < 8 && chars[start] == '0') {
        start++
      }
      return chars.concatToString(start, 8)
    }

    // Movie catalog screen: loads categories keyed by "vodcats", reads the selection and query
    // from the view model, builds movie favorites, and hands everything to CatalogContent with
    // screen and content key "vod".
    @JvmStatic
    fun MovieCatalog(vm: CatalogViewModel, composer: Composer, i: Int) {
      composer.startRestartGroup(459271735)
      val flags = (if (composer.changedInstance(vm)) 4 else 2) or i
      if ((flags and 3) != 2 || !composer.skipping) {
        val api = AppSession.client
        // With no provider API the screen renders nothing, but it still registers a restart scope
        // so the composer can call it again later.
        if (api == null) {
          val restart = composer.endRestartGroup()
          if (restart != null) {
            restart.updateScope(CatalogScreenRestart(vm, i, 3))
            return
          }
          return
        }
        val context = composer.consume(LocalContext) as Context
        // This single key is the only produceLoadState key, so categories load once and reload
        // only if the key array changes.
        val keys = arrayOf<Any?>("vodcats")
        composer.startReplaceGroup(290152526)
        val loaderChanged = composer.changedInstance(vm) or composer.changedInstance(api)
        var cachedLoader = composer.rememberedValue()
        val empty = Composer.Empty
        if (loaderChanged || cachedLoader === empty) {
          cachedLoader = CategoriesLoader(vm, api, null, 0)
          composer.updateRememberedValue(cachedLoader)
        }
        @Suppress("UNCHECKED_CAST")
        val loadCategories = cachedLoader as (Any?) -> Any?
        composer.endReplaceGroup()
        val state = Shared.produceLoadState(keys, loadCategories, composer)
        // The selection and query come from the view model's values, and the callbacks below write
        // them back through CatalogCallbacks.
        val selected = vm.vodSelectedCategory.value as String?
        composer.startReplaceGroup(290158647)
        val selectChanged = composer.changedInstance(vm)
        var cachedSelect = composer.rememberedValue()
        if (selectChanged || cachedSelect === empty) {
          cachedSelect = CatalogCallbacks(vm, 3)
          composer.updateRememberedValue(cachedSelect)
        }
        @Suppress("UNCHECKED_CAST")
        val onSelect = cachedSelect as (Any?) -> Any?
        composer.endReplaceGroup()
        val query = vm.vodSearchQuery.value as String?
        composer.startReplaceGroup(290161076)
        val queryChanged = composer.changedInstance(vm)
        var cachedQuery = composer.rememberedValue()
        if (queryChanged || cachedQuery === empty) {
          cachedQuery = CatalogCallbacks(vm, 0)
          composer.updateRememberedValue(cachedQuery)
        }
        @Suppress("UNCHECKED_CAST")
        val onQuery = cachedQuery as (Any?) -> Any?
        composer.endReplaceGroup()
        val hint = StateKit.string(R.string.ui_movie_search_hint, composer)
        composer.startReplaceGroup(290164553)
        var cachedCategory = composer.rememberedValue()
        if (cachedCategory === empty) {
          cachedCategory = SimpleLambdas(2)
          composer.updateRememberedValue(cachedCategory)
        }
        @Suppress("UNCHECKED_CAST")
        val loadCategory = cachedCategory as (Any?) -> Any?
        var cachedSearch = Outlines.switchGroup(290165487, composer, false)
        if (cachedSearch === empty) {
          cachedSearch = SimpleLambdas(3)
          composer.updateRememberedValue(cachedSearch)
        }
        @Suppress("UNCHECKED_CAST")
        val loadSearch = cachedSearch as (Any?) -> Any?
        composer.endReplaceGroup()
        // Only favorites whose type is exactly "movie" are kept, each converted with toVod; the
        // list is rebuilt on every pass.
        val favorites = ArrayList<Any?>()
        for (entry in Favorites.entries) {
          if ((entry as FavEntry).type == "movie") {
            favorites.add(entry)
          }
        }
        val favoriteItems = ArrayList<Any?>(favorites.size)
        for (entry in favorites) {
          favoriteItems.add((entry as FavEntry).toVod())
        }
        composer.startReplaceGroup(290170596)
        val fetchChanged = composer.changedInstance(api) or composer.changedInstance(vm)
        var cachedFetch = composer.rememberedValue()
        // The fetcher is rebuilt when the API or view model instance changes.
        if (fetchChanged || cachedFetch === empty) {
          cachedFetch = MovieFavoritesFetcher(vm, null, api)
          composer.updateRememberedValue(cachedFetch)
        }
        @Suppress("UNCHECKED_CAST")
        val fetchFavorites = cachedFetch as (Any?, Any?) -> Any?
        var cachedClick = Outlines.switchGroup(290178375, composer, false)
        if (cachedClick === empty) {
          cachedClick = SimpleLambdas(4)
          composer.updateRememberedValue(cachedClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onItemClick = cachedClick as (Any?) -> Any?
        var cachedAction = Outlines.switchGroup(290179270, composer, false)
        if (cachedAction === empty) {
          cachedAction = SimpleLambdas(5)
          composer.updateRememberedValue(cachedAction)
        }
        @Suppress("UNCHECKED_CAST")
        val onSectionAction = cachedAction as (Any?) -> Any?
        composer.endReplaceGroup()
        // DetailContent is wrapped in a remembered lambda, so CatalogContent receives a stable
        // item content between passes.
        CatalogContent(
            vm, "vod", state, selected, onSelect, query, onQuery, hint, loadCategory, loadSearch, favoriteItems,
            "vod", fetchFavorites, onItemClick, onSectionAction,
            Lambdas.remember(-1812322601, DetailContent(vm, 0, context), composer), composer,
            (flags and 0xe) or 0x36000030,
        )
      } else {
        composer.skipToGroupEnd()
      }
      val restart = composer.endRestartGroup()
      if (restart != null) {
        restart.updateScope(CatalogScreenRestart(vm, i, 1))
      }
    }

    // Reads the composition's Context inside its own replace group and asks Device whether it
    // is a TV.
    @JvmStatic
    fun isTvDevice(composer: Composer): Boolean {
      composer.startReplaceGroup(-197453363)
      val tv = Device.isTv(composer.consume(LocalContext) as Context)
      composer.endReplaceGroup()
      return tv
    }

    // Shows a dialog with TV and phone choices; onDismiss goes straight to the dialog, and focus
    // is requested once when the dialog enters composition.
    @JvmStatic
    fun DeviceModeDialog(onTv: () -> Unit, onPhone: () -> Unit, onDismiss: () -> Unit, composer: Composer, i: Int) {
      composer.startRestartGroup(-1242098390)
      val flags = (if (composer.changedInstance(onTv)) 4 else 2) or i or
          (if (composer.changedInstance(onPhone)) 32 else 16) or
          (if (composer.changedInstance(onDismiss)) 256 else 128)
      if ((flags and 0x93) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        composer.startReplaceGroup(-1219931584)
        val cachedHandle = composer.rememberedValue()
        val empty = Composer.Empty
        // The focus handle is remembered, so the button it is attached to and the focus effect
        // refer to the same handle.
        val focusHandle = (if (cachedHandle === empty) NodeOutlines.newFocusHandle(composer) else cachedHandle) as FocusRequester
        composer.endReplaceGroup()
        Toolkit.dialog(
            onDismiss, DialogTitle(3),
            Lambdas.remember(-2098088589, DialogButtons(onTv, focusHandle, onPhone, 1), composer), composer,
            ((flags shr 6) and 0xe) or 0x1b0,
        )
        composer.startReplaceGroup(-1219895191)
        var cachedEffect = composer.rememberedValue()
        if (cachedEffect === empty) {
          cachedEffect = RequestFocusEffect(focusHandle, null)
          composer.updateRememberedValue(cachedEffect)
        }
        @Suppress("UNCHECKED_CAST")
        val requestFocus = cachedEffect as (Any?, Any?) -> Any?
        composer.endReplaceGroup()
        // Keyed on Unit, so the request runs once and is not relaunched on recomposition.
        Effects.launched(Unit, composer, requestFocus)
      }
      val restart = composer.endRestartGroup()
      if (restart != null) {
        restart.updateScope(DialogRestart(onTv, onPhone, onDismiss, i, 2))
      }
    }

    // Always throws; for "ImageBitmap" the message reads "Unsupported type: ImageBitmap. If you
    // wish to display this ImageBitmap, use androidx.compose.foundation.Image.".
    @JvmStatic
    fun throwUnsupportedType(type: String?): Nothing {
      val prefix = "If you wish to display this "
      val suffix = ", use androidx.compose.foundation.Image."
      throw IllegalArgumentException("Unsupported type: $type. ${prefix + type + suffix}")
    }

    // Series catalog screen with the same flow as MovieCatalog, using the "seriescats" key, the
    // view model's series selection and query, series favorites, and screen key "series".
    @JvmStatic
    fun SeriesCatalog(vm: CatalogViewModel, composer: Composer, i: Int) {
      composer.startRestartGroup(-2051016085)
      val flags = (if (composer.changedInstance(vm)) 4 else 2) or i
      if ((flags and 3) != 2 || !composer.skipping) {
        val api = AppSession.client
        // Without a provider API it returns early after registering its restart scope.
        if (api == null) {
          val restart = composer.endRestartGroup()
          if (restart != null) {
            restart.updateScope(CatalogScreenRestart(vm, i, 0))
            return
          }
          return
        }
        val context = composer.consume(LocalContext) as Context
        val keys = arrayOf<Any?>("seriescats")
        composer.startReplaceGroup(-325449944)
        val loaderChanged = composer.changedInstance(vm) or composer.changedInstance(api)
        var cachedLoader = composer.rememberedValue()
        val empty = Composer.Empty
        if (loaderChanged || cachedLoader === empty) {
          cachedLoader = CategoriesLoader(vm, api, null, 1)
          composer.updateRememberedValue(cachedLoader)
        }
        @Suppress("UNCHECKED_CAST")
        val loadCategories = cachedLoader as (Any?) -> Any?
        composer.endReplaceGroup()
        val state = Shared.produceLoadState(keys, loadCategories, composer)
        val selected = vm.seriesSelectedCategory.value as String?
        composer.startReplaceGroup(-325443476)
        val selectChanged = composer.changedInstance(vm)
        var cachedSelect = composer.rememberedValue()
        if (selectChanged || cachedSelect === empty) {
          cachedSelect = CatalogCallbacks(vm, 1)
          composer.updateRememberedValue(cachedSelect)
        }
        @Suppress("UNCHECKED_CAST")
        val onSelect = cachedSelect as (Any?) -> Any?
        composer.endReplaceGroup()
        val query = vm.seriesSearchQuery.value as String?
        composer.startReplaceGroup(-325440983)
        val queryChanged = composer.changedInstance(vm)
        var cachedQuery = composer.rememberedValue()
        if (queryChanged || cachedQuery === empty) {
          cachedQuery = CatalogCallbacks(vm, 2)
          composer.updateRememberedValue(cachedQuery)
        }
        @Suppress("UNCHECKED_CAST")
        val onQuery = cachedQuery as (Any?) -> Any?
        composer.endReplaceGroup()
        val hint = StateKit.string(R.string.ui_series_search_hint, composer)
        composer.startReplaceGroup(-325437443)
        var cachedCategory = composer.rememberedValue()
        if (cachedCategory === empty) {
          cachedCategory = SimpleLambdas(6)
          composer.updateRememberedValue(cachedCategory)
        }
        @Suppress("UNCHECKED_CAST")
        val loadCategory = cachedCategory as (Any?) -> Any?
        var cachedSearch = Outlines.switchGroup(-325436509, composer, false)
        if (cachedSearch === empty) {
          cachedSearch = SimpleLambdas(7)
          composer.updateRememberedValue(cachedSearch)
        }
        @Suppress("UNCHECKED_CAST")
        val loadSearch = cachedSearch as (Any?) -> Any?
        composer.endReplaceGroup()
        // Keeps favorites whose type is "series" and converts each with toSeries.
        val favorites = ArrayList<Any?>()
        for (entry in Favorites.entries) {
          if ((entry as FavEntry).type == "series") {
            favorites.add(entry)
          }
        }
        val favoriteItems = ArrayList<Any?>(favorites.size)
        for (entry in favorites) {
          favoriteItems.add((entry as FavEntry).toSeries())
        }
        composer.startReplaceGroup(-325431269)
        val fetchChanged = composer.changedInstance(api) or composer.changedInstance(vm)
        var cachedFetch = composer.rememberedValue()
        if (fetchChanged || cachedFetch === empty) {
          cachedFetch = SeriesFavoritesFetcher(vm, null, api)
          composer.updateRememberedValue(cachedFetch)
        }
        @Suppress("UNCHECKED_CAST")
        val fetchFavorites = cachedFetch as (Any?, Any?) -> Any?
        var cachedClick = Outlines.switchGroup(-325426373, composer, false)
        if (cachedClick === empty) {
          cachedClick = SimpleLambdas(8)
          composer.updateRememberedValue(cachedClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onItemClick = cachedClick as (Any?) -> Any?
        var cachedAction = Outlines.switchGroup(-325425475, composer, false)
        if (cachedAction === empty) {
          cachedAction = SimpleLambdas(9)
          composer.updateRememberedValue(cachedAction)
        }
        @Suppress("UNCHECKED_CAST")
        val onSectionAction = cachedAction as (Any?) -> Any?
        composer.endReplaceGroup()
        CatalogContent(
            vm, "series", state, selected, onSelect, query, onQuery, hint, loadCategory, loadSearch, favoriteItems,
            "series", fetchFavorites, onItemClick, onSectionAction,
            Lambdas.remember(3798358, DetailContent(vm, 1, context), composer), composer,
            (flags and 0xe) or 0x36000030,
        )
      } else {
        composer.skipToGroupEnd()
      }
      val restart = composer.endRestartGroup()
      if (restart != null) {
        restart.updateScope(CatalogScreenRestart(vm, i, 2))
      }
    }

    @JvmStatic
    fun getCountOrDefault(context: CoroutineCtx, count: Any?): Any? {
      // A null count is looked up from the context with getCount; a count of zero yields the
      // NO_THREAD_ELEMENTS marker, and an Int count builds a ThreadState folded through INDEX_KEY.
      val counter = count ?: getCount(context)
      @Suppress("DEPRECATED_IDENTITY_EQUALS")
      if (counter === 0) return NO_THREAD_ELEMENTS
      if (counter !is Int) {
        Outlines.castThreadElement(counter)
        throw NullPointerException()
      }
      return context.fold(ThreadState(counter.toInt(), context), INDEX_KEY)
    }

    // Parses a restricted ISO-8601 duration into the packed form: an optional sign, 'P', optional
    // days, then after 'T' hours, minutes and seconds, with only seconds allowed a fraction. E.g.
    // "PT1.5S" gives 1,500,000,000 ns shifted left; "-P1D" is negated.
    @JvmStatic
    fun parseIsoDuration(value: String): Long {
      var index = 0
      val length = value.length
      if (length == 0) throw IllegalArgumentException("The string is empty")

      val leading = value[0]
      // A leading '+' or '-' is consumed; the sign is applied only after all components are
      // summed.
      val wasSigned = leading == '+' || leading == '-'
      if (wasSigned) index++

      val appendNegated = wasSigned && value[0] == '-'
      // A string that is only a sign has no components and is rejected.
      if (length <= index) throw IllegalArgumentException("No components")

      // The designator 'P' is required right after the optional sign; "T1H" or "1D" throw here.
      if (value[index] != 'P') throw IllegalArgumentException()

      // 'P' with nothing after it, e.g. "P", is rejected.
      index++
      if (index == length) throw IllegalArgumentException()

      var unit: DurationUnit? = null
      var duration = 0L
      var inTime = false

      while (index < length) {
        // 'T' may appear only once and must be followed by a component, so "PT" and "P1DT" throw.
        if (value[index] == 'T') {
          if (inTime || ++index == length) throw IllegalArgumentException()
          inTime = true
          continue
        }

        var scanIndex = index
        // The number is scanned over digits, '+', '-' and '.'; the first other character ends it
        // and must be the unit designator.
        while (scanIndex < value.length) {
          val char = value[scanIndex]
          if ('0' > char || char >= ':') {
            if (char !in "+-.") break
          }
          scanIndex++
        }

        val segment = value.substring(index, scanIndex)
        if (segment.isEmpty()) throw IllegalArgumentException()

        // The designator must exist after the number, so "PT5" fails with a missing-unit error.
        if (segment.length + index < 0 || segment.length + index >= value.length) {
          throw IllegalArgumentException("Missing unit for value $segment")
        }

        val designator = value[segment.length + index]
        // Moves past the number and its designator to the next component.
        index += segment.length + 1

        // Before 'T' only 'D' is accepted; after it only 'H', 'M' and 'S', so 'M' means minutes
        // only in the time part.
        val nextUnit: DurationUnit = if (!inTime) {
          when (designator) {
            'D' -> DurationUnit.DAYS
            else -> throw IllegalArgumentException("Invalid or unsupported duration ISO non-time unit: $designator")
          }
        } else {
          when (designator) {
            'H' -> DurationUnit.HOURS
            'M' -> DurationUnit.MINUTES
            'S' -> DurationUnit.SECONDS
            else -> throw IllegalArgumentException("Invalid duration ISO time unit: $designator")
          }
        }

        // The new unit must compare lower than the previous one, so a repeated designator such as
        // "PT1H2H" is always rejected.
        if (unit != null && unit.compareTo(nextUnit) <= 0) {
          throw IllegalArgumentException("Unexpected order of duration components")
        }

        val dot = segment.indexOf('.')
        // A fraction is split only for seconds with a dot after at least one digit; a fraction on
        // any other unit, or ".5S", goes to the plain branch.
        if (nextUnit == DurationUnit.SECONDS && dot > 0) {
          val integerPart = segment.substring(0, dot)
          val raw = parseLongOrBounds(integerPart)
          val whole = Durations.plus(duration, convertDuration(raw, nextUnit))

          // The fraction keeps its leading dot, so ".5" parses as 0.5 and becomes 500,000,000 ns.
          val fraction = segment.substring(dot).toDouble()
          val fractional = Toolkit.convertUnit(fraction, nextUnit, DurationUnit.NANOSECONDS)
          if (fractional.isNaN()) throw IllegalArgumentException("Duration value cannot be NaN.")

          val roundedNanos = fractional.roundToLong()
          // Rounded nanoseconds in range are shifted directly; otherwise the fraction is
          // recomputed in milliseconds and encoded by fromMillisToDuration.
          val fracDuration = if (-4611686018426999999L <= roundedNanos && roundedNanos < 4611686018427000000L) {
            roundedNanos shl 1
          } else {
            fromMillisToDuration(Toolkit.convertUnit(fraction, nextUnit, DurationUnit.MILLISECONDS).roundToLong())
          }

          duration = Durations.plus(whole, fracDuration)
        } else {
          // Whole components are converted with convertDuration and added with Durations.plus.
          duration = Durations.plus(duration, convertDuration(parseLongOrBounds(segment), nextUnit))
        }

        unit = nextUnit
      }

      // Negation flips the magnitude held above the low bit and keeps the low unit bit, so a
      // millisecond duration stays marked as milliseconds.
      return if (appendNegated) (-(duration shr 1) shl 1) + (duration.toInt() and 1) else duration
    }

    // Rejects request data the image pipeline cannot handle: an unbuilt builder gets a hint to
    // call build(), and bitmap, vector or painter data point to Image. A non-null target is also
    // rejected.
    @JvmStatic
    fun checkImageRequest(request: ImageRequest) {
      val data = request.data
      if (data is ImageRequest.Builder) {
        throw IllegalArgumentException("Unsupported type: ImageRequest.Builder. Did you forget to call ImageRequest.Builder.build()?")
      }
      if (data is ImageBitmap) throwUnsupportedType("ImageBitmap")
      if (data is ImageVector) throwUnsupportedType("ImageVector")
      if (data is Painter) throwUnsupportedType("Painter")
      if (request.target != null) {
        throw IllegalArgumentException("request.target must be null.")
      }
    }

    // Adds b as suppressed by a only when they are different objects, since a throwable cannot
    // suppress itself. Without a known API level, or at 19 and above, addSuppressed is called
    // directly; below 19 a reflected method is invoked when available.
    @JvmStatic
    fun addSuppressedSafely(a: Throwable, b: Throwable) {
      if (a !== b) {
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt == null || sdkInt >= 19) {
          a.addSuppressed(b)
        } else {
          ThrowableMethods.addSuppressed?.invoke(a, b)
        }
      }
    }

    // Maps value against a window of dimensionSize inside scrollSize. Not reversed, with dimension
    // 100 and scroll 300: value 150 gives 50 and value 50 gives 50. Reversed: value 150 gives 150,
    // since 200 > 150.
    @JvmStatic
    fun coerceOffset(value: Int, dimensionSize: Int, scrollSize: Int, isReversed: Boolean): Int {
      // When the window is at least as large as the content, the result is 0 when reversed,
      // otherwise scrollSize - dimensionSize, which is zero or negative.
      if (dimensionSize >= scrollSize) {
        return if (isReversed) 0 else scrollSize - dimensionSize
      }
      // Not reversed, any value at or past dimensionSize is shifted back by dimensionSize;
      // reversed, any value below scrollSize - dimensionSize is returned as is.
      if (if (isReversed) scrollSize - dimensionSize > value else dimensionSize <= value) {
        return if (isReversed) value else value - dimensionSize
      }
      // Remaining values near the far end snap to 0 when not reversed, or to scrollSize -
      // dimensionSize when reversed.
      if (if (isReversed) dimensionSize > value else scrollSize - dimensionSize <= value) {
        return if (isReversed) scrollSize - dimensionSize else 0
      }
      return if (isReversed) value - dimensionSize else value
    }

    // Compares byteCount bytes starting at each offset and returns true for a zero count. There
    // are no bounds checks, so callers must keep both ranges inside their arrays or an index
    // exception is thrown.
    @JvmStatic
    fun regionMatches(a: ByteArray, aOffset: Int, b: ByteArray, bOffset: Int, byteCount: Int): Boolean {
      for (i in 0 until byteCount) {
        if (a[i + aOffset] != b[i + bOffset]) return false
      }
      return true
    }

    // Binary search over the first size entries of a sorted IntArray. Returns the index of a
    // match, or the inverted insertion point: searching 4 in [1, 3, 5] ends with low = 2 and
    // returns -3.
    @JvmStatic
    fun binarySearchInts(size: Int, value: Int, array: IntArray): Int {
      var low = 0
      var high = size - 1
      while (low <= high) {
        // The unsigned shift keeps the midpoint correct even if low + high exceeds Int.MAX_VALUE.
        val mid = (low + high) ushr 1
        val midVal = array[mid]
        if (midVal < value) {
          low = mid + 1
        } else {
          // Here midVal is at least value, so passing this test means they are equal.
          if (midVal <= value) return mid
          high = mid - 1
        }
      }
      // Inverting low always gives a negative result, distinct from every valid index, and ~result
      // recovers where value would be inserted.
      return low.inv()
    }

    // Same search and return convention as binarySearchInts, over a LongArray with parameters in a
    // different order.
    @JvmStatic
    fun binarySearchLongs(array: LongArray, size: Int, value: Long): Int {
      var low = 0
      var high = size - 1
      while (low <= high) {
        val mid = (low + high) ushr 1
        val midVal = array[mid]
        if (midVal < value) {
          low = mid + 1
        } else {
          if (midVal <= value) return mid
          high = mid - 1
        }
      }
      return low.inv()
    }

    // The constructor creates a new boxed object on every call instead of using the cached
    // instances, so two boxes of the same value are never identical.
    @JvmStatic
    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATION")
    fun boxInt(value: Int): java.lang.Integer = java.lang.Integer(value)

    @JvmStatic
    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATION")
    fun boxLong(value: Long): java.lang.Long = java.lang.Long(value)

    // Sums the absolute center-to-center distances between consecutive nodes and returns true when
    // the total horizontal distance exceeds the vertical one; lists with fewer than two nodes
    // return true. E.g. centers (0,0), (100,5), (200,0) total (200,10), giving true.
    @JvmStatic
    fun areDistancesUniform(nodes: ArrayList<*>): Boolean {
      if (nodes.size >= 2) {
        val deltas: List<PackedOffset>
        if (nodes.size != 0 && nodes.size != 1) {
          val steps = ArrayList<PackedOffset>()
          deltas = steps
          var previous = nodes[0]
          val last = nodes.lastIndex
          var index = 0
          while (index < last) {
            index++
            val current = nodes[index]
            val node = current as SemanticsNode
            val prior = previous as SemanticsNode
            // Deltas are absolute per axis, so nodes laid out right-to-left or bottom-to-top add
            // up the same way as the forward order.
            val delta = packFloats(
                abs(PackedOffset.getX(prior.boundsInRoot.center()) - PackedOffset.getX(node.boundsInRoot.center())),
                abs(PackedOffset.getY(prior.boundsInRoot.center()) - PackedOffset.getY(node.boundsInRoot.center())),
            )
            steps.add(PackedOffset(delta))
            previous = current
          }
        } else {
          deltas = emptyList()
        }
        // reduce needs at least one element; the size check above guarantees at least one delta
        // here.
        val total = deltas.reduce { sum, next -> PackedOffset(PackedOffset.add(sum.packed, next.packed)) }.packed
        val x = PackedOffset.getX(total)
        // Equal totals count as not horizontal, so two nodes on a diagonal give false.
        if (!(PackedOffset.getY(total) < x)) {
          return false
        }
      }
      return true
    }

    // Precondition helpers: the argument checks throw IllegalArgumentException, checkIndex
    // requires 0 ≤ value < length, and a null message is turned into the text "null".
    @JvmStatic
    fun requireArgument(value: Boolean) {
      if (!value) throw IllegalArgumentException()
    }

    @JvmStatic
    fun requireArgumentWithMessage(value: Boolean, message: String?) {
      if (!value) throw IllegalArgumentException(message.toString())
    }

    @JvmStatic
    fun checkIndex(value: Int, length: Int) {
      if (value < 0 || value >= length) throw IndexOutOfBoundsException()
    }

    // Validates a range in a buffer of the given size. OR-ing offset and byteCount catches either
    // being negative in one test, and size - offset is compared instead of offset + byteCount so
    // large values cannot overflow; size 10, offset 4, byteCount 7 throws because 6 < 7.
    @JvmStatic
    fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
      if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
        throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
      }
    }

    // Any parallelism level below 1 is rejected, and the message includes the value received.
    @JvmStatic
    fun checkParallelism(value: Int) {
      if (value < 1) {
        throw IllegalArgumentException(Outlines.concat("Expected positive parallelism level, but got ", value))
      }
    }

    // State checks throw IllegalStateException: checkState and checkStateWithMessage on a false
    // condition, checkNotNull on a null value.
    @JvmStatic
    fun checkState(value: Boolean) {
      if (!value) throw IllegalStateException()
    }

    @JvmStatic
    fun checkStateWithMessage(value: Boolean, message: String?) {
      if (!value) throw IllegalStateException(message.toString())
    }

    @JvmStatic
    fun checkNotNull(value: Any?) {
      if (value == null) throw IllegalStateException()
    }
  }
}
