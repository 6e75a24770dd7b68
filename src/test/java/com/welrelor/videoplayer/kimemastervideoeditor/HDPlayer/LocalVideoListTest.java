/*
 * Covers the local video list and the HD player. Two two-second clips are generated into public
 * Movies and indexed through a media provider that adds size and resolution columns; the list must
 * show a more-apps row and both videos. The popup actions details, share, rename and delete are
 * run on rows and checked on disk and in the adapter, and then a tap opens ActivityHdVideoPlayer.
 * There, drags on the control view change stream volume on the right side, window brightness on
 * the left, and playback position horizontally. row, menu and drag each idle the main looper, so
 * layout and posted handlers run before the next step.
 */
package com.welrelor.videoplayer.kimemastervideoeditor.HDPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.NativeGraphics;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Environment;

import app.templates.TemplatePreviewTest;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.welrelor.videoplayer.kimemastervideoeditor.AllModel.MoreAppModel;
import com.welrelor.videoplayer.kimemastervideoeditor.AllModel.Video;
import com.welrelor.videoplayer.kimemastervideoeditor.KimeMaster.HomeActivity;
import com.welrelor.videoplayer.kimemastervideoeditor.R;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import app.tools.MediaStoreProvider;
import app.ui.VideoControlView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MediaStoreProvider.Scanner.class)
public class LocalVideoListTest {

