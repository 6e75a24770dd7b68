package app.tools;

import static app.tools.MediaStoreProvider.ffmpeg;
import static app.tools.MediaStoreProvider.probe;
import static app.tools.VideoJoinerTest.next;
import static app.tools.VideoJoinerTest.player;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.zalneza.allvideoeditor.VideoPlayer;
import com.zalneza.allvideoeditor.brinomex.BrinoMex;
import com.zalneza.allvideoeditor.videosplitter.VideoSplitterActivity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.res2.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class VideoCutterTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private String clip;

    @Before
    public void sampleVideo() throws Exception {
        clip = new File(tmp.getRoot(), "clip.mp4").getPath();
        ffmpeg("-f", "lavfi", "-i", "testsrc=size=160x120:rate=10:duration=30", "-f", "lavfi", "-i", "sine=duration=30", "-shortest", clip);
    }

    @Test
    public void cutsFiveToTwelveSeconds() throws Exception {
        // As the picker opens it (index 1).
        BrinoMex cutter = Robolectric.buildActivity(BrinoMex.class, new Intent().putExtra("path", clip)).setup().get();
        shadowOf(cutter.videoView).getOnPreparedListener().onPrepared(player(clip, 30000));
        cutter.seekBar.setLeftProgress(5000);
        cutter.seekBar.setRightProgress(12000);
        assertEquals("Final duration : 00:00:07", ((TextView) cutter.findViewById(ViewIds.dur)).getText().toString());
        cutter.findViewById(ViewIds.ivDone).performClick();

        Intent player = next(cutter, VideoPlayer.class);
        String out = player.getStringExtra("song");
        assertEquals(7.0, Double.parseDouble(probe(out, "format=duration")), 0.15);
        VideoPlayer screen = Robolectric.buildActivity(VideoPlayer.class, player).setup().get();
        assertEquals(out, screen.videoPath);
    }

    @Test
    public void splitsIntoTenSecondParts() throws Exception {
        VideoSplitterActivity splitter = Robolectric.buildActivity(VideoSplitterActivity.class, new Intent().putExtra("videouri", clip)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(splitter.videoView).getOnPreparedListener().onPrepared(player(clip, 30000));
        // The spinner shows "10 Sec" first.
        splitter.findViewById(ViewIds.ivDone).performClick();
        for (int i = 0; i < 600 && !splitter.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Video Saved"));

        File folder = new File(ShadowToast.getTextOfLatestToast().substring("Video Saved  ".length()));
        File[] parts = folder.listFiles();
        Arrays.sort(parts);
        assertEquals(3, parts.length);
        List<Uri> scanned = new ArrayList<>();
        for (Intent broadcast : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            scanned.add(broadcast.getData());
        }
        for (File part : parts) {
            assertEquals(10.0, Double.parseDouble(probe(part.getPath(), "format=duration")), 0.15);
            assertTrue(scanned.contains(Uri.fromFile(part)));
        }
    }
}
