package app;

import androidx.compose.ui.platform.UriHandler;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.LinkInteractionListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Stand-in for TextLinkScope's link click lambda: handleLink(range.item, uriHandler). */
public final class ClickHandlers implements Function0<Unit> {
    public final TextLinkHandler handler;
    public final AnnotatedString.Range range;
    public final UriHandler uriOpener;

    public ClickHandlers(TextLinkHandler handler, AnnotatedString.Range range, UriHandler uriOpener, int kind) {
        this.handler = handler;
        this.range = range;
        this.uriOpener = uriOpener;
    }

    @Override
    public Unit invoke() {
        LinkAnnotation link = (LinkAnnotation) range.getItem();
        LinkInteractionListener listener = link.getLinkInteractionListener();
        if (listener != null) {
            listener.onClick(link);
        } else if (link instanceof LinkAnnotation.Url) {
            try {
                uriOpener.openUri(((LinkAnnotation.Url) link).getUrl());
            } catch (IllegalArgumentException ignored) {
                // no handler for the uri: the click does nothing, as in TextLinkScope
            }
        }
        return Unit.INSTANCE;
    }
}
