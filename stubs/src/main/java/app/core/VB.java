package app.core;

import android.content.Context;

import coil.request.ImageRequest;
import coil.size.Precision;
import coil.target.ImageViewTarget;

/** Stand-in for coil's ImageRequest.Builder (R8 name VB): c = data, d = target, h_2 = precision, b() = target set, a() = build(). */
public final class VB {
    private final ImageRequest.Builder builder;
    public Object c;
    public ImageViewTarget d;
    public Precision h_2;

    public VB(Context context) {
        this.builder = new ImageRequest.Builder(context);
    }

    /** Data and target go to the real builder; its target() resets the resolved values. */
    public void b() {
        builder.data(c);
        builder.target(d);
    }

    public ImageRequest a() {
        builder.data(c);
        if (h_2 != null) {
            builder.precision(h_2);
        }
        return builder.build();
    }
}