    /** The media provider with the columns the scanner of a device also fills: size and resolution. */
    public static class Provider extends MediaStoreProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            String[] columns = projection.clone();
            for (int i = 0; i < columns.length; i++) {
                columns[i] = columns[i].equals("resolution") ? "width || 'x' || height AS resolution" : columns[i];
            }
            return super.query(uri, columns, selection, args, sort);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Size is read from the file on disk, and width, height and duration are fixed to
            // match the generated 160x120, two-second clips; _data must be present, or building
            // the File throws.
            values.put("_size", new File(values.getAsString("_data")).length());
            values.put("width", 160);
            values.put("height", 120);
            values.put("duration", 2000);
            return super.insert(uri, values);
        }
    }

    @Test
    public void listsDeviceVideosActsOnOneAndPlaysItWithGestures() throws Exception {
        NativeGraphics.ready();
        Application app = RuntimeEnvironment.getApplication();
        // Registered under the "media" authority so MediaStore content URIs reach Provider.
        Robolectric.setupContentProvider(Provider.class, "media");
        TemplatePreviewTest.publicFoldersOnExternalStorage();
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        movies.mkdirs();
        for (String name : new String[]{"first.mp4", "second.mp4"}) {
            MediaStoreProvider.ffmpeg("-f", "lavfi", "-i", "testsrc=size=160x120:rate=25:duration=2", new File(movies, name).getPath());
            MediaStoreProvider.index(app, new File(movies, name).getPath());
        }
        // The more-apps list as HomeActivity's MoreAppHandler fills it.
        HomeActivity.moreAppList.clear();
        HomeActivity.moreAppList.add(new Gson().fromJson("{\"name\":\"Other app\",\"logo\":\"\",\"url\":\"market://details?id=other\"}", MoreAppModel.class));

        ActivityLocalVideoList list = Robolectric.buildActivity(ActivityLocalVideoList.class).setup().get();
        // This waitFor fails with "timed out" instead of returning quietly.
        waitFor(() -> list.adapter != null && list.adapter.getItemCount() == 3);
        // A more-apps row first, then the two videos.
        assertEquals(1, list.adapter.getItemViewType(0));
        // The order of the two videos is read here rather than assumed.
        String chosen = ((Video) list.videoItems.get(1)).getName(), other = ((Video) list.videoItems.get(2)).getName();
        // No app here opens the promoted link: the tap says so instead of crashing.
        shadowOf(app).checkActivities(true);
        row(list, 0).findViewById(R.id.card_view).performClick();
        shadowOf(app).checkActivities(false);

        menu(list, 1, R.id.Details);
        View details = ShadowDialog.getLatestDialog().findViewById(R.id.tvLocation);
        // The details dialog shows the full path of the file, not just its name.
        assertEquals(new File(movies, chosen).getPath(), ((TextView) details).getText().toString());

        menu(list, 1, R.id.menu_share);
        // Share starts a chooser; the real send intent is inside it, and its stream URI path must
        // end with the file name.
        Intent send = shadowOf(list).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith(chosen));

        menu(list, 1, R.id.Rename);
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.edtRename)).setText("renamed.mp4");
        rename.findViewById(R.id.tvOk).performClick();
        // Rename runs behind a progress dialog, so the checks wait until it hides.
        waitFor(() -> !list.progressDialog.isShowing());
        assertTrue(new File(movies, "renamed.mp4").exists());
        assertEquals(3, list.adapter.getItemCount());
        // names joins the names with spaces, so these are substring checks on one string.
        assertTrue(names(list).contains("renamed.mp4") && !names(list).contains(chosen));

        // After the rename the order may change: if the untouched video's name starts the joined
        // string it sits at row 1, otherwise at row 2.
        int otherRow = names(list).startsWith(other) ? 1 : 2;
        menu(list, otherRow, R.id.menu_Delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the delete, only the promo row and the renamed video remain.
        waitFor(() -> !list.progressDialog.isShowing() && list.adapter.getItemCount() == 2);
        assertFalse(new File(movies, other).exists());

        // A tap plays the video.
        row(list, 1).findViewById(R.id.llMainView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent play = shadowOf(list).getNextStartedActivity();
        // The player receives the file path in the "url" extra.
        assertEquals(new File(movies, "renamed.mp4").getPath(), play.getStringExtra("url"));
        ActivityHdVideoPlayer player = Robolectric.buildActivity(ActivityHdVideoPlayer.class, play).setup().get();
        // No app bar covers the player's own title row.
        assertNull(player.getSupportActionBar());
        VideoControlView control = player.findViewById(R.id.controlView);
        // Waits until the player knows its duration, so the seeks below have a range.
        waitFor(() -> player.videoView.getPlayer().getDuration() > 0);

        AudioManager audio = (AudioManager) app.getSystemService(android.content.Context.AUDIO_SERVICE);
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        // An upward drag on the right side, at x = 300, from y 400 to 200.
        drag(control, 300, 400, 300, 200);
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > volume);
        // With automatic system brightness and no right to change it, the window's own level moves.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        shadowOf((AppOpsManager) app.getSystemService(android.content.Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        // The same upward drag at x = 20, on the left side.
        drag(control, 20, 400, 20, 200);
        assertTrue(player.getWindow().getAttributes().screenBrightness > 0.6f);
        // Each move of a seek drag seeks from where the drag started, by about a second here.
        player.videoView.getPlayer().setPlayWhenReady(false);
        player.videoView.getPlayer().seekTo(0);
        long start = SystemClock.uptimeMillis();
        control.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // Both MOVEs repeat the same point; if each move added its offset to the current position,
        // the result would double and leave the 500–1500 ms window.
        for (int action : new int[]{MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            control.dispatchTouchEvent(MotionEvent.obtain(start, start + 20, action, 170, 235, 0));
        }
        long seeked = player.videoView.getPlayer().getCurrentPosition();
        assertTrue(String.valueOf(seeked), seeked > 500 && seeked < 1500);
        // A horizontal drag of 200 px to the right, from x 40 to 240.
        drag(control, 40, 300, 240, 300);
        assertTrue(player.videoView.getPlayer().getCurrentPosition() > 1000);
    }

    /**
     * Joins the names of Video items, each followed by a space; promo rows are skipped.
     */
    private static String names(ActivityLocalVideoList list) {
        StringBuilder names = new StringBuilder();
        for (Object item : list.videoItems) {
            names.append(item instanceof Video ? ((Video) item).getName() + " " : "");
        }
        return names.toString();
    }

    /**
     * Scrolls first and idles so the row is laid out; findViewHolderForAdapterPosition returns
     * null for a position with no bound view.
     */
    private static View row(ActivityLocalVideoList list, int position) {
        list.recyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Opens the row's overflow popup, then fires its click listener directly with the menu item
     * found by id, and idles so the action's posted work runs.
     */
    private static void menu(ActivityLocalVideoList list, int position, int item) {
        row(list, position).findViewById(R.id.ivMore).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger drawn across the view in ten steps. */
    private static void drag(View view, float x0, float y0, float x1, float y1) {
        // Ten MOVEs 20 ms apart, interpolated linearly; e.g. y from 400 to 200 gives 300 at step
        // 5. UP follows at 220 ms, and the final idle lets handlers finish.
        long start = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 20, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * step / 10, y0 + (y1 - y0) * step / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 220, MotionEvent.ACTION_UP, x1, y1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Up to 400 rounds of 50 ms looper time plus a 50 ms sleep, about 20 s of wall time, then
     * asserts so a timeout fails here.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
