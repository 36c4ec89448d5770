package app.core;

import app.core.P9;
import app.core.RF;
import app.core.RN;
import app.core.T3;
import app.core.m4;
import app.core.m6;
import app.core.xW;

/**
 * Points, sizes and colours are passed as single long values rather than objects.
 */
public interface CanvasScope extends DrawScopeBase {
    void drawArc(long color, float startAngle, float sweepAngle, long topLeft, long size, RN style);

    void drawCircle(float radius, long center, long color);

    void drawImage(xW image, ImageOffset dstOffset, float alpha, RN style, int filterQuality);

    void drawLine(long start, long end, long color, int blendMode);

    void drawPath(m4 path, long color, RN style);

    void drawRect(long color, long topLeft, long size, long cornerRadius);

    void drawText(T3 textLayoutResult, long color, long topLeft, long size, float alpha, P9 colorFilter, int blendMode);

    m6 getCanvas();

    long getCenter();

    RF getLayoutDirection();

    long getSize();
}
