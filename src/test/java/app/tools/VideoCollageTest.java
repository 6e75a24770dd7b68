package app.tools;

import static app.tools.MediaStoreProvider.ffmpeg;
import static app.tools.MediaStoreProvider.pixel;
import static app.tools.MediaStoreProvider.probe;
import static app.tools.VideoJoinerTest.fragment;
import static app.tools.VideoJoinerTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;

import com.zalneza.allvideoeditor.VideoPlayer;
import com.zalneza.allvideoeditor.videocollage.ListCollageAndMyAlbumActivity;
import app.zalnenia.MyAlbumFragment;
import com.zalneza.allvideoeditor.videocollage.VideoCollageMakerActivity;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import app.editor.canvas.EditorState;
import app.editor.canvas.ZoomRotateTouchListener;
import app.res2.DrawableRes;
import app.res2.ViewIds;
import app.video.VideoItem;
import g.m.a.collage.CollageSelectFragment;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MediaStoreProvider.Scanner.class)
public class VideoCollageTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void twoVideosSideBySideWithTheBorder() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        Uri[] rows = new Uri[2];
        String[] colours = {"red", "blue"};
        for (int i = 0; i < 2; i++) {
            String video = new File(tmp.getRoot(), colours[i] + ".mp4").getPath();
            ffmpeg("-f", "lavfi", "-i", "color=c=" + colours[i] + ":size=160x120:duration=2", video);
            rows[i] = MediaStoreProvider.index(RuntimeEnvironment.getApplication(), video);
            // The first frame as the device's retriever gives it.
            ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(video), 0, Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888));
        }

        // The tools grid opens the collage tool; the first frame has two cells side by side.
        ListCollageAndMyAlbumActivity list = Robolectric.buildActivity(ListCollageAndMyAlbumActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GridView frames = fragment(list, CollageSelectFragment.class).gridView;
        // A reused cell shows its own position's frame.
        ImageView reused = frames.getAdapter().getView(1, frames.getAdapter().getView(0, null, frames), frames).findViewById(ViewIds.grid_image);
        assertEquals(DrawableRes.frame_3, shadowOf(reused.getDrawable()).getCreatedFromResId());
        frames.performItemClick(frames.getAdapter().getView(0, null, frames), 0, 0);
        VideoCollageMakerActivity maker = Robolectric.buildActivity(VideoCollageMakerActivity.class, next(list, VideoCollageMakerActivity.class)).setup().get();
        for (int cell = 0; cell < 2; cell++) {
            EditorState.frames.get(cell).getChildAt(0).performClick();
            shadowOf(maker).receiveResult(shadowOf(maker).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(rows[cell]));
        }
        ((SeekBar) maker.findViewById(ViewIds.seekBorderWidth)).setProgress(10);
        maker.findViewById(ViewIds.ivDone).performClick();

        String out = next(maker, VideoPlayer.class).getStringExtra("song");
        assertEquals("720\n720", probe(out, "stream=width,height"));
        byte[] frame = MediaStoreProvider.rgbFrame(out, 1);
        assertColour(0xff0000, pixel(frame, 720, 180, 360));
        assertColour(0x0000ff, pixel(frame, 720, 540, 360));
        // The border: 10 px on the screen's cells, 10 * 720 / screen width on the video's.
        assertColour(0xffffff, pixel(frame, 720, 360, 360));
        assertColour(0xffffff, pixel(frame, 720, 180, 3));

        // MY ALBUM lists it.
        list = Robolectric.buildActivity(ListCollageAndMyAlbumActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView album = fragment(list, MyAlbumFragment.class).listView;
        assertEquals(1, album.getAdapter().getCount());
        assertEquals(out, ((VideoItem) album.getAdapter().getItem(0)).path);
    }

    @Test
    public void oneFingerLeftAfterAPinchKeepsTheZoom() {
        ImageView cell = new ImageView(RuntimeEnvironment.getApplication());
        ZoomRotateTouchListener touch = new ZoomRotateTouchListener();
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        touch.onTouch(cell, fingers(MotionEvent.ACTION_DOWN, 100, 100));
        touch.onTouch(cell, fingers(MotionEvent.ACTION_POINTER_DOWN | second, 100, 100, 200, 100));
        touch.onTouch(cell, fingers(MotionEvent.ACTION_MOVE, 100, 100, 300, 100));
        touch.onTouch(cell, fingers(MotionEvent.ACTION_POINTER_UP | second, 100, 100, 300, 100));
        touch.onTouch(cell, fingers(MotionEvent.ACTION_MOVE, 110, 100));
        float[] values = new float[9];
        touch.matrix.getValues(values);
        assertEquals(2f, values[Matrix.MSCALE_X], 0.01f);
        assertEquals(-140f, values[Matrix.MTRANS_X], 0.01f);
    }

    /** A touch event with a finger at each x, y pair. */
    static MotionEvent fingers(int action, float... xy) {
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = xy[2 * i];
            at[i].y = xy[2 * i + 1];
        }
        return MotionEvent.obtain(0, 0, action, ids.length, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    static void assertColour(int expected, int actual) {
        for (int shift = 0; shift <= 16; shift += 8) {
            assertTrue(String.format("expected %06x, got %06x", expected, actual),
                    Math.abs((expected >> shift & 0xff) - (actual >> shift & 0xff)) < 40);
        }
    }
}
