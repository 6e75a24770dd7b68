package app.cache.image;

import com.mopub.volley.Response;
import com.mopub.volley.VolleyError;
import com.mopub.volley.toolbox.ImageLoader;

public class ImageErrorListener implements Response.ErrorListener {
    public final ImageLoader loader;
    public final String key;

    public ImageErrorListener(ImageLoader loader, String key) {
        this.loader = loader;
        this.key = key;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ImageLoader imageLoader = this.loader;
        String key = this.key;
        // Nothing is stored on error; removing the key hands the error over at most once, and a
        // null removal skips it.
        final ImageLoader.c_2 request = imageLoader.d.remove(key);
        if (request != null) {
            request.setError(error);
            imageLoader.a(key, request);
        }
    }
}
