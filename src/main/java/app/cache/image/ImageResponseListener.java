package app.cache.image;

import android.graphics.Bitmap;

import com.mopub.volley.Response;
import com.mopub.volley.toolbox.ImageLoader;

public class ImageResponseListener implements Response.Listener<Bitmap> {
    public final ImageLoader loader;
    public final String key;

    public ImageResponseListener(ImageLoader loader, String key) {
        this.loader = loader;
        this.key = key;
    }

    @Override
    public void onResponse(Bitmap bitmap) {
        ImageLoader imageLoader = this.loader;
        String key = this.key;
        imageLoader.c.putBitmap(key, bitmap);

        // Removing the key hands the bitmap over at most once; when the removal yields null, only
        // the putBitmap call above takes effect.
        final ImageLoader.c_2 request = imageLoader.d.remove(key);
        if (request != null) {
            request.b = bitmap;
            imageLoader.a(key, request);
        }
    }
}
