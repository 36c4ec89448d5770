/*
 * Converts a CIE XYZ color, with white at 100, to an opaque Android color int. A fixed matrix
 * gives linear RGB, the sRGB transfer curve encodes each channel, and each channel is scaled to
 * 0–255, rounded and clamped.
 */
package app.core;

import android.graphics.Color;

public abstract class ColorConverter {

    private static final ThreadLocal<double[]> threadLocalTempDouble3Array = new ThreadLocal<>();

    /** Converts CIE XYZ values (white point scaled to 100) to an sRGB color int, clamping each channel. */
    public static int xyzToArgb(double x, double y, double z) {
        // Rows of the XYZ-to-linear-sRGB matrix, divided by 100 so that D65 white (95.047, 100,
        // 108.883) maps close to 1.0 in each channel.
        double r = (((x * 3.2406) + (y * -1.5372)) + (z * -0.4986)) / 100.0d;
        double g = (((x * -0.9689) + (y * 1.8758)) + (z * 0.0415)) / 100.0d;
        double b = ((x * 0.0557) + (y * -0.204d)) + (z * 1.057d);
        double b2 = b / 100.0d;
        // Values above 0.0031308 get 1.055·v^(1/2.4) − 0.055; smaller values, negatives included,
        // use the linear 12.92 segment.
        double b3 = b2 > 0.0031308d ? (Math.pow(b2, 0.4166666666666667d) * 1.055d) - 0.055d : b2 * 12.92d;
        double r2 = r > 0.0031308d ? (Math.pow(r, 0.4166666666666667d) * 1.055d) - 0.055d : r * 12.92d;
        double g2 = g > 0.0031308d ? (Math.pow(g, 0.4166666666666667d) * 1.055d) - 0.055d : g * 12.92d;
        int ir = (int) Math.round(255.0d * r2);
        if (ir < 0) {
            ir = 0;
        } else if (ir >= 255) {
            ir = 255;
        }
        int ig = (int) Math.round(255.0d * g2);
        if (ig < 0) {
            ig = 0;
        } else if (ig >= 255) {
            ig = 255;
        }
        int ib = (int) Math.round(255.0d * b3);
        // Blue is clamped through early returns, not through a reassigned variable.
        if (ib < 0) {
            return Color.rgb(ir, ig, 0);
        }
        if (ib < 255) {
            return Color.rgb(ir, ig, ib);
        }
        return Color.rgb(ir, ig, 255);
    }
}
