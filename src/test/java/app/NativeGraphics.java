/*
 * Copies a tiny bitmap's pixels into a direct buffer so that Robolectric's native pixel setup
 * happens on the calling thread.
 */
package app;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/**
 * Robolectric's native graphics set up their buffer classes on the first thread that copies pixels;
 * when that is a Glide worker, the JVM aborts. Screens that load images through Glide call this on
 * the test's own thread first.
 */
public final class NativeGraphics {

    public static void ready() {
        // A 2×2 ARGB_8888 bitmap is 16 bytes, exactly the buffer's size, so the copy has room for
        // every pixel.
        Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocateDirect(16));
    }
}
