/*
 * Walks from the splash screen to the home screen and through every entry the home offers. A fixed
 * ANDROID_ID is set before the splash starts so the stored device id can be checked. The splash's
 * hand-off is reached by advancing the main looper's clock instead of waiting. Home then fetches
 * its app list and registers against ContentServer, each banner tile and menu entry is clicked and
 * checked with assertOpens, and the back dialog is exercised last.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.welrelor.videoplayer.kimemastervideoeditor.HDPlayer.ActivityLocalVideoList;
import com.welrelor.videoplayer.kimemastervideoeditor.KimeMaster.HomeActivity;
import com.welrelor.videoplayer.kimemastervideoeditor.KimeMaster.KimeMasterActivity;
import com.welrelor.videoplayer.kimemastervideoeditor.R;
import com.welrelor.videoplayer.kimemastervideoeditor.ShortVideoActivity.ShortVideoActivity;
import com.welrelor.videoplayer.kimemastervideoeditor.WelreLor.ActivityLyricalVideoTemplate;
import com.welrelor.videoplayer.kimemastervideoeditor.WelreLor.MyWorkActivity;
import com.welrelor.videoplayer.kimemastervideoeditor.WelreLor.SplashScreenActivity;
import com.zalneza.allvideoeditor.Mainactivity;

import app.NativeGraphics;
import contentserver.ContentServer;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashToHomeTest {

    @Test
    public void splashOpensHomeWhichRegistersAndOpensEachScreen() throws Exception {
        NativeGraphics.ready();
        ContentServer.start();
        // Set before any screen starts, so the registration reads "device-1", checked against the
        // "deviceId" preference below.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Advances the main looper's clock by four seconds so work the splash scheduled within
        // that delay runs at once.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());

        // Built from the intent the splash sent, so any extras it carried reach the home screen.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        SharedPreferences prefs = activity.getSharedPreferences("UserId", 0);
        // Polls both the static app list and the stored "secret"; it stops when both are present
        // or after about ten seconds of 50 ms rounds.
        for (int i = 0; i < 200 && (HomeActivity.moreAppList.isEmpty() || prefs.getString("secret", null) == null); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(HomeActivity.moreAppList.isEmpty());
        assertNotNull(prefs.getString("Id", null));
        assertEquals("device-1", prefs.getString("deviceId", null));

        ViewPager pager = activity.findViewById(R.id.bannerPager);
        // Banner pages 0, 1 and 2 must open these screens in this order; instantiateItem builds
        // each page's view directly, so the pager never has to be swiped.
        Class<?>[] tiles = {KimeMasterActivity.class, ActivityLyricalVideoTemplate.class, ShortVideoActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            ((View) pager.getAdapter().instantiateItem(pager, i)).performClick();
            assertOpens(activity, tiles[i]);
        }
        int[] entries = {R.id.tvMyWork, R.id.tvHdPlayer, R.id.tvVideoTools};
        Class<?>[] screens = {MyWorkActivity.class, ActivityLocalVideoList.class, Mainactivity.class};
        for (int i = 0; i < entries.length; i++) {
            activity.findViewById(entries[i]).performClick();
            assertOpens(activity, screens[i]);
        }

        // Back asks before closing and lists the other apps; a row opens the app's link.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.dialog.isShowing());
        assertEquals(HomeActivity.moreAppList.size(), activity.moreApps.getAdapter().getItemCount());
        // Measuring and laying out the list gives it a size so it creates row views; without them
        // findViewHolderForAdapterPosition has no row to return.
        activity.moreApps.measure(0, 0);
        activity.moreApps.layout(0, 0, 480, 200);
        activity.moreApps.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(HomeActivity.moreAppList.get(2).getUrl(), link.getDataString());
        activity.dialog.findViewById(R.id.bt_cancel).performClick();
        assertFalse(activity.dialog.isShowing());
        // Cancel only dismisses the dialog; the screen stays open, and the second back below
        // reuses the same dialog field.
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        activity.dialog.findViewById(R.id.bt_yes).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Idles first so a start the click posted has run; getNextStartedActivity removes the intent
     * it returns, so each call sees only the next start.
     */
    private static void assertOpens(HomeActivity activity, Class<?> screen) {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
