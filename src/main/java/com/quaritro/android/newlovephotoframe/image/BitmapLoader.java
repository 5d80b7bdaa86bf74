package com.quaritro.android.newlovephotoframe.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads photos picked from the gallery (content: URIs) or taken by the camera (file: URIs).
 */
public final class BitmapLoader {

    /**
     * Decodes the image at the URI; throws IOException when it can't be opened or decoded.
     */
    public static Bitmap loadBitmap(Context context, Uri uri) throws IOException {
        // openInputStream throws FileNotFoundException, an IOException, when the URI can't be
        // opened.
        InputStream in = context.getContentResolver().openInputStream(uri);
        try {
            // decodeStream returns null instead of throwing on data it can't decode, so null is
            // turned into IOException.
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Not an image: " + uri);
            }
            return bitmap;
        } finally {
            // The stream is closed on both paths, including after the IOException above.
            in.close();
        }
    }
}
