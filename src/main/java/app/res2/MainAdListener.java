/*
 * AdListener subclass holding a Mainactivity reference; it overrides no callbacks, so every ad
 * event gets AdListener's default behaviour.
 */
package app.res2;

import com.google.android.gms.ads.AdListener;
import com.zalneza.allvideoeditor.Mainactivity;

public class MainAdListener extends AdListener {
    public final Mainactivity activity;

    public MainAdListener(Mainactivity activity) {
        this.activity = activity;
    }
}
