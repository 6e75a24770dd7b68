/*
 * Checks that tapping a category still opens that category's video screen when an interstitial
 * load has already been made and got nothing. The test clears the ad manager's static instance,
 * loads an interstitial against a bare activity and drains the main looper so the load finishes.
 * It then clicks a one-row category list and reads the started intent from the activity's
 * Robolectric shadow.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import app.NativeGraphics;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.welrelor.videoplayer.kimemastervideoeditor.AllModel.TeluguCategory;
import com.welrelor.videoplayer.kimemastervideoeditor.KimeMaster.KimeMasterVideo;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.adapter.CategoryAdapter;
import app.ui.adapter.CategoryClickListener;

@RunWith(RobolectricTestRunner.class)
public class ShowInterstitialTest {

    @Test
    public void screenOpensWhenNoAdIsThere() {
        NativeGraphics.ready();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // As after the splash screen: an interstitial was requested and got no fill.
        AdManager.instance = null;
        AdManager.getInstance().loadInterstitial(activity);
        shadowOf(Looper.getMainLooper()).idle();

        ArrayList<TeluguCategory> categories = new ArrayList<>();
        // An anonymous subclass gives the row a title without filling the rest of the model; the
        // same title must come back as the "name" extra.
        categories.add(new TeluguCategory() {
            @Override
            public String getCategory() {
                return "Love";
            }
        });
        new CategoryClickListener(new CategoryAdapter(activity, categories), 0).onClick(null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(KimeMasterVideo.class.getName(), next.getComponent().getClassName());
        assertEquals("Love", next.getStringExtra("name"));
    }
}
