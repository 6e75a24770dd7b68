package app.cache;

import com.mopub.volley.CacheDispatcher;
import com.mopub.volley.Request;

public class CachePutTask implements Runnable {

    public final CacheDispatcher dispatcher;
    public final Request request;

    public CachePutTask(CacheDispatcher dispatcher, Request request) {
        this.dispatcher = dispatcher;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            // Re-set the interrupt flag, since catching InterruptedException clears it; the put is
            // then abandoned.
            dispatcher.g.put(request);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
