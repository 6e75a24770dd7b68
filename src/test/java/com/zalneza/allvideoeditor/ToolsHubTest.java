/*
 * Walks one user path through the app under Robolectric: the home screen's exit dialog, its share,
 * rate and start buttons, the grid's compressor tile, the video picker and the result player. Each
 * activity after home is built from the intent the one before it started, read with
 * getNextStartedActivity, so the steps must run in this order. A real one-second clip is written
 * with FFmpeg first, and a MediaStore provider registered in the test answers every query with
 * that clip's single row.
 */
package com.zalneza.allvideoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.VideoView;

import com.arthenica.mobileffmpeg.FFmpeg;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;

import app.res2.PendingMediaInfo;
import app.res2.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class ToolsHubTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void hubPicksAVideoForATool_andThePlayerPlaysAndDeletesIt() throws Exception {
        final File clip = new File(temp.getRoot(), "clip.mp4");
        // execute returns 0 on success; the lavfi testsrc source draws a 160x120, 10 fps pattern
        // for one second (-t 1) with no input file, and -y overwrites any earlier file.
        assertEquals(0, FFmpeg.execute(new String[]{"-y", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=10",
                "-t", "1", clip.getPath()}));
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                // The cursor takes the caller's projection, and add(column, value) fills only
                // columns listed in it, so extra values here are dropped rather than failing.
                MatrixCursor cursor = new MatrixCursor(projection);
                // Every query gets this one row whatever its URI, selection or order; the duration
                // is the string 1000, in milliseconds.
                cursor.newRow().add(MediaStore.Video.Media.DATA, clip.getPath()).add(MediaStore.Video.Media._ID, 1)
                        .add(MediaStore.Video.Media.DISPLAY_NAME, clip.getName()).add(MediaStore.Video.Media.DURATION, "1000");
                return cursor;
            }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });

        // Tools' home: back asks, cancel stays, start opens the grid.
        Mainactivity home = Robolectric.buildActivity(Mainactivity.class).setup().get();
        // Back shows the exit dialog instead of finishing; cancel must close it and leave home
        // running.
        home.onBackPressed();
        assertTrue(home.dialog.isShowing());
        home.dialog.findViewById(ViewIds.bt_cancel).performClick();
        assertFalse(home.dialog.isShowing());
        assertFalse(home.isFinishing());
        // Share sends the app's store link through a chooser; rate opens its market page.
        home.share.performClick();
        // The chooser carries the share intent in EXTRA_INTENT, so the link is read from that
        // inner intent's EXTRA_TEXT.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=" + home.getPackageName(),
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        home.rate.performClick();
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + home.getPackageName(), rate.getDataString());
        home.start.performClick();
        Intent grid = shadowOf(home).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), grid.getComponent().getClassName());

        // The compressor's tile opens the video picker with index 2.
        StartActivity start = Robolectric.buildActivity(StartActivity.class, grid).setup().get();
        GridView tiles = start.findViewById(ViewIds.gridView);
        // Position 1 is the second tile; its click must leave 2 in the static
        // PendingMediaInfo.index, which outlives the activity.
        tiles.performItemClick(null, 1, 1);
        assertEquals(2, PendingMediaInfo.index);
        Intent picker = shadowOf(start).getNextStartedActivity();
        assertEquals(VideoPickActivity.class.getName(), picker.getComponent().getClassName());

        // A picked video opens the compressor with its path.
        VideoPickActivity pick = Robolectric.buildActivity(VideoPickActivity.class, picker).setup().get();
        ListView list = pick.findViewById(ViewIds.listView);
        // getView builds the row for position 0, the provider's only clip, and performClick
        // reaches the row's own listener, so the adapter must set one on each row.
        list.getAdapter().getView(0, null, list).performClick();
        Intent tool = shadowOf(pick).getNextStartedActivity();
        assertEquals("com.zalneza.allvideoeditor.videocompress.VideoCompressor", tool.getComponent().getClassName());
        // The picker hands on the file path from the DATA column, not a content URI, under the key
        // videouri.
        assertEquals(clip.getPath(), tool.getStringExtra("videouri"));

        // The result screen plays the file, and delete removes it and leaves.
        VideoPlayer player = Robolectric.buildActivity(VideoPlayer.class,
                new Intent().putExtra("song", clip.getPath())).setup().get();
        VideoView video = player.findViewById(ViewIds.videoView);
        assertEquals(clip.getPath(), shadowOf(video).getVideoPath());
        assertTrue(video.isPlaying());
        player.findViewById(ViewIds.ivDelete).performClick();
        // The positive button of the newest alert dialog confirms the delete; idling the main
        // looper then runs work the click posted before the checks.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(clip.exists());
        assertTrue(player.isFinishing());
    }
}
