/*
 * An abstract base class that also holds unrelated static helpers. The helpers cover array-range
 * comparison and printing, packed layout constraints, building a vector node tree, TLS-version and
 * media-type parsing, frame-clock lookup, corner-radius checks, lenient string formatting, color
 * alpha and window decor flags. The static helpers share no state. The instance methods load
 * typefaces through a temporary file, pick the font closest to regular weight and validate a
 * metadata buffer. Subclasses supply family and font-list loading and the two-argument decode.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.view.Window;
import androidx.compose.animation.SplineBasedFloatDecayAnimationSpec;
import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.animation.core.DecayAnimationSpecKt;
import androidx.compose.foundation.gestures.DefaultFlingBehavior;
import androidx.compose.foundation.gestures.ScrollableKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MonotonicFrameClock;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerHoverIconModifierElement;
import androidx.compose.ui.input.pointer.PointerIcon;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.ConstraintsKt;
import androidx.compose.ui.unit.Density;
import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontsContractCompat;
import androidx.core.view.WindowCompat;
import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.MetadataInputBuffer;

import okhttp3.TlsVersion;

import java.io.File;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;

import kotlin.jvm.internal.Intrinsics;

public abstract class FontUtils {

    public FontUtils() {
        new ConcurrentHashMap<>();
    }

    public static final void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns true only when length equals the list size and each of array[offset] through
     * array[offset + length - 1] equals the list element at the same position, compared
     * null-safely. The caller must keep offset + length within the array.
     */
    public static final boolean rangeEquals(Object[] array, int offset, int length, List other) {
        if (length == other.size()) {
            for (int i = 0; i < length; i++) {
                if (!Intrinsics.areEqual(array[offset + i], other.get(i))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public static final String rangeToString(Object[] array, int offset, int length, Collection self) {
        // The capacity is only a starting guess of about three characters per element.
        StringBuilder builder = new StringBuilder(length * 3 + 2);
        builder.append("[");
        for (int i = 0; i < length; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            Object element = array[offset + i];
            // The owning collection is printed as a marker rather than through its own toString,
            // which would otherwise recurse back into this method.
            if (element == self) {
                builder.append("(this Collection)");
            } else {
                builder.append(element);
            }
        }
        return builder.append("]").toString();
    }

    /**
     * Orientation 1 keeps width and height as they are; any other value swaps the axes. For
     * example, width 10..100 and height 20..200 with orientation 0 become width 20..200 and height
     * 10..100.
     */
    public static long orientConstraints(long constraints, int orientation) {
        return ConstraintsKt.Constraints(
                orientation == 1 ? ConstraintBits.minWidth(constraints) : ConstraintBits.minHeight(constraints),
                orientation == 1 ? ConstraintBits.maxWidth(constraints) : ConstraintBits.maxHeight(constraints),
                orientation == 1 ? ConstraintBits.minHeight(constraints) : ConstraintBits.minWidth(constraints),
                orientation == 1 ? ConstraintBits.maxHeight(constraints) : ConstraintBits.maxWidth(constraints));
    }

    /**
     * The minimum width is always 0. The minimum height is kept only when bit 4 of mask is set, so
     * mask 4 gives (0, maxW, minH, maxH) and mask 0 gives (0, maxW, 0, maxH).
     */
    public static long copyWithZeroMinWidth(long constraints, int mask) {
        return ConstraintsKt.Constraints(0, ConstraintBits.maxWidth(constraints),
                (mask & 4) != 0 ? ConstraintBits.minHeight(constraints) : 0, ConstraintBits.maxHeight(constraints));
    }

    /**
     * Walks the spec children in order and inserts each new node at the child's own index. Path
     * specs become path nodes with the spec's path data and fill, winding fill type and full fill
     * alpha. Group specs become group nodes with an empty name, unit scale and the spec's clip
     * path.
     */
    public static final void buildVectorGroup(VectorGroupNode group, VectorGroupSpec spec) {
        int size = spec.children.size();
        for (int i = 0; i < size; i++) {
            VectorNodeSpec child = (VectorNodeSpec) spec.children.get(i);
            if (child instanceof VectorPathSpec) {
                VectorPathNode pathNode = new VectorPathNode();
                VectorPathSpec pathSpec = (VectorPathSpec) child;
                pathNode.pathData = pathSpec.pathData;
                pathNode.pathDataDirty = true;
                pathNode.invalidate();
                PathHandle handle = pathNode.path;
                Path.FillType type = Path.FillType.WINDING;
                // The fill type is set on the underlying Android path held by the node's path
                // handle.
                handle.androidPath.setFillType(type);
                pathNode.invalidate();
                pathNode.invalidate();
                pathNode.fill = pathSpec.fill;
                pathNode.invalidate();
                pathNode.invalidate();
                pathNode.invalidate();
                pathNode.invalidate();
                pathNode.invalidate();
                pathNode.invalidate();
                pathNode.invalidate();
                pathNode.invalidate();
                pathNode.propsDirty = true;
                pathNode.invalidate();
                pathNode.fillAlpha = 1.0F;
                pathNode.propsDirty = true;
                pathNode.invalidate();
                pathNode.propsDirty = true;
                pathNode.invalidate();
                group.insertAt(i, pathNode);
            } else if (child instanceof VectorGroupSpec) {
                VectorGroupNode childGroup = new VectorGroupNode();
                VectorGroupSpec groupSpec = (VectorGroupSpec) child;
                childGroup.name = "";
                childGroup.invalidate();
                childGroup.transformDirty = true;
                childGroup.invalidate();
                childGroup.scaleX = 1.0F;
                childGroup.transformDirty = true;
                childGroup.invalidate();
                childGroup.scaleY = 1.0F;
                childGroup.transformDirty = true;
                childGroup.invalidate();
                childGroup.transformDirty = true;
                childGroup.invalidate();
                childGroup.transformDirty = true;
                childGroup.invalidate();
                childGroup.transformDirty = true;
                childGroup.invalidate();
                childGroup.transformDirty = true;
                childGroup.invalidate();
                childGroup.clipPathData = groupSpec.clipPathData;
                childGroup.clipDirty = true;
                childGroup.invalidate();
                // The child group is filled recursively before it is inserted, so each group is
                // complete when its parent receives it.
                buildVectorGroup(childGroup, groupSpec);
                group.insertAt(i, childGroup);
            }
        }
    }

    public static boolean objectsEqual(Object first, Object second) {
        // Null-safe: two nulls are equal, and a null first argument never reaches equals.
        return first == second || first != null && first.equals(second);
    }

    public static boolean mapEquals(Object other, Map map) {
        // Returns true for the same instance, or for any other Map whose entry set equals this
        // map's entry set.
        if (map == other) {
            return true;
        }
        if (other instanceof Map) {
            Map otherMap = (Map) other;
            return map.entrySet().equals(otherMap.entrySet());
        }
        return false;
    }

    /**
     * Two remembered slots are read in a fixed order. The decay spec is rebuilt when the density value
     * changes, and the fling behaviour is rebuilt whenever the decay spec instance changes.
     */
    public static DefaultFlingBehavior rememberFlingBehavior(Composer composer) {
        Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
        // composer.changed stores the density in a slot, so these slot reads must happen in this
        // fixed order on every composition.
        boolean densityChanged = composer.changed(density.getDensity());
        Object remembered = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // The empty sentinel means this slot has never been filled, which is the case on first
        // composition.
        if (densityChanged || remembered == empty) {
            SplineBasedFloatDecayAnimationSpec splineSpec = new SplineBasedFloatDecayAnimationSpec(density);
            remembered = DecayAnimationSpecKt.generateDecayAnimationSpec(splineSpec);
            composer.updateRememberedValue(remembered);
        }
        DecayAnimationSpec decaySpec = (DecayAnimationSpec) remembered;
        boolean decaySpecChanged = composer.changed(decaySpec);
        Object rememberedBehavior = composer.rememberedValue();
        if (decaySpecChanged || rememberedBehavior == empty) {
            rememberedBehavior = new DefaultFlingBehavior(decaySpec, ScrollableKt.getDefaultScrollMotionDurationScale());
            composer.updateRememberedValue(rememberedBehavior);
        }
        return (DefaultFlingBehavior) rememberedBehavior;
    }

    public static TlsVersion parseTlsVersion(String javaName) {
        // The switch narrows by hash code and each branch then confirms with equals, so a name
        // that only shares a hash code still reaches the exception.
        int hashCode = javaName.hashCode();
        if (hashCode != 79201641) {
            if (hashCode != 79923350) {
                switch (hashCode) {
                    case -503070503:
                        if (javaName.equals("TLSv1.1")) {
                            return TlsVersion.TLS_1_1;
                        }
                        break;
                    case -503070502:
                        if (javaName.equals("TLSv1.2")) {
                            return TlsVersion.TLS_1_2;
                        }
                        break;
                    case -503070501:
                        if (javaName.equals("TLSv1.3")) {
                            return TlsVersion.TLS_1_3;
                        }
                        break;
                    default:
                        break;
                }
            } else if (javaName.equals("TLSv1")) {
                return TlsVersion.TLS_1_0;
            }
        } else if (javaName.equals("SSLv3")) {
            return TlsVersion.SSL_3_0;
        }
        throw new IllegalArgumentException("Unexpected TLS version: ".concat(javaName));
    }

    public static MediaTypeValue parseMediaType(String s) {
        Matcher typeSubtype = MediaTypeValue.TYPE_SUBTYPE.matcher(s);
        // lookingAt anchors the type/subtype match at the start of the string but allows trailing
        // text, which is then parsed as parameters.
        if (!typeSubtype.lookingAt()) {
            String message = "No subtype found for: \"" + s + "\"";
            throw new IllegalArgumentException(message.toString());
        }
        String type = typeSubtype.group(1);
        Locale locale = Locale.US;
        type.toLowerCase(locale);
        String subtype = typeSubtype.group(2);
        subtype.toLowerCase(locale);
        ArrayList list = new ArrayList<>();
        Matcher parameter = MediaTypeValue.PARAMETER.matcher(s);
        int end = typeSubtype.end();
        while (end < s.length()) {
            // Restricting the matcher to the unparsed tail makes lookingAt require a parameter to
            // begin exactly where the previous match ended, so any gap raises the formatting
            // error.
            parameter.region(end, s.length());
            if (!parameter.lookingAt()) {
                String rest = s.substring(end);
                String message = "Parameter is not formatted correctly: \"" + rest + "\" for: \"" + s + "\"";
                throw new IllegalArgumentException(message.toString());
            }
            String name = parameter.group(1);
            // A match without a name is skipped: its text is consumed, but no pair is added.
            if (name == null) {
                end = parameter.end();
                continue;
            }
            String value = parameter.group(2);
            if (value == null) {
                // When group 2 is absent the value comes from group 3. What each group captures is
                // set by the PARAMETER pattern.
                value = parameter.group(3);
            } else if (TextUtil.startsWith(value, false, "'") && TextUtil.endsWith(value, false, "'")
                    && value.length() > 2) {
                // Strip single quotes around the value.
                value = value.substring(1, value.length() - 1);
            }
            // Names and values alternate in one list, so two parameters give four entries: name,
            // value, name, value.
            list.add(name);
            list.add(value);
            end = parameter.end();
        }
        return new MediaTypeValue((String[]) list.toArray(new String[0]), s);
    }

    public static final MonotonicFrameClock monotonicFrameClock(CoroutineCtx context) {
        // The clock is found by key in the coroutine context. A context without one is an error
        // rather than a null result.
        MonotonicFrameClock clock = (MonotonicFrameClock) context.get(SharedConstants.FRAME_CLOCK_KEY);
        if (clock == null) {
            throw new IllegalStateException("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext.");
        }
        return clock;
    }

    public static final Object getValue(PropertyStore store, PropertyKey key) {
        Object value = store.values.get(key);
        return value == null ? null : value;
    }

    public static final boolean isUniformCornerRadius(RoundedRectSpec rect) {
        // Returns true only when every corner's x and y radius equal the top-left x radius. For
        // example, all corners 8×8 gives true, and a top-right of 8×4 gives false.
        float radius = CornerRadiusBits.radiusX(rect.topLeftRadius);
        long topLeft = rect.topLeftRadius;
        if (radius == CornerRadiusBits.radiusY(topLeft)) {
            float radius1 = CornerRadiusBits.radiusX(topLeft);
            long topRight = rect.topRightRadius;
            if (radius1 == CornerRadiusBits.radiusX(topRight)
                    && CornerRadiusBits.radiusX(topLeft) == CornerRadiusBits.radiusY(topRight)) {
                float radius2 = CornerRadiusBits.radiusX(topLeft);
                long bottomRight = rect.bottomRightRadius;
                if (radius2 == CornerRadiusBits.radiusX(bottomRight)
                        && CornerRadiusBits.radiusX(topLeft) == CornerRadiusBits.radiusY(bottomRight)) {
                    float radius3 = CornerRadiusBits.radiusX(topLeft);
                    long bottomLeft = rect.bottomLeftRadius;
                    if (radius3 == CornerRadiusBits.radiusX(bottomLeft)
                            && CornerRadiusBits.radiusX(topLeft) == CornerRadiusBits.radiusY(bottomLeft)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static String lenientFormat(String template, Object... args) {
        int argIndex = 0;
        // The first pass replaces each argument in place with its string form, writing back into
        // the passed array. A null becomes "null", and a toString that throws is logged at WARNING
        // and replaced by a marker naming the class, identity hash and exception.
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg == null) {
                arg = "null";
            } else {
                try {
                    arg = arg.toString();
                } catch (Exception e) {
                    String objectToString = arg.getClass().getName() + "@"
                            + Integer.toHexString(System.identityHashCode(arg));
                    Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, "Exception during lenientFormat for " + objectToString, e);
                    arg = "<" + objectToString + " threw " + e.getClass().getName() + ">";
                }
            }
            args[i] = arg;
        }
        int length = template.length();
        int capacity = args.length * 16 + length;
        StringBuilder builder = new StringBuilder(capacity);
        int templateStart = 0;
        // The second pass fills successive "%s" placeholders. For example, template "a %s b" with
        // arguments 1 and 2 gives "a 1 b [2]", and "%s %s" with one argument gives "1 %s".
        for (; argIndex < args.length; argIndex++) {
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[argIndex]);
            // The 2 skips the two characters of the placeholder itself.
            templateStart = placeholderStart + 2;
        }
        builder.append(template, templateStart, template.length());
        // Arguments without a placeholder are appended in square brackets.
        if (argIndex < args.length) {
            builder.append(" [");
            builder.append(args[argIndex]);
            for (int i = argIndex + 1; i < args.length; i++) {
                builder.append(", ");
                builder.append(args[i]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    public static final long applyAlpha(long color, float alpha) {
        // A NaN alpha or one of at least 1 returns the color unchanged. Otherwise the existing
        // alpha is multiplied, so 0.5 applied to alpha 0.8 gives 0.4.
        return !Float.isNaN(alpha) && !(alpha >= 1.0F) ? ColorBits.copyAlpha(color, ColorBits.alpha(color) * alpha)
                : color;
    }

    public static Modifier pointerHoverIcon(Modifier modifier, PointerIcon icon) {
        return modifier.then(new PointerHoverIconModifierElement(icon, false));
    }

    public static final void clearRange(int from, int to, Object[] array) {
        // Clears slots from through to - 1. When from is not below to, nothing changes.
        for (; from < to; from++) {
            array[from] = null;
        }
    }

    public static void setDecorFitsSystemWindows(Window window, boolean decorFits) {
        // From API 30 the work is delegated to WindowCompat; older versions change the decor
        // view's flags directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(window, decorFits);
            return;
        }

        View decorView = window.getDecorView();
        int systemUiVisibility = decorView.getSystemUiVisibility();
        // 0x700: layout-stable, layout-hide-navigation and layout-fullscreen flags.
        if (decorFits) {
            // Fitting clears all three flags and not fitting sets them. Other visibility bits are
            // kept.
            systemUiVisibility &= ~0x700;
        } else {
            systemUiVisibility |= 0x700;
        }
        decorView.setSystemUiVisibility(systemUiVisibility);
    }

    public static final long copyConstraints(long constraints) {
        return ConstraintsKt.Constraints(ConstraintBits.minWidth(constraints), ConstraintBits.maxWidth(constraints),
                ConstraintBits.minHeight(constraints), ConstraintBits.maxHeight(constraints));
    }

    public Typeface createFromInputStream(Context context, InputStream inputStream) {
        // Typeface.createFromFile needs a path, so the stream is first copied to a temporary file.
        File tmpFile = TypefaceCompatUtil.getTempFile(context);
        if (tmpFile == null) {
            return null;
        }
        try {
            if (TypefaceCompatUtil.copyToFile(tmpFile, inputStream)) {
                return Typeface.createFromFile(tmpFile.getPath());
            }
            return null;
        } catch (RuntimeException er) {
            return null;
        } finally {
            // The file is deleted on every path, including after a successful load. Null is
            // returned when there is no temporary file, the copy fails or a RuntimeException is
            // thrown.
            tmpFile.delete();
        }
    }

    public FontsContractCompat.FontInfo findBestMatch(FontsContractCompat.FontInfo[] fonts) {
        FontsContractCompat.FontInfo bestMatch = null;
        int bestScore = Integer.MAX_VALUE;
        for (FontsContractCompat.FontInfo font : fonts) {
            // The score doubles the distance from weight 400 and adds 1 for italic. For example,
            // 400 italic scores 1 and 500 upright scores 200, so 400 italic wins. Only a strictly
            // lower score replaces the current best, so ties keep the earlier font, and an empty
            // array gives null.
            int score = Math.abs(font.getWeight() - 400) * 2 + (font.isItalic() ? 1 : 0);
            if (bestMatch == null || bestScore > score) {
                bestMatch = font;
                bestScore = score;
            }
        }
        return bestMatch;
    }

    public abstract Typeface createFromFamily(Context context, FontResourcesParserCompat.FontFamilyFilesResourceEntry family, Resources resources);

    public abstract Typeface createFromFonts(Context context, FontsContractCompat.FontInfo[] fonts);

    public Typeface createFromResourcesFile(Context context, Resources resources, int resId, String style) {
        // Uses the same temporary-file pattern as the stream loader, copying from the resource
        // instead.
        File tmpFile = TypefaceCompatUtil.getTempFile(context);
        if (tmpFile == null) {
            return null;
        }
        try {
            if (TypefaceCompatUtil.copyToFile(tmpFile, resources, resId)) {
                return Typeface.createFromFile(tmpFile.getPath());
            }
            return null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            tmpFile.delete();
        }
    }

    public Metadata decode(MetadataInputBuffer params) {
        ByteBuffer byteBuffer = params.data;
        // The buffer must sit at position 0 and be array-backed with array offset 0. This
        // condition is handed to requireArgument before the two-argument decode runs.
        AppHelpers.requireArgument(byteBuffer.position() == 0 && byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0);
        return decode(params, byteBuffer);
    }

    public abstract Metadata decode(MetadataInputBuffer params, ByteBuffer byteBuffer);

    public FontUtils(int i) {}
}
