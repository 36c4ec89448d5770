/*
 * Decides, when run, whether the source picked by the search query needs a new connection, and if
 * so starts one in the given scope. It does nothing unless a session connection exists and no
 * connection is already in progress. It first looks for the entry whose id equals the query; with
 * no match it rewrites the query to the first default entry's id and stops, so a later run does
 * the connecting. Repeat requests are filtered by a signature of the entry's name, subtitle and
 * URL kept in lastSignature, and the isConnecting and statusText states are set before
 * ConnectCoroutine is launched.
 */
package app.core;

import android.content.Context;
import androidx.compose.runtime.MutableState;

import app.tela.player.mobile.R;

import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class ConnectSourceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SourceList sources;
    public final MutableState isConnecting;
    public final MutableState searchQuery;
    public final MutableState lastSignature;
    public final Context appContext;
    public final CoroutineScope scope;
    public final MutableState statusText;
    public final Connector sink;
    public final RectProvider callback;

    public ConnectSourceCoroutine(SourceList sources, MutableState isConnecting, MutableState searchQuery, MutableState lastSignature, Context appContext, CoroutineScope scope, MutableState statusText, Connector sink, RectProvider callback, Continuation continuation) {
        super(2, continuation);
        this.sources = sources;
        this.isConnecting = isConnecting;
        this.searchQuery = searchQuery;
        this.lastSignature = lastSignature;
        this.appContext = appContext;
        this.scope = scope;
        this.statusText = statusText;
        this.sink = sink;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a fresh copy bound to the new continuation and runs its body
        // straight away; every path through the body returns Unit without suspending, and Unit is
        // returned here regardless.
        ConnectSourceCoroutine coroutine = (ConnectSourceCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState isConnecting = this.isConnecting;
        CoroutineScope launchScope = this.scope;
        SourceList sources = this.sources;
        MutableState searchQuery = this.searchQuery;
        MutableState statusText = this.statusText;
        return new ConnectSourceCoroutine(sources, isConnecting, searchQuery, this.lastSignature, this.appContext, launchScope, statusText, this.sink, this.callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Session session = SessionHolder.current;
        Connection connection = session != null ? session.connection : null;
        Unit unit = Unit.INSTANCE;
        if (connection != null && !(Boolean) this.isConnecting.getValue()) {
            SourceList sources = this.sources;
            // A null source list is treated as empty, so both searches below find nothing.
            Iterable iterable = CollectionsKt.emptyList();
            Iterable iterable2 = sources != null ? sources.items : null;
            if (iterable2 != null) {
                iterable = iterable2;
            }
            MutableState searchQuery = this.searchQuery;
            Iterator it = iterable.iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                SourceEntry entry = (SourceEntry) obj;
                // An empty query never matches, not even an entry with an empty id, so a blank
                // query always falls through to the default lookup.
                if (((String) searchQuery.getValue()).length() > 0 && entry.id.equals((String) searchQuery.getValue())) {
                    break;
                }
            }
            SourceEntry selected = (SourceEntry) obj;
            // Example: query "" with a list whose second entry is default makes the query that
            // entry's id, and this run returns; with no default entry the query becomes "". No
            // connection is started on this path.
            if (selected == null) {
                MutableState searchQuery2 = this.searchQuery;
                Iterator it2 = iterable.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it2.next();

                    if (SourceRules.isDefault((SourceEntry) obj)) {
                        break;
                    }
                }
                SourceEntry fallback = (SourceEntry) obj;
                searchQuery2.setValue(fallback != null ? fallback.id : "");
                return unit;
            }

            // A default entry needs no reconnect when its URL is blank, or when its trimmed URL
            // equals the address of the current connection.
            if (SourceRules.isDefault(selected) && (StringsKt.isBlank(selected.url) || Intrinsics.areEqual(StringsKt.trim(selected.url).toString(), connection.address))) {
                return unit;
            }
            // Newlines separate the fields, so the signature changes when any of name, subtitle or
            // URL changes. An unchanged signature means this entry was already requested, and the
            // run stops.
            String signature = selected.name + '\n' + selected.subtitle + '\n' + selected.url;
            if (Intrinsics.areEqual(signature, (String) this.lastSignature.getValue())) {
                return unit;
            } else {
                this.lastSignature.setValue(signature);
                Context appContext = this.appContext;
                CoroutineScope scope = this.scope;
                MutableState isConnectingState = this.isConnecting;
                MutableState statusText = this.statusText;
                Connector sink = this.sink;
                RectProvider callback = this.callback;

                // Marking the state as connecting before the launch makes the guard at the top
                // skip further runs while it stays true. ConnectCoroutine receives this same state
                // and the status text.
                isConnectingState.setValue(Boolean.TRUE);
                statusText.setValue(appContext.getString(R.string.mob_connecting));
                Utils.launch(scope, null, new ConnectCoroutine(selected, sink, callback, appContext, statusText, isConnectingState, null), 3);

                return unit;
            }
        }
        return unit;
    }
}
