/*
 * Drives the mute and reverse tools end to end: start opens a tool on a clip, reports a 3000 ms
 * duration, moves one trim thumb, taps a mode button and then Done. run also waits through
 * ToolRun.awaitPlayer for the path handed to VideoPlayer, which the tests inspect with ffprobe and
 * frame comparisons.
 */
package app.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.VideoView;

import com.zalneza.allvideoeditor.videomute.VideoMuteActivity;
import com.zalneza.allvideoeditor.videoreverse.VideoReverseActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.res2.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class MuteReverseTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Opens the tool on a 3 s clip, drags a thumb of the trim bar from one value to another,
     * taps the mode button and Done, and returns the path VideoPlayer plays.
     */
    private String run(Class<? extends Activity> tool, String clip, int from, int to, int modeButton) throws Exception {
        return ToolRun.awaitPlayer(start(tool, clip, from, to, modeButton));
    }

    private Activity start(Class<? extends Activity> tool, String clip, int from, int to, int modeButton) throws Exception {
        // These tools get only the videouri extra.
        Activity activity = Robolectric.buildActivity(tool, new Intent().putExtra("videouri", clip)).setup().visible().get();
        ToolRun.idle();
        ToolRun.prepare((VideoView) activity.findViewById(ViewIds.videoView), 3000);
        View trim = activity.findViewById(ViewIds.seek_bar1);
        // The thumb under the x of from ms is dragged to the x of to ms, both on a 3000 ms scale.
        ToolRun.drag(trim, ToolRun.rangeX(trim, from, 3000), ToolRun.rangeX(trim, to, 3000));
        // The mode button is tapped before Done, so the choice is in place when the work starts.
        activity.findViewById(modeButton).performClick();
        activity.findViewById(ViewIds.ivDone).performClick();
        return activity;
    }

    @Test
    public void aFailedMuteClosesTheWaitDialog() throws Exception {
        // newFile makes an empty clip, so the work fails; the range is 0–2 s, so it is not refused
        // as empty beforehand.
        start(VideoMuteActivity.class, tmp.newFile("clip.mp4").getPath(), 3000, 2000, ViewIds.btnmedium);
        Dialog wait = ShadowDialog.getLatestDialog();
        // Polls for up to 20 s of real time, idling the main looper between 20 ms sleeps so that
        // the tool's result can be delivered and the dialog closed.
        for (long end = System.currentTimeMillis() + 20_000; wait.isShowing() && System.currentTimeMillis() < end; ToolRun.idle()) {
            Thread.sleep(20);
        }
        assertFalse(wait.isShowing());
        assertEquals("Please change video", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void muteWritesTheTrimmedRangeWithoutSound() throws Exception {
        String clip = ToolRun.sample(tmp.getRoot(), "clip.mp4", 3, true);
        // Dragging the right thumb from 3000 to 2000 keeps 0–2 s, hence 2.0 s within 0.15.
        String probe = ToolRun.probe(run(VideoMuteActivity.class, clip, 3000, 2000, ViewIds.btnmedium));
        assertTrue(probe, probe.contains("codec_type=video"));
        assertFalse(probe, probe.contains("codec_type=audio"));
        assertEquals(2.0, ToolRun.duration(probe), 0.15);
    }

    @Test
    public void reverseStartsWithTheTrimmedRangesLastFrame() throws Exception {
        String clip = ToolRun.sample(tmp.getRoot(), "clip.mp4", 3, true);
        // Dragging the left thumb from 0 to 1000 keeps 1–3 s, so the reversed file lasts 2 s and
        // its first frame should match the clip near 2.96 s, its last frame, far more closely than
        // the one at 1.0 s.
        String out = run(VideoReverseActivity.class, clip, 0, 1000, ViewIds.imgbtn_Reversed);
        String probe = ToolRun.probe(out);
        assertEquals(2.0, ToolRun.duration(probe), 0.15);
        assertTrue(probe, probe.contains("codec_type=audio"));
        byte[] first = ToolRun.frame(out, null);
        double toLast = ToolRun.difference(first, ToolRun.frame(clip, "2.96"));
        double toStart = ToolRun.difference(first, ToolRun.frame(clip, "1.0"));
        // The first frame must differ little from the range's last frame and at least ten times as
        // much from its first.
        assertTrue(toLast + " vs " + toStart, toLast < 3 && toStart > 10 * toLast);
    }
}
