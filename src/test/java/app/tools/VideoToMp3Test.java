/*
 * Drives the video-to-MP3 screen from start to finish. ffmpeg generates a four-second clip with
 * both picture and tone. The activity opens with that path, the player's prepared callback is
 * fired with a 4000 ms length, and the slice bar is set to 1000–3000 ms. A simulated tap picks a
 * bitrate, and the MP3 and done buttons start the conversion. ffprobe then checks the file handed
 * to AudioPlayer for codec, bitrate and a two-second length.
 */
package app.tools;

import static app.tools.MediaStoreProvider.ffmpeg;
import static app.tools.MediaStoreProvider.probe;
import static app.tools.VideoJoinerTest.next;
import static app.tools.VideoJoinerTest.player;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.zalneza.allvideoeditor.AudioPlayer;
import com.zalneza.allvideoeditor.videotomp3.HorizontalListView;
import com.zalneza.allvideoeditor.videotomp3.VideoToMP3ConverterActivity;

import java.io.File;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.res2.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class VideoToMp3Test {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void trimmedRangeBecomesAnMp3AtTheChosenBitrate() throws Exception {
        String clip = new File(tmp.getRoot(), "clip.mp4").getPath();
        // -shortest ends the output at the shorter of the two generated streams; both last four
        // seconds, so the clip is 4 s long.
        ffmpeg("-f", "lavfi", "-i", "testsrc=size=160x120:rate=10:duration=4", "-f", "lavfi", "-i", "sine=duration=4", "-shortest", clip);

        // As the picker opens it (index 3): the path in a Bundle.
        Intent intent = new Intent();
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("videopath", clip);
        intent.putExtras(bundle);
        VideoToMP3ConverterActivity mp3 = Robolectric.buildActivity(VideoToMP3ConverterActivity.class, intent).setup().get();
        // Idling first lets work posted during setup run before the prepared callback is fired by
        // hand.
        shadowOf(Looper.getMainLooper()).idle();
        // The prepared listener is invoked directly with a player reporting 4000 ms, which gives
        // the slice bar the range the progress values below rely on.
        shadowOf(mp3.videoView).getOnPreparedListener().onPrepared(player(clip, 4000));
        mp3.sliceSeekBar.setLeftProgress(1000);
        mp3.sliceSeekBar.setRightProgress(3000);

        // A tap on "192k" in the bitrate strip.
        HorizontalListView bitrates = mp3.findViewById(ViewIds.hs_Bitrate);
        View item = bitrates.getChildAt(2);
        // The tap lands at the centre of the third child, so the list's touch handling resolves it
        // to that item.
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        bitrates.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        bitrates.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // One second of looper time lets delayed tap handling finish before the convert buttons
        // are pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        mp3.findViewById(ViewIds.iv_mp3).performClick();
        mp3.findViewById(ViewIds.ivDone).performClick();

        Intent player = next(mp3, AudioPlayer.class);
        String out = player.getStringExtra("song");
        assertEquals("mp3\n192000", probe(out, "stream=codec_name,bit_rate"));
        // The slice of 3000 − 1000 ms gives the expected 2.0 s; the 0.1 s tolerance absorbs
        // encoder rounding.
        assertEquals(2.0, Double.parseDouble(probe(out, "format=duration")), 0.1);
        player(out, 2000);
        AudioPlayer screen = Robolectric.buildActivity(AudioPlayer.class, player).setup().get();
        assertEquals(out, screen.audioPath);
    }
}
