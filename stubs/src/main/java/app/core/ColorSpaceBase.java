package app.core;

/**
 * Stand-in for compose ui-graphics' colorspace.ColorSpace (toXyz = toXy, normalize = toZ, fromXyz = xyzaToColor);
 * id is the real colour space's id.
 */
public abstract class ColorSpaceBase {
    public final long model;
    public final String name;
    public final int id;

    public ColorSpaceBase(long model, String name, int id) {
        this.model = model;
        this.name = name;
        this.id = id;
    }

    public abstract float getMaxValue(int component);

    public abstract float getMinValue(int component);

    public abstract long toXyz(float first, float second, float third);

    public abstract float normalize(float first, float second, float third);

    public abstract long fromXyz(float x, float y, float z, float alpha, ColorSpaceBase target);
}
