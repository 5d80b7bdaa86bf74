package jp.co.cyberagent.android.gpuimage.a;

import jp.co.cyberagent.android.gpuimage.f;

/**
 * Holds a lookup table built once in the static initializer; index 0 maps to 4, indexes 1 to 3 map
 * to themselves, and slots stay 0 otherwise.
 */
final class b {
    static final int[] a;

    static {
        f.a();
        a = new int[4];

        // Each slot is only filled when the matching constant of f exists.
        try {
            int probe = f.b;
            a[1] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        // Each probe is guarded separately so one absent field leaves only its own slot at 0.
        try {
            int probe = f.c;
            a[2] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            int probe = f.d;
            a[3] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            int probe = f.a;
            a[0] = 4;
        } catch (NoSuchFieldError ignored) {
        }

    }
}
