package com.rennolio.commlib.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public class Base64Utils {

    /**
     * Decodes a Base64 image, plain or as a "data:image/...;base64," URI; null if it is no image.
     */
    public static Bitmap stringToBitmap(String string) {
        byte[] bytes = Base64.decode(string.substring(string.indexOf(',') + 1), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
