/*
 * Runs the compressor and converter tool screens on clips made by ToolRun, which also idles the
 * looper, prepares the VideoView, waits for the player and probes output. Compression runs three
 * times from fresh activities; the output sizes must rise with the quality button and stay below
 * the input. Conversion picks two formats in the spinner and checks each output's name, container
 * and streams.
 */
package app.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Spinner;
import android.widget.VideoView;

import com.zalneza.allvideoeditor.videocompress.VideoCompressor;
import com.zalneza.allvideoeditor.videoconverter.VideoConverteractivity;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.res2.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class CompressConvertTest {
    /**
     * The folder and the clips in it are removed after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Compresses the clip at the quality of the button and returns the size of the file VideoPlayer plays. */
    private long compress(String clip, int qualityButton) throws Exception {
        // visible() attaches the activity's window as on a device before the button is clicked.
        VideoCompressor activity = Robolectric.buildActivity(VideoCompressor.class, new Intent().putExtra("videouri", clip)).setup().visible().get();
        ToolRun.idle();
        ToolRun.prepare((VideoView) activity.findViewById(ViewIds.videoView), 3000);
        activity.findViewById(qualityButton).performClick();
        String out = ToolRun.awaitPlayer(activity);
        // The output must keep the three-second input within 0.15 s.
        assertEquals(3.0, ToolRun.duration(ToolRun.probe(out)), 0.15);
        return new File(out).length();
    }

    @Test
    public void compressGrowsWithTheQualityAndStaysBelowTheInput() throws Exception {
        // A 2M video bitrate makes the input large enough that even the high setting can come out
        // smaller.
        String clip = ToolRun.sample(tmp.getRoot(), "clip.mp4", 3, true, "-b:v", "2M");
        long low = compress(clip, ViewIds.btnlow);
        long medium = compress(clip, ViewIds.btnmedium);
        long high = compress(clip, ViewIds.btnhigh);
        // The message shows all three sizes, so a failure tells which step did not grow.
        assertTrue(low + " < " + medium + " < " + high, low < medium && medium < high && high < new File(clip).length());
    }

    @Test
    public void convertWritesTheChosenFormats() throws Exception {
        String clip = ToolRun.sample(tmp.getRoot(), "clip.mp4", 2, true);
        VideoConverteractivity activity = Robolectric.buildActivity(VideoConverteractivity.class, new Intent().putExtra("videouri", clip)).setup().visible().get();
        // Each row is spinner index, file extension and ffprobe's format_name; index "1" must give
        // mkv-clip.mkv in the matroska container.
        String[][] formats = {{"1", "mkv", "matroska"}, {"2", "avi", "avi"}};
        for (String[] format : formats) {
            ((Spinner) activity.findViewById(ViewIds.sp_convert)).setSelection(Integer.parseInt(format[0]));
            ToolRun.idle();
            // The toast count is taken before the click, so the loop waits for a new toast, up to
            // a minute.
            int toasts = ShadowToast.shownToastCount();
            activity.findViewById(ViewIds.ivDone).performClick();
            long end = System.currentTimeMillis() + 60_000;
            while (ShadowToast.shownToastCount() == toasts && System.currentTimeMillis() < end) {
                Thread.sleep(20);
                ToolRun.idle();
            }
            assertEquals("Video convert successfully check your gallery", ShadowToast.getTextOfLatestToast());
            String out = VideoConverteractivity.outputPath;
            // The name is the extension, "-clip." and the extension again, from the input
            // clip.mp4.
            assertEquals(format[1] + "-clip." + format[1], new File(out).getName());
            String probe = ToolRun.probe(out);
            assertTrue(probe, probe.contains("format_name=" + format[2]));
            assertTrue(probe, probe.contains("codec_type=video") && probe.contains("codec_type=audio"));
        }
    }
}
