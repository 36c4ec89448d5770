/*
 * Registers items on a lazy grid or lazy column. invoke casts its argument to the scope that mode
 * expects and wraps each item's content in a ComposableBlock. Mode 0 adds one grid cell per list
 * element. Mode 1 adds a fixed top row and then optional sections, each skipped when its data is
 * empty, null or not loaded. Mode 2 adds one row per element followed by add and refresh items.
 * The general constructor takes mode explicitly; the eight-argument constructor always sets mode 2
 * and assigns its named arguments to the positional fields.
 */
package app.core;

import android.content.Context;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Holds one of three row layouts picked by mode. Fields are filled by position, so what each holds
 * depends on mode; in mode 2, todayState holds a Context and context holds a MutableState.
 */
public final class RowsContent implements Function1 {
    /**
     * Field names match mode 1. In modes 0 and 2 the same slots carry other types, as the casts in
     * invoke show.
     */
    public final Object continueItems;
    public final int mode;
    public final Object seriesState;
    public final Object session;
    public final Object todayState;
    public final Object liveItems;
    public final Object context;
    public final Object header;
    public final List items;

    /**
     * Any mode other than 0 or 1 reaches the default branch, so passing 5 here builds the mode 2
     * layout.
     */
    public RowsContent(List list, Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, int i) {
        this.mode = i;
        this.items = list;
        this.header = obj;
        this.continueItems = obj2;
        this.liveItems = obj3;
        this.todayState = obj4;
        this.seriesState = obj5;
        this.context = obj6;
        this.session = obj7;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case casts the fields to the types its layout needs. A field of another type throws
        // ClassCastException at that cast.
        switch (this.mode) {
            case 0:
                LazyGridScope grid = (LazyGridScope) obj;
                // A null scope throws here before any item is added.
                Intrinsics.checkNotNullParameter(grid, "$this$LazyVerticalGrid");
                Function1 keyFunction = (Function1) this.header;
                // In mode 0, header holds a Function1. GridItemKey and KeyedLambda wrap it
                // together with the list, and the result is passed as the key argument of
                // grid.items.
                GridItemKey gridKey = new GridItemKey(keyFunction);
                List list = this.items;
                KeyedLambda keyOfIndex = new KeyedLambda(gridKey, 14, list);
                ItemContentType contentType = new ItemContentType(0, list);
                Function1 onClick = (Function1) this.liveItems;
                ComposableBlock content = (ComposableBlock) this.context;
                // In mode 0, continueItems holds the focus requester, liveItems the click handler,
                // todayState and seriesState two MutableIntState values, context the inner content
                // block, and session a String.
                GridCellContent cell = new GridCellContent(list, (FocusRequester) this.continueItems, onClick, (MutableIntState) this.todayState, (MutableIntState) this.seriesState, content, (String) this.session);
                // The item count is list.size(), and the null span argument leaves each cell at
                // the default span.
                grid.items(list.size(), keyOfIndex, null, contentType, new ComposableBlock(1229287273, true, cell));
                return Unit.INSTANCE;
            case 1:
                LazyListScope lazyColumn = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(lazyColumn, "$this$LazyColumn");
                // The top menu row is always the first item, even when every section below is
                // empty.
                lazyColumn.item("top", null, TvTopMenuRow.CONTENT);
                List list2 = this.items;
                // Sections are added in a fixed order under fixed keys such as "livetoday" and
                // "cont", so each appears at most once per call.
                if (!list2.isEmpty()) {
                    ChannelSectionContent liveToday = new ChannelSectionContent(list2, (Context) this.context, 0);
                    lazyColumn.item("livetoday", null, new ComposableBlock(1013360000, true, liveToday));
                }
                // Only a null header omits this section.
                Recommendation because = (Recommendation) this.header;
                if (because != null) {
                    WatchedSectionContent becauseSection = new WatchedSectionContent(because, 4, (Context) this.context);
                    lazyColumn.item("because", null, new ComposableBlock(-1812665481, true, becauseSection));
                }
                // continueItems must be an ArrayList here, not just any List, or the cast fails.
                ArrayList arrayList = (ArrayList) this.continueItems;
                if (!arrayList.isEmpty()) {
                    WatchedSectionContent continueSection = new WatchedSectionContent(arrayList, 5, (Context) this.context);
                    lazyColumn.item("cont", null, new ComposableBlock(-1890655752, true, continueSection));
                }
                List list3 = (List) this.liveItems;
                if (!list3.isEmpty()) {
                    ChannelSectionContent recentLive = new ChannelSectionContent(list3, (Context) this.context, 1);
                    lazyColumn.item("live", null, new ComposableBlock(-1968646023, true, recentLive));
                }
                LoadState vodState = (LoadState) this.todayState;
                LoadResult vodResult = vodState.result;
                // Only a LoadSuccess result yields data; any other result adds no posters.
                LoadSuccess vodLoaded = vodResult instanceof LoadSuccess ? (LoadSuccess) vodResult : null;
                HomeNavigator navigator = (HomeNavigator) this.session;
                if (vodLoaded != null && (list = (List) vodLoaded.data) != null) {
                    ArrayList arrayList2 = new ArrayList();
                    for (Object obj2 : list) {
                        CatalogItem item = (CatalogItem) obj2;
                        // Items are dropped when their "vod:"-prefixed id is in HiddenItems.keys or
                        // ItemFilters.isExcluded returns true. Filtering runs before CollectionsKt.take, so dropped items never
                        // reach it.
                        if (!HiddenItems.keys.contains("vod:" + item.id) && !ItemFilters.isExcluded(navigator, item)) {
                            arrayList2.add(obj2);
                        }
                    }
                    // Example: 8 loaded items with 2 hidden leave 6, and the first 5 become
                    // posters keyed "v" plus the id. Series are capped at 3 below.
                    for (CatalogItem movie : (List<CatalogItem>) CollectionsKt.take(arrayList2, 5)) {
                        PosterCardContent poster = new PosterCardContent(navigator, movie, 0);
                        // The "v" and "s" prefixes keep a movie and a series with the same id from
                        // sharing an item key.
                        lazyColumn.item(Intrinsics.stringPlus("v", movie.id), null, new ComposableBlock(1898190913, true, poster));
                    }
                }
                LoadResult seriesResult = ((LoadState) this.seriesState).result;
                LoadSuccess seriesLoaded = seriesResult instanceof LoadSuccess ? (LoadSuccess) seriesResult : null;
                if (seriesLoaded != null && (list = (List) seriesLoaded.data) != null) {
                    ArrayList arrayList3 = new ArrayList();
                    for (Object obj3 : list) {
                        CatalogItem seriesItem = (CatalogItem) obj3;
                        // Series use the "series:" prefix for the hidden check, so hiding a "vod:"
                        // id does not hide a series with that id.
                        if (!HiddenItems.keys.contains("series:" + seriesItem.id) && !ItemFilters.isExcluded(navigator, seriesItem)) {
                            arrayList3.add(obj3);
                        }
                    }
                    for (CatalogItem shownSeries : (List<CatalogItem>) CollectionsKt.take(arrayList3, 3)) {
                        PosterCardContent poster = new PosterCardContent(navigator, shownSeries, 1);
                        lazyColumn.item(Intrinsics.stringPlus("s", shownSeries.id), null, new ComposableBlock(-1893682696, true, poster));
                    }
                }
                // Only the vod state is checked for LoadError, so the error row is always the last
                // section.
                if (vodResult instanceof LoadError) {
                    // ErrorRowContent receives the whole vod LoadState rather than just the error
                    // result.
                    ErrorRowContent errorRow = new ErrorRowContent(vodState, 1);
                    lazyColumn.item("err", null, new ComposableBlock(-2046636294, true, errorRow));
                }
                return Unit.INSTANCE;
            default:
                LazyListScope lazyList = (LazyListScope) obj;
                // In mode 2, header is the selected state, liveItems the busy state, context the
                // adding state, todayState the Context, seriesState the CoroutineScope and session
                // the refresh callback.
                Intrinsics.checkNotNullParameter(lazyList, "<this>");
                EntryKey entryKey = new EntryKey(3);
                List list4 = this.items;
                KeyedLambda itemKey = new KeyedLambda(entryKey, 9, list4);
                ItemContentType entryType = new ItemContentType(2, list4);
                EntryRowContent entryRow = new EntryRowContent(list4, list4, (FocusRequester) this.continueItems, (MutableState) this.header, (MutableState) this.liveItems, 3);
                lazyList.items(list4.size(), itemKey, entryType, new ComposableBlock(-632812321, true, entryRow));
                FocusRequester focus = (FocusRequester) this.continueItems;
                CoroutineScope scope = (CoroutineScope) this.seriesState;
                AddItemContent addItem = new AddItemContent(list4, focus, (Context) this.todayState, scope, (MutableState) this.header, (MutableState) this.context);
                // The add and refresh items are registered after all entries, so they stay last.
                // Both share the same Context, scope, and selected and adding states.
                lazyList.item("add", null, new ComposableBlock(-1459606168, true, addItem));
                RefreshItemContent refreshItem = new RefreshItemContent((Context) this.todayState, scope, (Function1) this.session, (MutableState) this.header, (MutableState) this.context, 3);
                lazyList.item("refresh", null, new ComposableBlock(1041209119, true, refreshItem));
                return Unit.INSTANCE;
        }
    }

    /**
     * Assigns the fields directly by name, in a different order from the general constructor's
     * positional arguments.
     */
    public RowsContent(List list, FocusRequester focus, MutableState selected, MutableState busy, Context context, CoroutineScope scope, MutableState adding, Function1 refresh) {
        this.mode = 2;
        this.items = list;
        this.continueItems = focus;
        this.header = selected;
        this.liveItems = busy;
        this.todayState = context;
        this.seriesState = scope;
        this.context = adding;
        this.session = refresh;
    }
}
