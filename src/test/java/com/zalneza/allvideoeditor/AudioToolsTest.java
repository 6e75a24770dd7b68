/*
 * Tests the audio joiner, compressor and cutter with real files. tone writes 440 Hz sine MP3s with
 * ffmpeg at 256k, and each tool receives its input through PendingMediaInfo's static fields.
 * awaitPlayer waits for the AudioPlayer launch, and the file in its "song" extra is then probed
 * for duration and bitrate. SongsProvider answers the joiner's pick result with the second tone. A
 * fourth test renders one SongListAdapter row for a file over two gigabytes to check its size
 * text.
 */
package com.zalneza.allvideoeditor;

import static app.tools.MediaStoreProvider.ffmpeg;
import static app.tools.MediaStoreProvider.probe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.welrelor.videoplayer.kimemastervideoeditor.R;
import com.zalneza.allvideoeditor.dormeLia.AudioJoinerActivity;
import com.zalneza.allvideoeditor.dormetix.MP3CutterActivity;
import com.zalneza.allvideoeditor.velvara.AudioCompressorActivity;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.res2.LayoutIds;
import app.res2.PendingMediaInfo;
import app.res2.SongListAdapter;
import app.res2.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class AudioToolsTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /** The device's audio library as the picker's answer reads it: one song, the second tone. */
    public static class SongsProvider extends ContentProvider {
        /**
         * Static so the test can set it before Robolectric creates the provider instance that
         * reads it.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Returns one row for any URI or selection; the values fill the projection columns in
            // order, path first and then title, so a projection of other than two columns makes
            // addRow throw.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{path, "second"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void joinsTwoTonesAtTheChosenBitrate() throws Exception {
        // Inputs of 2 s and 3 s give the 5.0 s expected after joining.
        PendingMediaInfo.path = tone("first.mp3", 2);
        PendingMediaInfo.title = "first";
        SongsProvider.path = tone("second.mp3", 3);
        Robolectric.buildContentProvider(SongsProvider.class).create("media");
        AudioJoinerActivity activity = Robolectric.buildActivity(AudioJoinerActivity.class).setup().get();

        activity.findViewById(ViewIds.btnAdd).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Delivers a picker result as if the user had chosen a song, which the joiner resolves
        // through SongsProvider.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/audio/media/7")));
        // Position 1 of the bitrate spinner is expected to give 128 kb/s, within 8 kb/s.
        selectBitrate(activity, 1);
        activity.findViewById(ViewIds.ivDone).performClick();

        String[] out = probe(awaitPlayer(activity, AudioPlayer.class), "format=duration,bit_rate").split("\n");
        assertEquals(5.0, Double.parseDouble(out[0]), 0.2);
        assertEquals(128000, Double.parseDouble(out[1]), 8000);
    }

    @Test
    public void compressesToTheChosenBitrate() throws Exception {
        PendingMediaInfo.path = tone("song.mp3", 3);
        // Registers a 3000 ms duration for the input so Robolectric's MediaPlayer can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(PendingMediaInfo.path), new ShadowMediaPlayer.MediaInfo(3000, 0));
        AudioCompressorActivity activity = Robolectric.buildActivity(AudioCompressorActivity.class).setup().get();

        selectBitrate(activity, 1);
        activity.findViewById(ViewIds.ivDone).performClick();

        String[] out = probe(awaitPlayer(activity, AudioPlayer.class), "format=duration,bit_rate").split("\n");
        assertEquals(3.0, Double.parseDouble(out[0]), 0.2);
        assertEquals(128000, Double.parseDouble(out[1]), 8000);
    }

    @Test
    public void cutsFromOneToThreeSeconds() throws Exception {
        PendingMediaInfo.path = tone("long.mp3", 4);
        MP3CutterActivity activity = Robolectric.buildActivity(MP3CutterActivity.class).setup().get();
        // Waits up to 200 × 50 ms until the cutter has set an end position.
        for (int i = 0; i < 200 && activity.endPosition == 0; i++) {
            idleFor(50);
        }
        View waveform = activity.findViewById(ViewIds.waveform);
        // On a four-second track, a quarter and three quarters of the width fall at 1 s and 3 s,
        // giving the 2.0 s asserted below.
        touch(waveform, waveform.getWidth() / 4f);
        touch(waveform, waveform.getWidth() * 3 / 4f);

        activity.findViewById(ViewIds.ivDone).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((CustomEditText) dialog.findViewById(ViewIds.message)).setText("my cut");
        // The cut starts only after the name dialog is confirmed.
        dialog.findViewById(ViewIds.sendBtn).performClick();

        String[] out = probe(awaitPlayer(activity, AudioPlayer.class), "format=duration").split("\n");
        assertEquals(2.0, Double.parseDouble(out[0]), 0.1);
    }

    @Test
    public void songOverTwoGigabytesShowsItsSize() {
        MatrixCursor songs = new MatrixCursor(new String[]{"_id", "title", "artist", "album", "duration", "_size"});
        // 3221225472 bytes is 3 × 1024³, which divides to 3072.0 MB; it needs a long because it
        // exceeds Integer.MAX_VALUE.
        songs.addRow(new Object[]{1, "long", "artist", "album", 225000, 3221225472L});
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Empty from/to arrays leave all row binding to the adapter's own code.
        View row = new SongListAdapter(activity, LayoutIds.row_song, songs, new String[0], new int[0]).getView(0, null, new ListView(activity));
        assertEquals("Size - 3072.0 MB", ((TextView) row.findViewById(ViewIds.row_Size)).getText().toString());
    }

    private String tone(String name, int seconds) throws Exception {
        String path = new File(temp.getRoot(), name).getPath();
        // Encoding the inputs at 256k makes the 128k result a real change of bitrate.
        ffmpeg("-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds, "-b:a", "256k", path);
        return path;
    }

    private static void selectBitrate(Activity activity, int position) {
        ((Spinner) activity.findViewById(R.id.spBitrate)).setSelection(position);
        // Idling lets the spinner's selection callback run before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View view, float x) {
        long now = SystemClock.uptimeMillis();
        // DOWN and UP at the same instant and point, with y at the view's vertical centre.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, view.getHeight() / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, view.getHeight() / 2f, 0));
    }

    private static void idleFor(long millis) throws InterruptedException {
        // Sleeps in real time so background work can progress, then drains the main looper.
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for ffmpeg and the ad, then returns the "song" the player was opened with. */
    static String awaitPlayer(Activity activity, Class<?> player) throws Exception {
        // Up to 600 rounds of about 50 ms, roughly 30 s. The first started activity must be the
        // expected player, and a 1000 ms duration is registered for its song so the player can be
        // built and must not finish itself.
        for (int i = 0; i < 600; i++) {
            idleFor(50);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                assertEquals(player.getName(), next.getComponent().getClassName());
                String song = next.getStringExtra("song");
                assertNotNull(song);
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song), new ShadowMediaPlayer.MediaInfo(1000, 0));
                assertFalse(Robolectric.buildActivity(player.asSubclass(Activity.class), next).setup().get().isFinishing());
                return song;
            }
        }
        throw new AssertionError("no player was opened");
    }
}
