/*
 * Runs the rotate, flip, mirror and crop tools on a real one-second 320x240 clip and checks each
 * output's frame size and the colour where a marked corner should land. makeVideo writes and
 * registers the clip before each test; each tool gets its path under videouri, prepared runs the
 * view's prepared listener, and Done starts the job whose output path awaitPlayer returns.
 */
package com.zalneza.allvideoeditor;

import static com.zalneza.allvideoeditor.AudioToolsTest.awaitPlayer;
import static app.tools.MediaStoreProvider.ffmpeg;
import static app.tools.MediaStoreProvider.probe;
import static app.tools.MediaStoreProvider.rgbFrame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;

import com.theartofdev.edmodo.cropper.CropImageView;
import com.welrelor.videoplayer.kimemastervideoeditor.R;
import com.zalneza.allvideoeditor.elreto.ElreToActivity;
import com.zalneza.allvideoeditor.fenvitix.FenviTixActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.res2.ViewIds;
import app.tools.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class VideoToolsTest {
    /** Sample points 10 px inside the corners of a 320x240 frame. */
    static final int[] TOP_LEFT = {10, 10}, TOP_RIGHT = {309, 10}, BOTTOM_LEFT = {10, 229};

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    String input;

    /** A 1 s 320x240 test pattern with a blue, a green and a yellow box in three corners. */
    @Before
    public void makeVideo() throws Exception {
        input = new File(temp.getRoot(), "in.mp4").getPath();
        // The boxes are 40x40 at x 0 and 280 and y 0 and 200, so the sample points (10,10),
        // (309,10) and (10,229), each 10 px in from two edges, fall in the blue, lime and yellow
        // boxes.
        ffmpeg("-f", "lavfi", "-i", "testsrc=size=320x240:rate=10:duration=1", "-vf",
                "drawbox=x=0:y=0:w=40:h=40:color=blue:t=fill,drawbox=x=280:y=0:w=40:h=40:color=lime:t=fill,"
                        + "drawbox=x=0:y=200:w=40:h=40:color=yellow:t=fill", "-pix_fmt", "yuv420p", input);
        // MediaInfo(1000, 0) gives the shadow player a 1000 ms duration and no preparation delay
        // for this path, which prepared relies on.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(input), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(input), 0, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
    }

    @Test
    public void rotatesBy90() throws Exception {
        FenviTixActivity activity = Robolectric.buildActivity(FenviTixActivity.class,
                new Intent().putExtra("videouri", input)).setup().get();
        // Runs the prepared listener before any click, since the test never lets the VideoView
        // load the clip.
        prepared(activity.videoView);
        activity.findViewById(ViewIds.btn_rotate90).performClick();
        activity.findViewById(ViewIds.ivDone).performClick();

        String out = awaitPlayer(activity, VideoPlayer.class);
        // A clockwise quarter turn sends (x, y) to (239 - y, x), so the input's (10, 10) lands at
        // (229, 10) in a 240x320 frame.
        assertEquals("240x320", size(out));
        assertPixel(out, 229, 10, TOP_LEFT);
    }

    @Test
    public void flipsMirrorsRotatesAndCrops() throws Exception {
        int[][] cases = {
                {R.id.btn_flip, R.id.btn_hflip},
                {R.id.btn_flip, R.id.btn_vflip},
                {R.id.btn_mirror, ViewIds.btn_leftmirror},
                {R.id.btn_mirror, ViewIds.btn_rightmirror},
                {R.id.btn_mirror, ViewIds.btn_TopMirror},
                {R.id.btn_mirror, ViewIds.btn_BottumMirror},
                {R.id.btn_rotate, ViewIds.btn_rotate270}};
        // Where the output shows the input's sample point, per case.
        int[][][] moves = {
                {TOP_LEFT, TOP_RIGHT}, {TOP_LEFT, BOTTOM_LEFT}, {TOP_LEFT, TOP_RIGHT}, {TOP_RIGHT, TOP_LEFT},
                {TOP_LEFT, BOTTOM_LEFT}, {BOTTOM_LEFT, TOP_LEFT}, {TOP_LEFT, {10, 309}}};
        // moves[i] pairs the input point with where it should appear: left mirror (case 2) shows
        // the input's top-left at the top-right, and the 270° turn (case 6) sends (x, y) to (y,
        // 319 - x), so (10, 10) lands at (10, 309).
        for (int i = 0; i < cases.length; i++) {
            ElreToActivity activity = open();
            activity.findViewById(cases[i][0]).performClick();
            activity.findViewById(cases[i][1]).performClick();
            activity.findViewById(ViewIds.ivDone).performClick();
            String out = awaitPlayer(activity, VideoPlayer.class);
            // Only the 270° turn swaps the sides; flips and mirrors keep 320x240.
            assertEquals(i == 6 ? "240x320" : "320x240", size(out));
            assertPixel(out, moves[i][1][0], moves[i][1][1], moves[i][0]);
        }

        ElreToActivity activity = open();
        activity.findViewById(R.id.btn_crop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CropImageView cropper = activity.findViewById(ViewIds.cropperView);
        RectF image = new RectF(0, 0, 320, 240);
        // Maps the image's 320x240 bounds in place to view coordinates, where the touches must
        // land.
        cropper.getImageMatrix().mapRect(image);
        // Drags the crop window's bottom-right corner to the image centre, so the crop must shrink
        // in both directions.
        drag(cropper, image.right, image.bottom, image.centerX(), image.centerY());
        Rect chosen = cropper.getCropRect();
        assertTrue(chosen.width() < 320 && chosen.height() < 240);
        activity.findViewById(ViewIds.ivDone).performClick();
        // Each side is expected rounded down to even: a 161x121 choice gives 160x120.
        assertEquals(chosen.width() / 2 * 2 + "x" + chosen.height() / 2 * 2, size(awaitPlayer(activity, VideoPlayer.class)));
    }

    private ElreToActivity open() throws Exception {
        ElreToActivity activity = Robolectric.buildActivity(ElreToActivity.class,
                new Intent().putExtra("videouri", input)).setup().get();
        prepared(activity.videoView);
        return activity;
    }

    /** What the framework does once the video is loaded: the view's prepared listener runs. */
    private void prepared(VideoView videoView) throws Exception {
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(input);
        player.prepare();
        shadowOf(videoView).getOnPreparedListener().onPrepared(player);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long now = SystemClock.uptimeMillis();
        // One DOWN, a single MOVE straight to the target and an UP there, all at the same time,
        // with no intermediate points.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    private static String size(String video) throws Exception {
        String[] wh = probe(video, "stream=width,height").split("\n");
        return wh[0] + "x" + wh[1];
    }

    /** The output's first frame at (x, y) has the colour of the input's first frame at the point. */
    private void assertPixel(String out, int x, int y, int[] inputPoint) throws Exception {
        int[] expected = pixel(input, inputPoint[0], inputPoint[1]);
        int[] actual = pixel(out, x, y);
        for (int c = 0; c < 3; c++) {
            // Each of red, green and blue may differ from the input by up to 40, allowing for
            // colour change from encoding.
            assertEquals(out + " at " + x + "," + y, expected[c], actual[c], 40);
        }
    }

    private int[] pixel(String video, int x, int y) throws Exception {
        // The output's width, 240 after a quarter turn, is probed rather than assumed and passed
        // to pixel with the frame.
        int width = Integer.parseInt(probe(video, "stream=width").split("\n")[0]);
        int rgb = MediaStoreProvider.pixel(rgbFrame(video, 0), width, x, y);
        // Red is the bits above 16 and green and blue are masked to a byte; for 0x0000FF00 this
        // gives 0, 255, 0.
        return new int[]{rgb >> 16, rgb >> 8 & 0xff, rgb & 0xff};
    }
}
