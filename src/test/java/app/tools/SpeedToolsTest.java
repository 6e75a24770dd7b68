/*
 * Checks the slow and fast motion tools: run opens a tool on a sample clip, reports its duration,
 * trims the slice bar so the kept range starts at 1 s, drags the speed bar, sets the sound check
 * box and saves. It returns ffprobe's view of VideoPlayer's file and leaves that file's path in
 * played for further probing. Each expected length is the kept range times the factor, which is 2
 * at the speed bar's left end and 8 at its right.
 */
package app.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.VideoView;

import com.zalneza.allvideoeditor.VideoSliceSeekBar;
import com.zalneza.allvideoeditor.fastmotionvideo.CalsaRelVideoActivity;
import com.zalneza.allvideoeditor.slowmotionvideo.SlowMotionVideoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.res2.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class SpeedToolsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Set by run and read afterwards by slowMotionSlowsTheSoundAsMuchAsThePicture.
     */
    private String played;

    /**
     * Opens the tool on the clip of the given seconds, trims it to start at 1 s on the slice bar, puts the speed bar at the
     * given fraction of its width (0 its left end 2, 1 its right end 8), sets the sound check box, saves, and returns
     * ffprobe's view of the file VideoPlayer plays (kept in played).
     */
    private String run(Class<? extends Activity> tool, String clip, int seconds, float speedAt, boolean audio) throws Exception {
        Intent intent = new Intent().putExtra("videofilename", clip);
        Activity activity = Robolectric.buildActivity(tool, intent).setup().visible().get();
        ToolRun.idle();
        ToolRun.prepare((VideoView) activity.findViewById(ViewIds.videoView1), seconds * 1000);
        VideoSliceSeekBar slice = activity.findViewById(ViewIds.seek_bar);
        // The left thumb goes from the x of 0 ms to one pixel past the x of 1000 ms.
        ToolRun.drag(slice, slice.toX(0), slice.toX(1000) + 1);
        View speed = activity.findViewById(ViewIds.seekBar);
        // speedAt 0 leaves the thumb at the left end, 1 puts it at the right end and 0.5 in the
        // middle.
        ToolRun.drag(speed, 0, speedAt * speed.getWidth());
        // One click for sound, a second one when no sound is wanted.
        activity.findViewById(ViewIds.checkBox1).performClick();
        if (!audio) {
            activity.findViewById(ViewIds.checkBox1).performClick();
        }
        activity.findViewById(ViewIds.ivDone).performClick();
        played = ToolRun.awaitPlayer(activity);
        // Saving must also finish the tool.
        assertTrue(activity.isFinishing());
        return ToolRun.probe(played);
    }

    @Test
    public void slowMotionStretchesTheTrimmedRangeByTheChosenFactor() throws Exception {
        String clip = ToolRun.sample(tmp.getRoot(), "clip.mp4", 4, true);
        // Range 1–4 s is 3 s; factor 2 at the left end gives 6 s, and factor 8 at the right end
        // gives 24 s.
        String withSound = run(SlowMotionVideoActivity.class, clip, 4, 0, true);
        assertEquals(6.0, ToolRun.duration(withSound), 0.2);
        assertTrue(withSound, withSound.contains("codec_type=audio"));
        String silent = run(SlowMotionVideoActivity.class, clip, 4, 1, false);
        assertEquals(24.0, ToolRun.duration(silent), 0.2);
        assertFalse(silent, silent.contains("codec_type=audio"));
    }

    @Test
    public void slowMotionSlowsTheSoundAsMuchAsThePicture() throws Exception {
        String clip = ToolRun.sample(tmp.getRoot(), "clip.mp4", 4, true);
        // At the middle the factor is 5, halfway between 2 and 8, so 3 s becomes 15 s.
        assertEquals(15.0, ToolRun.duration(run(SlowMotionVideoActivity.class, clip, 4, 0.5f, true)), 0.2);
        // ffprobe prints type then duration for each stream, video first: video, its length,
        // audio, its length.
        String[] streams = MediaStoreProvider.probe(played, "stream=codec_type,duration").split("\n");
        assertEquals("audio", streams[2]);
        assertEquals(15.0, Double.parseDouble(streams[3]), 0.2);
    }

    @Test
    public void slowMotionKeepsItsVideoAcrossARotation() {
        // The path is only kept, so it need not exist.
        Intent intent = new Intent().putExtra("videofilename", "/sdcard/clip.mp4");
        ActivityController<SlowMotionVideoActivity> screen = Robolectric.buildActivity(SlowMotionVideoActivity.class, intent).setup();
        // recreate destroys the activity and builds it again from its saved state, as a rotation
        // does.
        assertEquals("/sdcard/clip.mp4", screen.recreate().get().videoPath);
    }

    @Test
    public void fastMotionShortensTheTrimmedRangeByTheChosenFactor() throws Exception {
        // Range 1–9 s is 8 s; factor 2 gives 4 s and factor 8 gives 1 s.
        String clip = ToolRun.sample(tmp.getRoot(), "clip.mp4", 9, true);
        String withSound = run(CalsaRelVideoActivity.class, clip, 9, 0, true);
        assertEquals(4.0, ToolRun.duration(withSound), 0.15);
        assertTrue(withSound, withSound.contains("codec_type=audio"));
        String silent = run(CalsaRelVideoActivity.class, clip, 9, 1, false);
        assertEquals(1.0, ToolRun.duration(silent), 0.15);
        assertFalse(silent, silent.contains("codec_type=audio"));
    }
}
