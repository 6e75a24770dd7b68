package app.res2;

import com.zalneza.allvideoeditor.Mainactivity;

public class MainBannerAdListener extends g.h.c.b.a.c_2 {
    public final Mainactivity activity;

    public MainBannerAdListener(Mainactivity activity) {
        this.activity = activity;
    }
}
