/*
 * Declares a drawing surface. Implementations draw arcs, circles, images, lines, paths, rectangles
 * and laid-out text, and expose the underlying Canvas, the area's size and center, and its layout
 * direction. Because it extends Density, callers can also convert between dp, sp and pixels while
 * drawing.
 */
package app.core;

import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.LayoutDirection;

public interface CanvasScope extends Density {
    /**
     * Colors, points, sizes and corner radii pass through these methods as raw long values, so a
     * caller must encode them the way the implementation reads them.
     */
    void drawArc(long color, float startAngle, float sweepAngle, long topLeft, long size, DrawStyle style);

    void drawCircle(float radius, long center, long color);

    void drawImage(ImageBitmap image, IntOffset dstOffset, float alpha, DrawStyle style, int filterQuality);

    void drawLine(long start, long end, long color, int blendMode);

    void drawPath(Path path, long color, DrawStyle style);

    void drawRect(long color, long topLeft, long size, long cornerRadius);

    void drawText(TextLayoutResult textLayoutResult, long color, long topLeft, long size, float alpha, ColorFilter colorFilter, int blendMode);

    Canvas getCanvas();

    long getCenter();

    LayoutDirection getLayoutDirection();

    long getSize();
}
