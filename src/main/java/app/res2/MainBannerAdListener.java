/*
 * AdListener subclass holding a Mainactivity reference; it overrides no callbacks, so each ad
 * event falls back to AdListener's default handling.
 */
package app.res2;

import com.google.android.gms.ads.AdListener;
import com.zalneza.allvideoeditor.Mainactivity;

public class MainBannerAdListener extends AdListener {
    public final Mainactivity activity;

    public MainBannerAdListener(Mainactivity activity) {
        this.activity = activity;
    }
}
