/*
 * Builds the matrix that maps a view's local coordinates to window coordinates. transform resets
 * the output to identity and recurses to the topmost View ancestor first, so each parent's
 * transform is composed before its child's. At each level the view's scroll is undone, then its
 * left/top offset is applied (for the root, its location in the window), then its own
 * transformation matrix if that is not identity. The matrix field is scratch space overwritten at
 * every step.
 */
package app.core;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import java.util.ArrayList;

public final class ViewToWindowTransform implements ViewTransform {
    public final int[] windowLocation;
    public final float[] matrix;

    /**
     * The two lists are read in parallel, and the size comes from the first, so the second must be
     * at least as long.
     */
    public ViewToWindowTransform(ArrayList arrayList, ArrayList arrayList2) {
        int size = arrayList.size();
        this.windowLocation = new int[size];
        this.matrix = new float[size];
        for (int i = 0; i < size; i++) {
            windowLocation[i] = ((Integer) arrayList.get(i)).intValue();
            matrix[i] = ((Float) arrayList2.get(i)).floatValue();
        }
    }

    @Override
    public final void transform(View view, float[] fArr) {
        FloatMatrix.setIdentity(fArr);
        transformRecursive(view, fArr);
    }

    public final void transformRecursive(View view, float[] fArr) {

        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            transformRecursive((View) parent, fArr);
            float dx = -(float) view.getScrollX();
            float dy = -(float) view.getScrollY();
            FloatMatrix.setIdentity(matrix);
            FloatMatrix.translate(matrix, dx, dy);
            Utils.multiply(fArr, matrix);

            float left = view.getLeft();
            float top = view.getTop();
            FloatMatrix.setIdentity(matrix);
            FloatMatrix.translate(matrix, left, top);
            Utils.multiply(fArr, matrix);
        } else {
            int[] iArr = windowLocation;
            // getLocationInWindow writes x and y into the first two slots, so windowLocation must
            // hold at least two ints.
            view.getLocationInWindow(iArr);

            float dx = -(float) view.getScrollX();
            float dy = -(float) view.getScrollY();
            FloatMatrix.setIdentity(matrix);
            FloatMatrix.translate(matrix, dx, dy);
            Utils.multiply(fArr, matrix);

            float left = iArr[0];
            float top = iArr[1];
            FloatMatrix.setIdentity(matrix);
            FloatMatrix.translate(matrix, left, top);
            Utils.multiply(fArr, matrix);
        }

        // This local hides the matrix field, which is why the field is named through this below.
        Matrix matrix = view.getMatrix();
        if (!matrix.isIdentity()) {
            MatrixConversions.copyInto(matrix, this.matrix);
            Utils.multiply(fArr, this.matrix);
        }
    }

    public ViewToWindowTransform(int i, int i2) {
        this.windowLocation = new int[]{i, i2};

        this.matrix = new float[]{0.0f, 1.0f};
    }

    public ViewToWindowTransform(int i, int i2, int i3) {
        this.windowLocation = new int[]{i, i2, i3};
        this.matrix = new float[]{0.0f, 0.5f, 1.0f};
    }

    public ViewToWindowTransform(float[] fArr) {
        this.matrix = fArr;
        this.windowLocation = new int[2];
    }
}
