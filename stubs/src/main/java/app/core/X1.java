package app.core;

import android.content.Context;

import kotlin.coroutines.CoroutineContext;

/**
 * Stand-in for R8 name X1: at WatchListAdapter's site coil's Coil object (o = Coil.imageLoader); at JobScope's site
 * kotlinx.coroutines' Job.Key (T), a CoroutineContext key.
 */
public final class X1 implements CoroutineContext.Key {
    public static final X1 T = new X1();

    private X1() {
    }

    public static coil.ImageLoader o(Context context) {
        return coil.Coil.imageLoader(context);
    }
}
