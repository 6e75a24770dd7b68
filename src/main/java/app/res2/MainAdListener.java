package app.res2;

import com.zalneza.allvideoeditor.Mainactivity;

public class MainAdListener extends g.h.c.b.a.c_2 {
    public final Mainactivity activity;

    public MainAdListener(Mainactivity activity) {
        this.activity = activity;
    }
}
