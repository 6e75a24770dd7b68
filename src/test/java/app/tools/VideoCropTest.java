package app.tools;

import static app.tools.MediaStoreProvider.ffmpeg;
import static app.tools.MediaStoreProvider.probe;
import static app.tools.VideoJoinerTest.next;
import static app.tools.VideoJoinerTest.player;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.zalneza.allvideoeditor.VideoPlayer;
import com.zalneza.allvideoeditor.videocrop.VideoCropActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import app.res2.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class VideoCropTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void cropsTheTrimmedRangeToTheFrame() throws Exception {
        String clip = new File(tmp.getRoot(), "clip.mp4").getPath();
        String still = new File(tmp.getRoot(), "still.png").getPath();
        ffmpeg("-f", "lavfi", "-i", "testsrc=size=160x120:rate=10:duration=4", "-f", "lavfi", "-i", "sine=duration=4", "-shortest", clip);
        ffmpeg("-i", clip, "-frames:v", "1", still);
        // The retriever hands the crop screen the clip's first frame.
        byte[] png = Files.readAllBytes(new File(still).toPath());
        ShadowMediaMetadataRetriever.addFrame(clip, 0, BitmapFactory.decodeByteArray(png, 0, png.length));

        // Square, frame moved right by 40 view px.
        VideoCropActivity crop = open(clip);
        crop.findViewById(ViewIds.imgbtn_square).performClick();
        Rect before = crop.cropImageView.getCropRect();
        drag(crop, before.exactCenterX(), before.exactCenterY(), 40, 0);
        Rect square = crop.cropImageView.getCropRect();
        assertTrue(square.left > before.left);
        assertCropped(crop, square, 120, 120);

        // 4:3, top left corner dragged in.
        crop = open(clip);
        crop.findViewById(ViewIds.imgbtn_three).performClick();
        drag(crop, 0, 0, 80, 60);
        Rect fourThree = crop.cropImageView.getCropRect();
        assertTrue(fourThree.width() < 160);
        assertEquals(fourThree.width() * 3, fourThree.height() * 4, 8);
        assertCropped(crop, fourThree, fourThree.width() / 2 * 2, fourThree.height() / 2 * 2);
    }

    private static VideoCropActivity open(String clip) throws Exception {
        VideoCropActivity crop = Robolectric.buildActivity(VideoCropActivity.class,
                new Intent().putExtra("videouri", clip)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(crop.videoView).getOnPreparedListener().onPrepared(player(clip, 4000));
        crop.videoSliceSeekBar.setLeftProgress(1000);
        crop.videoSliceSeekBar.setRightProgress(3000);
        return crop;
    }

    /** A finger drag on the crop view from the image point (x, y) by (dx, dy) view pixels. */
    private static void drag(VideoCropActivity crop, float x, float y, float dx, float dy) {
        float[] point = {x, y};
        crop.cropImageView.getImageMatrix().mapPoints(point);
        long t = SystemClock.uptimeMillis();
        crop.cropImageView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
        crop.cropImageView.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, point[0] + dx, point[1] + dy, 0));
        crop.cropImageView.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, point[0] + dx, point[1] + dy, 0));
    }

    private static void assertCropped(VideoCropActivity crop, Rect rect, int width, int height) throws Exception {
        crop.findViewById(ViewIds.ivDone).performClick();
        Intent player = next(crop, VideoPlayer.class);
        String out = player.getStringExtra("song");
        assertEquals(width + "\n" + height, probe(out, "stream=width,height").trim());
        assertEquals(2.0, Double.parseDouble(probe(out, "format=duration")), 0.15);
        VideoPlayer screen = Robolectric.buildActivity(VideoPlayer.class, player).setup().get();
        assertEquals(out, screen.videoPath);
    }
}
