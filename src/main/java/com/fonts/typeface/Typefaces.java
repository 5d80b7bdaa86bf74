/*
 * Loads the editor's font files from the app's assets by name and keeps each resulting Typeface
 * for later calls. Every public accessor passes one fixed name to a single synchronized lookup.
 * That lookup reads fonts/<name>.ttf only when the shared map has no entry for the name yet, so
 * repeated calls from any thread return the same instance.
 */
package com.fonts.typeface;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * The typefaces of the text editor, each read once from assets/fonts/&lt;name&gt;.ttf and then kept.
 */
public final class Typefaces {
    /**
     * Keyed by the bare font name, such as "echo". It is read and written only inside the
     * synchronized get, so the class lock guards it.
     */
    private static final Map<String, Typeface> cache = new HashMap<>();

    /**
     * The first call for a name builds the Typeface and stores it, and later calls return that
     * stored object. EditorTest relies on this when it asserts that the text field's typeface is
     * the same object as Typefaces.echo.
     */
    private static synchronized Typeface get(Context context, String name) {
        Typeface typeface = cache.get(name);
        if (typeface == null) {
            // The name becomes an asset path: "echo" gives "fonts/echo.ttf".
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + name + ".ttf");
            // Storing the result before returning means the next call for this name skips the
            // asset read.
            cache.put(name, typeface);
        }
        return typeface;
    }

    /**
     * Each accessor only fixes the asset name, so a new font needs its .ttf under fonts/ and one
     * more method like these.
     */
    public static Typeface alpha(Context context) {
        return get(context, "alpha");
    }

    public static Typeface bravo(Context context) {
        return get(context, "bravo");
    }

    public static Typeface charlie(Context context) {
        return get(context, "charlie");
    }

    public static Typeface delta(Context context) {
        return get(context, "delta");
    }

    public static Typeface echo(Context context) {
        return get(context, "echo");
    }

    public static Typeface foxtrot(Context context) {
        return get(context, "foxtrot");
    }

    public static Typeface golf(Context context) {
        return get(context, "golf");
    }

    public static Typeface hotel(Context context) {
        return get(context, "hotel");
    }

    public static Typeface india(Context context) {
        return get(context, "india");
    }

    public static Typeface juliett(Context context) {
        return get(context, "juliett");
    }

    public static Typeface kilo(Context context) {
        return get(context, "kilo");
    }

    public static Typeface lima(Context context) {
        return get(context, "lima");
    }

    public static Typeface mike(Context context) {
        return get(context, "mike");
    }

    public static Typeface november(Context context) {
        return get(context, "november");
    }

    public static Typeface oscar(Context context) {
        return get(context, "oscar");
    }

    public static Typeface papa(Context context) {
        return get(context, "papa");
    }

    public static Typeface quebec(Context context) {
        return get(context, "quebec");
    }

    public static Typeface romeo(Context context) {
        return get(context, "romeo");
    }

    public static Typeface sierra(Context context) {
        return get(context, "sierra");
    }

    public static Typeface tango(Context context) {
        return get(context, "tango");
    }

    public static Typeface uniform(Context context) {
        return get(context, "uniform");
    }

    public static Typeface victor(Context context) {
        return get(context, "victor");
    }

    public static Typeface whiskey(Context context) {
        return get(context, "whiskey");
    }

    public static Typeface xray(Context context) {
        return get(context, "xray");
    }

    public static Typeface yankee(Context context) {
        return get(context, "yankee");
    }
}
