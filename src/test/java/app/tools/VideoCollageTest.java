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
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;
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

    static void assertColour(int expected, int actual) {
        for (int shift = 0; shift <= 16; shift += 8) {
            assertTrue(String.format("expected %06x, got %06x", expected, actual),
                    Math.abs((expected >> shift & 0xff) - (actual >> shift & 0xff)) < 40);
        }
    }
}
