package app.core;

import android.content.Context;

import androidx.compose.foundation.lazy.grid.LazyGridScope;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Holds one of three row layouts picked by mode. Fields are filled by position, so what each holds
 * depends on mode; in mode 2, todayState holds a Context and context holds a qR.
 */
public final class RowsContent implements Tv {
    public final Object continueItems;
    public final int mode;
    public final Object seriesState;
    public final Object session;
    public final Object todayState;
    public final Object liveItems;
    public final Object context;
    public final Object header;
    public final List items;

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
    public final Object b(Object obj) {
        // Mode 0 builds a grid and mode 1 a column. Any other value, including the 2 set by the
        // second constructor, takes the default branch.
        switch (this.mode) {
            case 0:
                LazyGridScope grid = (LazyGridScope) obj;
                PD.r(grid, "$this$LazyVerticalGrid");
                Tv keyFunction = (Tv) this.header;
                wc wcVar = new wc(keyFunction);
                List list = this.items;
                n3 n3Var = new n3(wcVar, 14, list);
                Mc mc = new Mc(0, list);
                zr zrVar = (zr) this.liveItems;
                mg mgVar = (mg) this.context;
                // The Object fields are cast only here, so a wrongly typed constructor argument
                // fails with ClassCastException when rendering, not when constructed.
                Nc nc = new Nc(list, (Ou) this.continueItems, zrVar, (kW) this.todayState, (kW) this.seriesState, mgVar, (String) this.session);
                grid.items(list.size(), n3Var, null, mc, new mg(1229287273, true, nc));
                return Hk0.a;
            case 1:
                JH lazyColumn = (JH) obj;
                PD.r(lazyColumn, "$this$LazyColumn");
                // "top" is always added first. Each later section is added only when its source is
                // non-empty or non-null.
                lazyColumn.item("top", null, wg.a);
                List list2 = this.items;
                if (!list2.isEmpty()) {
                    YO yo = new YO(list2, (Context) this.context, 0);
                    lazyColumn.item("livetoday", null, new mg(1013360000, true, yo));
                }
                r9 r9Var = (r9) this.header;
                if (r9Var != null) {
                    In inVar = new In(r9Var, 4, (Context) this.context);
                    lazyColumn.item("because", null, new mg(-1812665481, true, inVar));
                }
                ArrayList arrayList = (ArrayList) this.continueItems;
                if (!arrayList.isEmpty()) {
                    In inVar2 = new In(arrayList, 5, (Context) this.context);
                    lazyColumn.item("cont", null, new mg(-1890655752, true, inVar2));
                }
                List list3 = (List) this.liveItems;
                if (!list3.isEmpty()) {
                    YO yo2 = new YO(list3, (Context) this.context, 1);
                    lazyColumn.item("live", null, new mg(-1968646023, true, yo2));
                }
                RK vodState = (RK) this.todayState;
                NK nk = vodState.a;
                MK mk = nk instanceof MK ? (MK) nk : null;
                v6 v6Var = (v6) this.session;
                // This reassigns the local list; this.items was already used above.
                if (mk != null && (list = (List) mk.a) != null) {
                    ArrayList arrayList2 = new ArrayList();
                    for (Object obj2 : list) {
                        Xc item = (Xc) obj2;
                        // Items are dropped when their "vod:"-prefixed id is in AboutDialogKt.k or
                        // Zc.a returns true. Filtering runs before CollectionsKt.take, so dropped items never
                        // reach it.
                        if (!AboutDialogKt.k.contains("vod:" + item.a) && !Zc.a(v6Var, item)) {
                            arrayList2.add(obj2);
                        }
                    }
                    for (Xc xc : (List<Xc>) CollectionsKt.take(arrayList2, 5)) {
                        dP dPVar = new dP(v6Var, xc, 0);
                        lazyColumn.item(G5.D("v", xc.a), null, new mg(1898190913, true, dPVar));
                    }
                }
                NK nk3 = ((RK) this.seriesState).a;
                MK mk2 = nk3 instanceof MK ? (MK) nk3 : null;
                // Series rows follow the same rules with the "series:" prefix and 3 in place of 5.
                if (mk2 != null && (list = (List) mk2.a) != null) {
                    ArrayList arrayList3 = new ArrayList();
                    for (Object obj3 : list) {
                        Xc xc2 = (Xc) obj3;
                        if (!AboutDialogKt.k.contains("series:" + xc2.a) && !Zc.a(v6Var, xc2)) {
                            arrayList3.add(obj3);
                        }
                    }
                    for (Xc xc3 : (List<Xc>) CollectionsKt.take(arrayList3, 3)) {
                        dP dPVar2 = new dP(v6Var, xc3, 1);
                        lazyColumn.item(G5.D("s", xc3.a), null, new mg(-1893682696, true, dPVar2));
                    }
                }
                // Only the vod state is checked for KK, so the error row is always the last
                // section.
                if (nk instanceof KK) {
                    kA kAVar = new kA(vodState, 1);
                    lazyColumn.item("err", null, new mg(-2046636294, true, kAVar));
                }
                return Hk0.a;
            default:
                JH lazyList = (JH) obj;
                PD.r(lazyList, "<this>");
                OR or = new OR(3);
                List list4 = this.items;
                OP op = new OP(or, 9, list4);
                RP rp = new RP(2, list4);
                gP gPVar = new gP(list4, list4, (Ou) this.continueItems, (qR) this.header, (qR) this.liveItems, 3);
                lazyList.L0(list4.size(), op, rp, new mg(-632812321, true, gPVar));
                Ou ou = (Ou) this.continueItems;
                Pi pi = (Pi) this.seriesState;
                OZ oz = new OZ(list4, ou, (Context) this.todayState, pi, (qR) this.header, (qR) this.context);
                lazyList.item("add", null, new mg(-1459606168, true, oz));
                Ey ey = new Ey((Context) this.todayState, pi, (td0) this.session, (qR) this.header, (qR) this.context, 3);
                lazyList.item("refresh", null, new mg(1041209119, true, ey));
                return Hk0.a;
        }
    }

    /**
     * Fixes mode to 2 and stores its arguments in a different field order than the generic
     * constructor.
     */
    public RowsContent(List list, Ou ou, qR qRVar, qR qRVar2, Context context, Pi pi, qR qRVar3, td0 td0Var) {
        this.mode = 2;
        this.items = list;
        this.continueItems = ou;
        this.header = qRVar;
        this.liveItems = qRVar2;
        this.todayState = context;
        this.seriesState = pi;
        this.context = qRVar3;
        this.session = td0Var;
    }
}
