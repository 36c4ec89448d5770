package app;

import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Tracks link ranges in a styled text and renders a clickable, styled region for each one.
 */
public final class TextLinkHandler {
    public final StyledText text;
    public final StateHolder layoutResult;
    public StyledText styledText;
    public final StateList states;

    public TextLinkHandler(StyledText source) {
        this.text = source;
        this.layoutResult = States.mutableStateOf(null, EqualityPolicy.STRUCTURAL);
        StyledTextBuilder builder = new StyledTextBuilder(source);
        // Bakes every link's base style into styledText once; hover, focus and press styles are
        // applied later as interaction changes.
        List ranges = source.linkRanges(source.content.length());
        int size = ranges.size();
        for (int i = 0; i < size; i++) {
            StyledRange range = (StyledRange) ranges.get(i);
            LinkStyles styles = ((TextLink) range.item).styles();
            if (!(styles == null || styles.style == null)) {
                builder.addStyle(styles.style, range.start, range.end);
            }
        }
        this.styledText = builder.build();
        this.states = new StateList();
    }

    public final void renderLinks(int changed, Composer composer) {
        composer.startRestartGroup(1154651354);
        // Bit 4 means this instance changed, bit 2 means unchanged; the body is skipped only when
        // nothing changed and the composer is skipping.
        int dirty = (composer.changedInstance(this) ? 4 : 2) | changed;
        if ((dirty & 3) != 2 || !composer.getSkipping()) {
            UriOpener uriOpener = (UriOpener) composer.consume(Locals.uriOpener);
            StyledText current = this.styledText;
            List ranges = current.linkRanges(current.content.length());
            int size = ranges.size();
            for (int i2 = 0; i2 < size; i2++) {
                StyledRange range = (StyledRange) ranges.get(i2);
                int start = range.start;
                int end = range.end;
                // An empty range gets an empty replace group, so the group structure stays stable
                // between recompositions.
                if (start != end) {
                    composer.startReplaceGroup(1383677450);
                    StyledText shown = this.styledText;
                    StateHolder resultState = this.layoutResult;
                    LayoutResult result = (LayoutResult) resultState.getValue();
                    LayoutInput input;
                    StyledText laidOut;
                    if (result != null && (input = result.input) != null) {
                        laidOut = input.text;
                    } else {
                        laidOut = null;
                    }
                    // The layout is only used if it was produced for the text now shown; otherwise
                    // there is no clip path until layout catches up.
                    boolean sameText = Checks.areEqual(shown, laidOut);
                    PlatformPath path;
                    LayoutResult latest;
                    if (sameText && (latest = (LayoutResult) resultState.getValue()) != null) {
                        path = latest.getPathForRange(start, end);
                        Bounds firstBox = latest.getBoundingBox(start);
                        // end is exclusive, so end - 1 is the range's last character.
                        Bounds lastBox = latest.getBoundingBox(end - 1);
                        // Flipping both sign bits negates the packed offset, moving the path to the origin
                        long offset = Offsets.of(latest.getLineForOffset(start) == latest.getLineForOffset(end) ? Math.min(lastBox.left, firstBox.left) : 0.0F, firstBox.top)
                                ^ 0x8000000080000000L;
                        Matrix matrix = path.matrix;
                        // The path's matrix is created lazily and reset before reuse, so
                        // translations never accumulate.
                        if (matrix == null) {
                            path.matrix = new Matrix();
                        } else {
                            matrix.reset();
                        }
                        Matrix matrix2 = path.matrix;
                        Checks.checkNotNull(matrix2);
                        matrix2.setTranslate(PackedOffset.x(offset), PackedOffset.y(offset));
                        Matrix matrix3 = path.matrix;
                        Checks.checkNotNull(matrix3);
                        path.path.transform(matrix3);
                    } else {
                        path = null;
                    }
                    ShapeLambda shape = path != null ? new ShapeLambda(26, path) : null;
                    UiModifier modifier = UiModifiers.EMPTY;
                    if (shape != null) {
                        UiModifier clipped = Factories.clip(modifier, shape);
                        if (clipped != null) {
                            modifier = clipped;
                        }
                    }
                    Object remembered = composer.rememberedValue();
                    EmptyMarker empty = ComposerDefaults.EMPTY;
                    if (remembered == empty) {
                        remembered = new InteractionTracker();
                        composer.updateRememberedValue(remembered);
                    }
                    InteractionTracker interactions = (InteractionTracker) remembered;
                    UiModifier hoverModifier = androidx.compose.foundation.a.h(modifier.then(new TextRangeLayoutModifier(new RangeLayoutLambda(this, start, end))), interactions);
                    PointerIcons.INSTANCE.getClass();
                    UiModifier linkModifier = Semantics.semantics(PointerModifiers.pointerIcon(hoverModifier, Checks.handPointerIcon), false, SemanticsLambdas.LINK);
                    // The click handler is recreated only when this handler, the range or the URI
                    // opener changes.
                    boolean clickChanged = composer.changedInstance(this) | composer.changed(range) | composer.changedInstance(uriOpener);
                    Object onClick = composer.rememberedValue();
                    if (clickChanged || onClick == empty) {
                        onClick = new ClickHandlers(this, range, uriOpener, 7);
                        composer.updateRememberedValue(onClick);
                    }
                    Boxes.layoutBox(androidx.compose.foundation.a.f(linkModifier, interactions, (Function0) onClick), composer, 0);
                    TextLink link = (TextLink) range.item;
                    LinkStyles styles = link.styles();
                    // Links with no styles at all skip the interaction tracking and style effect
                    // entirely.
                    if (styles == null || (styles.style == null && styles.focusedStyle == null && styles.hoveredStyle == null && styles.pressedStyle == null)) {
                        composer.startReplaceGroup(1386435086);
                        composer.end(false);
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
                        Effects.launched(interactions, composer, (SuspendFunction2) collector);
                        // Interaction flags: 1 is hovered, 2 is focused, 4 is pressed.
                        boolean focused = (interactionState.flags.getIntValue() & 2) != 0;
                        IntState flags = interactionState.flags;
                        boolean hovered = (flags.getIntValue() & 1) != 0;
                        boolean pressed = (flags.getIntValue() & 4) != 0;
                        LinkStyles styles1 = link.styles();
                        TextStyleSpan style = styles1 != null ? styles1.style : null;
                        LinkStyles styles2 = link.styles();
                        TextStyleSpan focusedStyle = styles2 != null ? styles2.focusedStyle : null;
                        LinkStyles styles3 = link.styles();
                        TextStyleSpan hoveredStyle = styles3 != null ? styles3.hoveredStyle : null;
                        LinkStyles styles4 = link.styles();
                        // The style effect restarts whenever any interaction flag or any of the
                        // four styles changes.
                        Object[] keys = {Boolean.valueOf(focused), Boolean.valueOf(hovered), Boolean.valueOf(pressed), style, focusedStyle, hoveredStyle, styles4 != null ? styles4.pressedStyle : null};
                        boolean stylesChanged = composer.changedInstance(this) | composer.changed(range);
                        Object styleUpdater = composer.rememberedValue();
                        if (stylesChanged || styleUpdater == empty) {
                            styleUpdater = new StyleLambdas(this, range, interactionState, 13);
                            composer.updateRememberedValue(styleUpdater);
                        }
                        runEffect(keys, (Function1) styleUpdater, composer, (dirty << 6) & 896);
                        composer.end(false);
                    }
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(1386448974);
                    composer.end(false);
                }
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RecomposeLambdas(this, changed, 19);
        }
    }

    /**
     * Runs function1 as a disposable effect keyed on the callback and every key, and restarts it
     * when any of them changes.
     */
    public final void runEffect(Object[] keys, Function1 function1, Composer composer, int changed) {
        composer.startRestartGroup(-2083052099);
        int dirty;
        // Bits 48 hold the callback's status and bits 384 hold this instance's status; a zero
        // field means the caller left the check to this method.
        if ((changed & 48) == 0) {
            dirty = (composer.changedInstance(function1) ? 32 : 16) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(this) ? 256 : 128;
        }
        // The keys go in a movable group sized by their count, so a changing number of keys does
        // not misalign remembered slots.
        composer.startMovableGroup(-416686647, keys.length);
        boolean callbackChanged = false;
        for (Object obj : keys) {
            dirty |= composer.changedInstance(obj) ? 4 : 0;
        }
        composer.end(false);
        if ((dirty & 14) == 0) {
            dirty |= 2;
        }
        // Mask 147 covers all parameter fields; 146 means every one is unchanged, and only then
        // may the body be skipped.
        if ((dirty & 147) != 146 || !composer.getSkipping()) {
            SpreadList spread = new SpreadList(4);
            ArrayList arrayList = spread.items;
            arrayList.add(function1);
            spread.addSpread(keys);
            Object[] array = arrayList.toArray(new Object[arrayList.size()]);
            // A value of 32 in the callback field means the callback changed, which forces a new
            // effect.
            if ((dirty & 112) == 32) {
                callbackChanged = true;
            }
            boolean invalid = composer.changedInstance(this) | callbackChanged;
            Object effect = composer.rememberedValue();
            if (invalid || effect == ComposerDefaults.EMPTY) {
                effect = new EffectLambdas(this, 27, function1);
                composer.updateRememberedValue(effect);
            }
            Effects.disposable(array, (Function1) effect, composer);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RestartWithArgsLambdas(this, keys, function1, changed, 8);
        }
    }
}
