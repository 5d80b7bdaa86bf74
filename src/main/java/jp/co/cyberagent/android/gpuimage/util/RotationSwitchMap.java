/*
 * Builds a four-slot int table that gives the Rotation constants fixed case numbers: slots 1, 2
 * and 3 get 1, 2 and 3 for the 90, 180 and 270 constants, and slot 0 gets 4 for NORMAL.
 */
package jp.co.cyberagent.android.gpuimage.util;

import jp.co.cyberagent.android.gpuimage.Rotation;

final class RotationSwitchMap {
    static final int[] a;

    static {
        // Calling values() initialises the Rotation class before any constant is read. A constant
        // absent at run time leaves its slot at 0.
        Rotation.values();
        a = new int[4];

        // Each slot is only filled when the matching constant of Rotation exists.
        try {
            Rotation probe = Rotation.ROTATION_90;
            a[1] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            Rotation probe = Rotation.ROTATION_180;
            a[2] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            Rotation probe = Rotation.ROTATION_270;
            a[3] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            Rotation probe = Rotation.NORMAL;
            a[0] = 4;
        } catch (NoSuchFieldError ignored) {
        }

    }
}
