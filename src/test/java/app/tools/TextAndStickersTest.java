/*
 * Burns a red text and two stickers into a 2 s grey 320×240 clip through RalteRexActivity, then
 * reads the output's frame at 1 s. Positions read from the sticker view are in its pixels and are
 * scaled by 320 over its width into video pixels before sampling. drag moves a sticker with a
 * down, move and up touch, and idle advances the main looper 100 ms at a time.
 * NativeGraphics.ready() is called before anything else.
 */
package app.tools;

import static app.tools.MediaStoreProvider.ffmpeg;
import static app.tools.MediaStoreProvider.pixel;
import static app.tools.MediaStoreProvider.probe;
import static app.tools.VideoCollageTest.assertColour;
import static app.tools.VideoJoinerTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.NativeGraphics;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Gallery;
import android.widget.GridView;

import com.zalneza.allvideoeditor.VideoPlayer;
import com.zalneza.allvideoeditor.ralterex.RalteRexActivity;

import java.io.File;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import app.ralterex.sticker.style.DrawableSticker;
import app.res2.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class TextAndStickersTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void textAndTwoStickersAreBurntIn() throws Exception {
        NativeGraphics.ready();
        String video = new File(tmp.getRoot(), "clip.mp4").getPath();
        // ffmpeg's gray is 0x808080, the background colour checked later; -shortest ends at the
        // shorter input, and both are 2 s long.
        ffmpeg("-f", "lavfi", "-i", "color=c=gray:size=320x240:duration=2", "-f", "lavfi", "-i", "sine=duration=2",
                "-shortest", video);
        DataSource source = DataSource.toDataSource(video);
        // The shadowed retriever answers only metadata registered for the source, so the width and
        // height are given here.
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");

        // The video picker opens the tool on the picked video.
        RalteRexActivity tool = Robolectric.buildActivity(RalteRexActivity.class,
                new Intent().putExtra("path", video)).setup().get();
        idle();

        // A text, red from the colour page.
        tool.findViewById(ViewIds.addtext).performClick();
        tool.textInput.setText("HI");
        tool.textStylePager.setCurrentItem(2);
        idle();
        ((Gallery) tool.findViewById(ViewIds.recyclerViewTxtColor)).setSelection(2);
        idle();
        // Checks that selection 2 on the colour page turned the text red before OK.
        assertEquals(Color.RED, tool.textInput.getCurrentTextColor());
        tool.findViewById(ViewIds.btnOK).performClick();

        // Two stickers from the first page, dragged to the top left and the bottom right.
        tool.findViewById(ViewIds.btnSticker).performClick();
        GridView page = null;
        // The page's stickers load on a background thread, as on a device: wait for them in real time.
        for (int i = 0; i < 400 && (page == null || page.getAdapter() == null); i++) {
            Thread.sleep(50);
            idle();
            page = tool.stickerPager.findViewById(ViewIds.gridView);
        }
        assertNotNull(page.getAdapter());
        // Items 0 and 1 of the first page are added, which the counter must show as 2.
        page.performItemClick(null, 0, 0);
        page.performItemClick(null, 1, 1);
        assertEquals("2", tool.stickerCountText.getText().toString());
        tool.findViewById(ViewIds.stickerCheck).performClick();
        idle();
        // Read after idling, so the view has been laid out.
        int width = tool.stickerView.getWidth(), height = tool.stickerView.getHeight();
        // The second sticker goes to (10, 10) and the first near the bottom right corner.
        drag(tool, 1, 10, 10);
        drag(tool, 0, width - 58, height - 58);

        // The text's bounds are taken before Done, to be scaled like the stickers afterwards.
        int[] text = {tool.textInput.getLeft(), tool.textInput.getTop(), tool.textInput.getRight(), tool.textInput.getBottom()};
        tool.findViewById(ViewIds.ivDone).performClick();
        String out = next(tool, VideoPlayer.class).getStringExtra("song");

        assertEquals("video\naudio", probe(out, "stream=codec_type"));
        byte[] frame = MediaStoreProvider.rgbFrame(out, 1);
        // For a sticker view 640 px wide the scale is 0.5.
        float scale = 320f / width;
        // Half of 48 dp in pixels, the offset from a sticker's top left to its centre: 24 at
        // density 1, 48 at density 2.
        int sticker = Math.round(48 * tool.getResources().getDisplayMetrics().density / 2);
        // The second sticker (a blue circle) at the top left, the first (an orange square) at the bottom right.
        assertColour(0x1e88e5, pixel(frame, 320, Math.round((10 + sticker) * scale), Math.round((10 + sticker) * scale)));
        assertColour(0xff8800, pixel(frame, 320, Math.round((width - 58 + sticker) * scale), Math.round((height - 58 + sticker) * scale)));
        // The top middle must still show the grey background.
        assertColour(0x808080, pixel(frame, 320, 160, 20));
        boolean red = false;
        // The text's box is scanned for any pixel with red above 200 and green and blue below 60;
        // c >> 16 is the red part, since pixel returns only 24 bits.
        for (int y = Math.round(text[1] * scale); y < Math.round(text[3] * scale); y++) {
            for (int x = Math.round(text[0] * scale); x < Math.round(text[2] * scale); x++) {
                int c = pixel(frame, 320, x, y);
                red |= (c >> 16) > 200 && (c >> 8 & 0xff) < 60 && (c & 0xff) < 60;
            }
        }
        assertTrue("no red text where the text was", red);
    }

    static void idle() {
        // idleFor moves the looper's clock on 100 ms and runs every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Drags the sticker with a finger so that its top left lands at (x, y) of the sticker view. */
    static void drag(RalteRexActivity tool, int index, float x, float y) {
        DrawableSticker sticker = tool.stickerView.stickers.get(index);
        float[] v = new float[9];
        sticker.matrix.getValues(v);
        // The touch starts 5 px inside the sticker's top left, the translation of its matrix.
        float fromX = v[Matrix.MTRANS_X] + 5, fromY = v[Matrix.MTRANS_Y] + 5;
        long time = SystemClock.uptimeMillis();
        tool.stickerView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        // The move keeps that 5 px offset, so the sticker's top left lands on (x, y).
        tool.stickerView.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, x + 5, y + 5, 0));
        tool.stickerView.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, x + 5, y + 5, 0));
    }
}
