// Stand-in for GPUImage (jp.co.cyberagent.android.gpuimage): only its four rotation constants.
package jp.co.cyberagent.android.gpuimage;

/**
 * Rotations of an image, each a number of quarter turns.
 */
public final class f {

    public static final int a = 0;
    public static final int b = 1;
    public static final int c = 2;
    public static final int d = 3;

    /** All four rotations, in order. */
    public static int[] a() {
        return new int[] {a, b, c, d};
    }
}
