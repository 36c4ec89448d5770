/*
 * Fills a LazyColumn for one of three home-style layouts, chosen by the kind that each constructor
 * fixes. The ten Object fields are untyped slots. Each constructor stores its arguments into them
 * in its own order, and the matching branch of invoke casts them back, so a slot's meaning depends
 * on kind. Each branch adds keyed items whose content is a ComposableBlock wrapping a content
 * object built from those slots. Branches 0 and 2 leave out any row whose list is empty or whose
 * data is missing.
 */
package app.core;

import android.content.Context;
import androidx.compose.foundation.lazy.LazyListScope;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HomeScreenContent implements Function1 {
    public final Object heroes;
    public final Object becauseSection;
    public final Object continueWatching;
    public final Object liveItems;
    public final Object liveState;
    public final Object seriesState;
    /**
     * Typed Serializable because it holds a String[] for kind 0 and a String for kinds 1 and 2.
     */
    public final Serializable labels;
    public final Object navigator;
    public final Object featured;
    /**
     * The only slot typed Context, used by all three kinds and handed to the row contents that
     * receive it.
     */
    public final Context context;
    /**
     * Selects the invoke branch: 0, 1, or any other value for the third layout. It is set once by
     * whichever constructor is used.
     */
    public final int kind;

    /**
     * Kind 0 mapping: the featured list is stored in heroes and drives the livetoday row, and
     * continueItems is stored in featured and becomes the hero card's item. invoke case 0 reads
     * each slot by this layout.
     */
    public HomeScreenContent(List<CatalogItem> featured, Recommendation signInToWatch, ArrayList<CatalogItem> recentChannels, List<CatalogItem> voles, LoadState tv, LoadState moviesContent, String[] playAll, HomeNavigator localDeps, CatalogItem continueItems, Context goToDetail) {
        this.kind = 0;
        this.heroes = featured;
        this.becauseSection = signInToWatch;
        this.continueWatching = recentChannels;
        this.liveItems = voles;
        this.liveState = tv;
        this.seriesState = moviesContent;
        this.labels = playAll;
        this.navigator = localDeps;
        this.featured = continueItems;
        this.context = goToDetail;
    }

    /**
     * Kind 1: tv, a LoadSuccess, goes to heroes and supplies the list data. The other arguments
     * land in slots that invoke case 1 reads back and forwards to ListItemContent.
     */
    public HomeScreenContent(LoadSuccess tv, ListSource movies, HomeNavigator series, DetailOpener goToDetail, ValueHolder ctx, SelectionHandler selected, String movie, String selectedMovie, Context goToChannel, ValueHolder $this$items) {
        this.kind = 1;
        this.heroes = tv;
        this.liveItems = movies;
        this.navigator = series;
        this.becauseSection = goToDetail;
        this.continueWatching = ctx;
        this.liveState = selected;
        this.seriesState = movie;
        this.labels = selectedMovie;
        this.context = goToChannel;
        this.featured = $this$items;
    }

    /**
     * Kind 2: the three lists go to continueWatching, heroes and liveItems, the three titles go to
     * liveState, navigator and featured, and recentChannels goes to seriesState.
     */
    public HomeScreenContent(ArrayList liveChannels, ArrayList movies, ArrayList series, String hint, String liveTitle, Context context, ArrayList recentChannels, String seeAllLabel, String moviesTitle, String seriesTitle) {
        this.kind = 2;
        this.continueWatching = liveChannels;
        this.heroes = movies;
        this.liveItems = series;
        this.becauseSection = hint;
        this.liveState = liveTitle;
        this.context = context;
        this.seriesState = recentChannels;
        this.labels = seeAllLabel;
        this.navigator = moviesTitle;
        this.featured = seriesTitle;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                LazyListScope $this$LazyColumn = (LazyListScope) obj;
                // Fails at once if the scope is null, before any item is added.
                Intrinsics.checkNotNullParameter($this$LazyColumn, "$this$LazyColumn");
                CatalogItem featuredMovie = (CatalogItem) this.featured;
                String[] labels = (String[]) this.labels;
                HomeNavigator navigator = (HomeNavigator) this.navigator;
                // The hero item is added unconditionally and first, so it always sits at the top
                // of this list.
                $this$LazyColumn.item("hero", null, new ComposableBlock(696857890, true, new HeroCardContent(labels, navigator, featuredMovie)));
                List<CatalogItem> liveNow = (List) this.heroes;
                // The livetoday, because, continue and live rows are each added only when their
                // data is present: a non-empty list, or a non-null recommendation.
                if (!liveNow.isEmpty()) {
                    $this$LazyColumn.item("livetoday", null, new ComposableBlock(1210117031, true, new HomeRowContent(labels, navigator, liveNow, 1)));
                }
                Recommendation becauseMovie = (Recommendation) this.becauseSection;
                if (becauseMovie != null) {
                    $this$LazyColumn.item("because", null, new ComposableBlock(-497326960, true, new HomeRowContent(labels, navigator, becauseMovie, 2)));
                }
                ArrayList<CatalogItem> resume = (ArrayList) this.continueWatching;
                if (!resume.isEmpty()) {
                    Context goToDetail = this.context;
                    // The continue and live rows receive the Context rather than the navigator.
                    $this$LazyColumn.item("continue", null, new ComposableBlock(1379941935, true, new HomeRowContent(labels, resume, goToDetail, 3)));
                }
                List<CatalogItem> channels = (List) this.liveItems;
                if (!channels.isEmpty()) {
                    Context goToChannel = this.context;
                    $this$LazyColumn.item("live", null, new ComposableBlock(-1037756466, true, new HomeRowContent(labels, channels, goToChannel, 4)));
                }
                LoadState tv = (LoadState) this.liveState;
                LoadResult liveResult = tv.result;
                // Only a LoadSuccess yields movie cards. Any other result skips them, and a
                // LoadError is handled after the series cards.
                LoadSuccess mVar = liveResult instanceof LoadSuccess ? (LoadSuccess) liveResult : null;
                if (mVar != null) {
                    List<CatalogItem> list = (List) mVar.data;
                    if (list != null) {
                        // Drop hidden or excluded movies, then show at most four
                        ArrayList filtered = new ArrayList<>();
                        for (CatalogItem item : list) {
                            // Hidden keys carry a type prefix, so a movie with id 7 is looked up
                            // as vod:7 and does not match a hidden series:7.
                            if (!HiddenItems.keys.contains("vod:" + item.id) && !ItemFilters.isExcluded(navigator, item)) {
                                filtered.add(item);
                            }
                        }
                        // take applies the cap after filtering, so with six visible movies only
                        // the first four, in list order, become cards. The vod- key prefix gives a
                        // movie and a series with the same id different item keys.
                        for (CatalogItem item : (List<CatalogItem>) CollectionsKt.take(filtered, 4)) {
                            $this$LazyColumn.item(Intrinsics.stringPlus("vod-", item.id), null, new ComposableBlock(-1424895738, true, new HeroCardContent(item, labels, navigator, 1)));
                        }
                    }
                }
                LoadState movies = (LoadState) this.seriesState;
                LoadResult seriesResult = movies.result;
                LoadSuccess content = seriesResult instanceof LoadSuccess ? (LoadSuccess) seriesResult : null;
                if (content != null) {
                    List<CatalogItem> seriesList = (List) content.data;
                    if (seriesList != null) {
                        // Drop hidden or excluded series, then show at most two
                        ArrayList seriesFiltered = new ArrayList<>();
                        for (CatalogItem item : seriesList) {
                            if (!HiddenItems.keys.contains("series:" + item.id) && !ItemFilters.isExcluded(navigator, item)) {
                                seriesFiltered.add(item);
                            }
                        }
                        // Same filtering as the movies, but with the series: prefix and a cap of
                        // two cards.
                        for (CatalogItem item : (List<CatalogItem>) CollectionsKt.take(seriesFiltered, 2)) {
                            $this$LazyColumn.item(Intrinsics.stringPlus("series-", item.id), null, new ComposableBlock(1286106671, true, new HeroCardContent(item, labels, navigator, 2)));
                        }
                    }
                }
                // Only the result held in liveState is checked for an error, and an error in
                // seriesState adds no row. The err item comes after every card.
                if (liveResult instanceof LoadError) {
                    $this$LazyColumn.item("err", null, new ComposableBlock(839512429, true, new ErrorRowContent(tv, 0)));
                }
                return Unit.INSTANCE;
            case 1:
                LazyListScope $this$LazyColumn2 = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter($this$LazyColumn2, "$this$LazyColumn");
                // Kind 1 requires heroes to be a LoadSuccess whose data is a List. Anything else
                // fails here with ClassCastException.
                LoadSuccess heroes = (LoadSuccess) this.heroes;
                List listData = (List) heroes.data;
                SimpleLambda keyFactory = new SimpleLambda(24);
                // The count, key and content-type lambdas all read the same listData, so one item
                // is added per element and an empty list adds none.
                int count = listData.size();
                KeyedLambda keyProvider = new KeyedLambda(keyFactory, 10, listData);
                ListLambda contentTypeProvider = new ListLambda(12, listData);
                DetailOpener toDetail = (DetailOpener) this.becauseSection;
                String section = (String) this.seriesState;
                Context goToDetail2 = this.context;
                ValueHolder onSeeAll = (ValueHolder) this.featured;
                ListSource openChannel = (ListSource) this.liveItems;
                HomeNavigator continueWatching = (HomeNavigator) this.navigator;
                ValueHolder openMovie = (ValueHolder) this.continueWatching;
                SelectionHandler localTz = (SelectionHandler) this.liveState;
                String livePlaying = (String) this.labels;
                // This single ComposableBlock is the per-index content for all count items, and
                // its ListItemContent receives every slot.
                $this$LazyColumn2.items(count, keyProvider, contentTypeProvider, new ComposableBlock(-1091073711, true, new ListItemContent(listData, openChannel, continueWatching, toDetail, openMovie, localTz, heroes, section, livePlaying, goToDetail2, onSeeAll)));
                return Unit.INSTANCE;
            default:
                LazyListScope $this$LazyColumn3 = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter($this$LazyColumn3, "$this$LazyColumn");
                String upcomingTimes = (String) this.becauseSection;
                // The hint item, showing the string held in becauseSection, is always added first.
                $this$LazyColumn3.item("hint", null, new ComposableBlock(2125001023, true, new TextLambda(1, upcomingTimes)));
                ArrayList currentLive = (ArrayList) this.continueWatching;
                // The live, movies and series rows then follow in that order, each only when its
                // list is non-empty.
                if (!currentLive.isEmpty()) {
                    ArrayList recentChannels = (ArrayList) this.seriesState;
                    String onSeeAll2 = (String) this.labels;
                    String onOpenChannel = (String) this.liveState;
                    Context goToChannel2 = this.context;
                    $this$LazyColumn3.item("live", null, new ComposableBlock(-322976806, true, new LiveRowContent(onOpenChannel, currentLive, goToChannel2, recentChannels, onSeeAll2)));
                }
                ArrayList newMovies = (ArrayList) this.heroes;
                if (!newMovies.isEmpty()) {
                    String key = (String) this.navigator;
                    Context onOpenMovie = this.context;
                    // PosterRowContent serves both poster rows and is passed 0 for movies and 1
                    // for series.
                    $this$LazyColumn3.item("movies", null, new ComposableBlock(-383350127, true, new PosterRowContent(key, newMovies, onOpenMovie, 0)));
                }
                ArrayList newSeries = (ArrayList) this.liveItems;
                if (!newSeries.isEmpty()) {
                    String seriesTitle = (String) this.featured;
                    Context openSeries = this.context;
                    $this$LazyColumn3.item("series", null, new ComposableBlock(623572562, true, new PosterRowContent(seriesTitle, newSeries, openSeries, 1)));
                }
                return Unit.INSTANCE;
        }
    }
}
