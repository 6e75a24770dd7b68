/*
 * Checks that six editing tools refuse an empty range: each tool is opened on a 3 s sample clip,
 * its range control is collapsed so that start and end meet, and the done control is tapped. start
 * builds the activity and prepares its VideoView with a 3000 ms duration before any bar is
 * touched. assertStartsNothing then expects exactly one new "Please change video" toast, no
 * showing dialog and no started activity.
 */
package app.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.VideoView;

import com.zalneza.allvideoeditor.VideoSliceSeekBar;
import com.zalneza.allvideoeditor.brinomex.BrinoMex;
import com.zalneza.allvideoeditor.elreto.ElreToActivity;
import com.zalneza.allvideoeditor.fenvitix.FenviTixActivity;
import com.zalneza.allvideoeditor.videocompress.VideoCompressor;
import com.zalneza.allvideoeditor.videomute.VideoMuteActivity;
import com.zalneza.allvideoeditor.videotomp3.VideoToMP3ConverterActivity;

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
public class EmptyRangeTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Both ends of the range on 2 s of a 3 s clip: Done answers with the toast and starts no ffmpeg run. */
    @Test
    public void doneOnAnEmptyRangeStartsNothing() throws Exception {
        // The same sample path is also put under path and videopath, so one intent serves every
        // tool whichever of the three keys it reads.
        Intent open = new Intent().putExtra("videouri", ToolRun.sample(tmp.getRoot(), "clip.mp4", 3, true));
        open.putExtra("path", open.getStringExtra("videouri")).putExtra("videopath", open.getStringExtra("videouri"));
        // The trim bars (RangeSeekBar): the right thumb dragged onto the left one.
        Object[][] trims = {{VideoMuteActivity.class, ViewIds.seek_bar1, ViewIds.ivDone},
                {VideoCompressor.class, ViewIds.seek_bar1, ViewIds.btnmedium}, {ElreToActivity.class, ViewIds.seekBar, ViewIds.ivDone}};
        // Each row holds the tool class, the id of its trim bar and the id of its done control;
        // for VideoCompressor that control is btnmedium.
        for (Object[] trim : trims) {
            Activity tool = start((Class<?>) trim[0], open, ViewIds.videoView);
            View bar = tool.findViewById((Integer) trim[1]);
            // On a 3000 ms scale, rangeX(bar, 3000, 3000) is the bar's right end and rangeX(bar,
            // 0, 3000) its left end, so the range shrinks to nothing.
            ToolRun.drag(bar, ToolRun.rangeX(bar, 3000, 3000), ToolRun.rangeX(bar, 0, 3000));
            assertStartsNothing(tool, (Integer) trim[2]);
        }
        // The slice bars: both ends set to 2 s.
        for (Class<?> type : new Class<?>[]{FenviTixActivity.class, BrinoMex.class, VideoToMP3ConverterActivity.class}) {
            Activity tool = start(type, open, ViewIds.videoView1);
            VideoSliceSeekBar bar = tool.findViewById(ViewIds.seek_bar);
            // Left and right both at 2000 ms give a slice of zero length.
            bar.setLeftProgress(2000);
            bar.setRightProgress(2000);
            assertStartsNothing(tool, ViewIds.ivDone);
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Class<?> type, Intent open, int videoView) throws Exception {
        // The unchecked cast holds because every class passed in is an Activity subclass.
        Activity tool = Robolectric.buildActivity((Class<? extends Activity>) type, open).setup().visible().get();
        ToolRun.idle();
        ToolRun.prepare((VideoView) tool.findViewById(videoView), 3000);
        return tool;
    }

    private static void assertStartsNothing(Activity tool, int done) {
        // ShadowToast counts across the whole test, so the count is taken before the click and the
        // check is for exactly one more.
        int toasts = ShadowToast.shownToastCount();
        tool.findViewById(done).performClick();
        ToolRun.idle();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("Please change video", ShadowToast.getTextOfLatestToast());
        Dialog wait = ShadowDialog.getLatestDialog();
        // The latest dialog may belong to an earlier tool in the loop, or be null; only one still
        // showing fails, and the message names the tool class.
        assertFalse(tool.getClass().getName(), wait != null && wait.isShowing());
        // getNextStartedActivity returns null when the click started no activity.
        assertNull(shadowOf(tool).getNextStartedActivity());
    }
}
