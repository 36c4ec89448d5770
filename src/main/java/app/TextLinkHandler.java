/*
 * Turns the link annotations of an AnnotatedString into interactive areas laid over rendered text.
 * The constructor bakes each link's base style into styledText; renderLinks then reads the layout
 * stored in layoutResult and, for each link range with non-zero length, composes an empty Box
 * clipped to the glyph path of that range, with hover, hand pointer, link semantics and a click
 * handler sharing one interaction source. When a link defines any style, its hover, focus and
 * press flags are collected and passed with its styles as keys to runEffect, which keeps a
 * disposable effect that restarts when a key or the callback changes.
 */
package app;

import android.graphics.Matrix;
import androidx.compose.foundation.HoverableKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.text.TextRangeLayoutModifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.input.pointer.PointerIcon;
import androidx.compose.ui.input.pointer.PointerIconKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.UriHandler;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextLayoutInput;
import androidx.compose.ui.text.TextLinkStyles;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class TextLinkHandler {
    public final AnnotatedString text;
    /**
     * Starts as null; renderLinks uses the stored layout only when its input text equals
     * styledText.
     */
    public final MutableState layoutResult;
    public AnnotatedString styledText;
    public final SnapshotStateList states;

    public TextLinkHandler(AnnotatedString source) {
        this.text = source;
        this.layoutResult = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        AnnotatedString.Builder builder = new AnnotatedString.Builder(source);
        // Only each link's base style is applied here; focused, hovered and pressed styles are
        // handled per interaction in renderLinks. Links whose styles or base style are null are
        // left unstyled.
        List ranges = source.getLinkAnnotations(0, source.getText().length());
        int size = ranges.size();
        for (int i = 0; i < size; i++) {
            AnnotatedString.Range range = (AnnotatedString.Range) ranges.get(i);
            TextLinkStyles styles = ((LinkAnnotation) range.getItem()).getStyles();
            if (!(styles == null || styles.getStyle() == null)) {
                builder.addStyle(styles.getStyle(), range.getStart(), range.getEnd());
            }
        }
        this.styledText = builder.toAnnotatedString();
        this.states = SnapshotStateKt.mutableStateListOf();
    }

    public final void renderLinks(int changed, Composer composer) {
        composer.startRestartGroup(1154651354);
        // Bit 4 means this handler differs from the previous composition and 2 means it is the
        // same, ORed with the caller's flags; the body is skipped only when those low bits read
        // exactly 2 and the composer allows skipping.
        int dirty = (composer.changedInstance(this) ? 4 : 2) | changed;
        if ((dirty & 3) != 2 || !composer.getSkipping()) {
            UriHandler uriOpener = (UriHandler) composer.consume(CompositionLocalsKt.getLocalUriHandler());
            AnnotatedString current = this.styledText;
            List ranges = current.getLinkAnnotations(0, current.getText().length());
            int size = ranges.size();
            for (int i2 = 0; i2 < size; i2++) {
                AnnotatedString.Range range = (AnnotatedString.Range) ranges.get(i2);
                int start = range.getStart();
                int end = range.getEnd();
                // A zero-length range has nothing to hit-test, so it only opens and closes an
                // empty group, which keeps the group structure stable.
                if (start != end) {
                    composer.startReplaceGroup(1383677450);
                    AnnotatedString shown = this.styledText;
                    MutableState resultState = this.layoutResult;
                    LayoutResult result = (LayoutResult) resultState.getValue();
                    TextLayoutInput input;
                    AnnotatedString laidOut;
                    if (result != null && (input = result.input) != null) {
                        laidOut = input.getText();
                    } else {
                        laidOut = null;
                    }
                    // A layout made for other text would give wrong glyph positions, so the path
                    // is built only when the laid-out text equals styledText.
                    boolean sameText = Intrinsics.areEqual(shown, laidOut);
                    PlatformPath path;
                    LayoutResult latest;
                    if (sameText && (latest = (LayoutResult) resultState.getValue()) != null) {
                        path = latest.getPathForRange(start, end);
                        Bounds firstBox = latest.getBoundingBox(start);
                        // The offset's x is the smaller left edge of the first and last character
                        // boxes when the range starts and ends on one line, else 0; y is the first
                        // box's top. Example: boxes with left 40 and 90 and top 20 on one line
                        // give (40, 20), negated below to (-40, -20).
                        Bounds lastBox = latest.getBoundingBox(end - 1);
                        // Flipping both sign bits negates the packed offset, moving the path to the origin
                        long offset = OffsetKt.Offset(latest.getLineForOffset(start) == latest.getLineForOffset(end) ? Math.min(lastBox.left, firstBox.left) : 0.0F, firstBox.top)
                                ^ 0x8000000080000000L;
                        Matrix matrix = path.matrix;
                        // The path's Matrix is allocated once and reset on later passes, so
                        // translations never accumulate between recompositions.
                        if (matrix == null) {
                            path.matrix = new Matrix();
                        } else {
                            matrix.reset();
                        }
                        Matrix matrix2 = path.matrix;
                        Intrinsics.checkNotNull(matrix2);
                        matrix2.setTranslate(PackedOffset.x(offset), PackedOffset.y(offset));
                        Matrix matrix3 = path.matrix;
                        Intrinsics.checkNotNull(matrix3);
                        // Transforming the path in place moves the range's top-left corner to (0,
                        // 0) before the path is wrapped as the clip shape.
                        path.path.transform(matrix3);
                    } else {
                        path = null;
                    }
                    // Without a matching layout there is no path, and the box is left unclipped.
                    ShapeLambda shape = path != null ? new ShapeLambda(26, path) : null;
                    Modifier modifier = Modifier.Companion;
                    if (shape != null) {
                        Modifier clipped = ClipKt.clip(modifier, shape);
                        if (clipped != null) {
                            modifier = clipped;
                        }
                    }
                    // One MutableInteractionSource is remembered per link and shared by hoverable,
                    // the clickable and the collector below, so all of them see the same hover and
                    // press events.
                    Object remembered = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (remembered == empty) {
                        remembered = InteractionSourceKt.MutableInteractionSource();
                        composer.updateRememberedValue(remembered);
                    }
                    MutableInteractionSource interactions = (MutableInteractionSource) remembered;
                    Modifier hoverModifier = HoverableKt.hoverable(modifier.then(new TextRangeLayoutModifier(new RangeLayoutLambda(this, start, end))), interactions, true);
                    PointerIcon.Companion.getClass();
                    Modifier linkModifier = SemanticsModifierKt.semantics(PointerIconKt.pointerHoverIcon(hoverModifier, PointerIcon.Companion.getHand(), false), false, SemanticsLambdas.LINK);
                    // The click handler is rebuilt only when this handler, the range or the
                    // UriHandler changes; otherwise the remembered one is reused.
                    boolean clickChanged = composer.changedInstance(this) | composer.changed(range) | composer.changedInstance(uriOpener);
                    Object onClick = composer.rememberedValue();
                    if (clickChanged || onClick == empty) {
                        onClick = new ClickHandlers(this, range, uriOpener, 7);
                        composer.updateRememberedValue(onClick);
                    }
                    BoxKt.Box(androidx.compose.foundation.FoundationCalls.combinedClickable(linkModifier, interactions, (Function0) onClick), composer, 0);
                    LinkAnnotation link = (LinkAnnotation) range.getItem();
                    TextLinkStyles styles = link.getStyles();
                    // A link with no style of any kind needs no interaction tracking, so it only
                    // gets an empty group.
                    if (styles == null || (styles.getStyle() == null && styles.getFocusedStyle() == null && styles.getHoveredStyle() == null && styles.getPressedStyle() == null)) {
                        composer.startReplaceGroup(1386435086);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1384566902);
                        Object stateValue = composer.rememberedValue();
                        if (stateValue == empty) {
                            stateValue = new InteractionState();
                            composer.updateRememberedValue(stateValue);
                        }
                        InteractionState interactionState = (InteractionState) stateValue;
                        Object collector = composer.rememberedValue();
                        if (collector == empty) {
                            collector = new InteractionCollector(interactionState, interactions, null);
                            composer.updateRememberedValue(collector);
                        }
                        Effects.launched(interactions, composer, (Function2) collector);
                        // Flag bits: 1 is hovered, 2 focused and 4 pressed; for example, a value
                        // of 5 means hovered and pressed.
                        boolean focused = (interactionState.flags.getIntValue() & 2) != 0;
                        IntState flags = interactionState.flags;
                        boolean hovered = (flags.getIntValue() & 1) != 0;
                        boolean pressed = (flags.getIntValue() & 4) != 0;
                        TextLinkStyles styles1 = link.getStyles();
                        SpanStyle style = styles1 != null ? styles1.getStyle() : null;
                        TextLinkStyles styles2 = link.getStyles();
                        SpanStyle focusedStyle = styles2 != null ? styles2.getFocusedStyle() : null;
                        TextLinkStyles styles3 = link.getStyles();
                        SpanStyle hoveredStyle = styles3 != null ? styles3.getHoveredStyle() : null;
                        TextLinkStyles styles4 = link.getStyles();
                        // The three flags and all four styles are keys, so the style effect
                        // restarts on any interaction or style change.
                        Object[] keys = {Boolean.valueOf(focused), Boolean.valueOf(hovered), Boolean.valueOf(pressed), style, focusedStyle, hoveredStyle, styles4 != null ? styles4.getPressedStyle() : null};
                        boolean stylesChanged = composer.changedInstance(this) | composer.changed(range);
                        Object styleUpdater = composer.rememberedValue();
                        if (stylesChanged || styleUpdater == empty) {
                            styleUpdater = new StyleLambdas(this, range, interactionState, 13);
                            composer.updateRememberedValue(styleUpdater);
                        }
                        // Shifting by 6 moves this handler's 4 or 2 bit to 256 or 128, the slot
                        // runEffect reads as changed or unchanged for this; the mask 896 keeps
                        // only that slot.
                        runEffect(keys, (Function1) styleUpdater, composer, (dirty << 6) & 896);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1386448974);
                    composer.endReplaceGroup();
                }
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Registers a restart lambda so the composer can rerun renderLinks alone with the same
            // changed flags.
            scope.updateScope(new RecomposeLambdas(this, changed, 19));
        }
    }

    public final void runEffect(Object[] keys, Function1 function1, Composer composer, int changed) {
        composer.startRestartGroup(-2083052099);
        int dirty;
        // If the caller gave no information about the callback (bits 16 to 64 clear), test it
        // here: 32 means changed and 16 means unchanged.
        if ((changed & 48) == 0) {
            dirty = (composer.changedInstance(function1) ? 32 : 16) | changed;
        } else {
            dirty = changed;
        }
        // Same test for this handler, using 256 for changed and 128 for unchanged.
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(this) ? 256 : 128;
        }
        // A movable group sized by the key count lets a varying number of keys be compared one by
        // one; any changed key sets bit 4.
        composer.startMovableGroup(-416686647, keys.length);
        boolean callbackChanged = false;
        for (Object obj : keys) {
            dirty |= composer.changedInstance(obj) ? 4 : 0;
        }
        composer.endMovableGroup();
        // With no key reported changed, bit 2 marks the keys as unchanged.
        if ((dirty & 14) == 0) {
            dirty |= 2;
        }
        // 146 is 2 + 16 + 128: keys, callback and handler all unchanged, so the body can be
        // skipped. Example: a changed key sets 4 instead of 2, so dirty & 147 no longer equals 146
        // and the effect runs.
        if ((dirty & 147) != 146 || !composer.getSkipping()) {
            // The callback followed by every key forms one key array for the effect, so a new
            // callback or any changed key counts as a different set.
            SpreadList spread = new SpreadList(4);
            ArrayList arrayList = spread.items;
            arrayList.add(function1);
            spread.addSpread(keys);
            Object[] array = arrayList.toArray(new Object[arrayList.size()]);
            // Bits 16 to 64 reading exactly 32 means the callback was reported changed, which
            // forces a new effect object below.
            if ((dirty & 112) == 32) {
                callbackChanged = true;
            }
            boolean invalid = composer.changedInstance(this) | callbackChanged;
            Object effect = composer.rememberedValue();
            if (invalid || effect == Composer.Companion.getEmpty()) {
                effect = new EffectLambdas(this, 27, function1);
                composer.updateRememberedValue(effect);
            }
            Effects.disposable(array, (Function1) effect, composer);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Registers a restart lambda carrying the same keys, callback and flags so runEffect
            // can rerun alone.
            scope.updateScope(new RestartWithArgsLambdas(this, keys, function1, changed, 8));
        }
    }
}
