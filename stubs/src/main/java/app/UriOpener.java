package app;

import androidx.compose.ui.platform.UriHandler;

/** Stand-in for androidx.compose.ui.platform.UriHandler, handing on to a real one. */
public final class UriOpener {
    public final UriHandler real;

    public UriOpener(UriHandler real) {
        this.real = real;
    }

    public void openUri(String uri) {
        real.openUri(uri);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UriOpener && ((UriOpener) other).real.equals(real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }
}
