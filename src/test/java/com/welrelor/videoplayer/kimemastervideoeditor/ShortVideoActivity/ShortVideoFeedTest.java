/*
 * Runs the short-video feed. A device is registered with the content server over HTTP, and its id
 * and secret are stored in the UserId preferences. ShortVideoActivity must then load two pages
 * into nine grid items. Tapping item 1 opens the vertical player, where the title, a swipe to the
 * next page, the download into Movies/<app name>, the share through FileProvider and a
 * failed-download toast are checked in turn. Constant.videos is static, so it is cleared before
 * the grid loads, and the player's titles are compared with it.
 */
package com.welrelor.videoplayer.kimemastervideoeditor.ShortVideoActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.NativeGraphics;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import app.templates.TemplatePreviewTest;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrelor.videoplayer.kimemastervideoeditor.Global.Constant;
import com.welrelor.videoplayer.kimemastervideoeditor.R;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShortVideoFeedTest {

    @Test
    public void feedGridOpensThePlayerWhichSwipesDownloadsAndShares() throws Exception {
        NativeGraphics.ready();
        contentserver.ContentServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // As on a device, the public Movies folder lies inside the external storage root that FileProvider serves.
        TemplatePreviewTest.publicFoldersOnExternalStorage();
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // The registration HomeActivity makes, stored as UserIdHandler stores it.
        String deviceId = "test-" + System.nanoTime();
        // The content.server system property holds the server's base URL.
        HttpURLConnection register = (HttpURLConnection) new URL(System.getProperty("content.server") + "/shortvideo/register").openConnection();
        register.setDoOutput(true);
        try (OutputStream out = register.getOutputStream()) {
            out.write(("{\"app\":\"" + Constant.PackageName() + "\",\"deviceId\":\"" + deviceId + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response completes the POST; its "payload" object carries the id and secret.
        JSONObject payload = new JSONObject(new String(register.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("payload");
        // commit writes synchronously, so the values are stored before the activity is built.
        app.getSharedPreferences("UserId", 0).edit().putString("Id", payload.getString("id"))
                .putString("secret", payload.getString("secret")).putString("deviceId", deviceId).commit();

        Constant.videos.clear();
        ShortVideoActivity grid = Robolectric.buildActivity(ShortVideoActivity.class).setup().get();
        // The first page has 5 Hindi videos, the next 4 more, then the feed ends.
        waitFor(() -> grid.adapter != null && grid.adapter.getItemCount() == 9 && Constant.canFetch);
        RecyclerView rv = grid.recyclerView;
        // The tap goes to the card inside the holder for position 1, the second video.
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.card_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(grid).getNextStartedActivity();
        assertEquals(ActivityShortVideoVerticalPlayer.class.getName(), open.getComponent().getClassName());

        ActivityShortVideoVerticalPlayer player = Robolectric.buildActivity(ActivityShortVideoVerticalPlayer.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = player.findViewById(R.id.tvTitle);
        assertEquals(Constant.videos.get(1).user, title.getText().toString());

        // A swipe up moves to the next page, which shows its title.
        swipeUp(player.recyclerView);
        // Waits until the scroll has settled and the player reports page 2.
        waitFor(() -> player.recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && player.position == 2);
        assertEquals(Constant.videos.get(2).user, title.getText().toString());

        player.findViewById(R.id.img_Download).performClick();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), app.getString(R.string.app_name));
        // Waits for both a saved file and the progress dialog to close; the dialog is the shared
        // one on Constant's instance.
        waitFor(() -> player.savedFile != null && !Constant.getInstance().progressDialog.isShowing());
        assertEquals(folder, player.savedFile.getParentFile());
        // More than 1000 bytes rules out an empty or error body saved as the video.
        assertTrue(player.savedFile.length() > 1000);

        player.findViewById(R.id.img_Share).performClick();
        waitFor(() -> shadowOf(player).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(player).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/mp4", send.getType());
        // The shared URI's path must end with the saved file's name.
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith(player.savedFile.getName()));

        // A download that fails says so instead of reporting the earlier file as saved.
        player.downloadVideo(System.getProperty("content.server") + "/media/short-none.mp4", 0, "", "");
        waitFor(() -> !Constant.getInstance().progressDialog.isShowing());
        assertEquals("Please try again", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Moves from 80 % to 20 % of the height in ten steps 10 ms apart, e.g. 800 to 200 in 60 px
     * steps on a 1000 px list, with UP at 100 ms; it does not idle, so the caller's waitFor does.
     */
    private static void swipeUp(RecyclerView view) {
        long start = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, from = view.getHeight() * 0.8f, to = view.getHeight() * 0.2f;
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 10, MotionEvent.ACTION_MOVE, x, from + (to - from) * step / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 100, MotionEvent.ACTION_UP, x, to, 0));
    }

    /**
     * Up to 600 rounds of 50 ms looper time plus a 50 ms sleep, about 30 s, then asserts so a
     * timeout fails here.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
