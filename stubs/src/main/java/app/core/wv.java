package app.core;

/** Stand-in (R8 name) for LazyListScope.item(key, null, content) (see LazyItems). */
public final class wv {
    private wv() {
    }

    public static void r(JH scope, Object key, mg content) {
        LazyItems.item(scope, key, content);
    }
}
