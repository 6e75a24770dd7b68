package app.tools;

import static app.tools.MediaStoreProvider.ffmpeg;
import static app.tools.MediaStoreProvider.probe;
import static app.tools.VideoJoinerTest.fragment;
import static app.tools.VideoJoinerTest.next;
import static app.tools.VideoJoinerTest.player;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.NativeGraphics;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;

import com.zalneza.allvideoeditor.GIFPreviewActivity;
import com.zalneza.allvideoeditor.videotogif.ListVideoAndMyAlbumActivity;
import com.zalneza.allvideoeditor.videotogif.VideoToGIFActivity;
import com.zalneza.allvideoeditor.videotoimg.VideoToImageActivity;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.res2.PendingMediaInfo;
import app.res2.ViewIds;
import app.video.VideoFragment;
import app.video.VideoItem;
import app.video.gifconvert.MyAlbumFragment;

@RunWith(RobolectricTestRunner.class)
public class VideoToGifTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private String clip;

    @Before
    public void sampleVideoOnTheDevice() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        clip = new File(tmp.getRoot(), "clip.mp4").getPath();
        ffmpeg("-f", "lavfi", "-i", "testsrc=size=160x120:rate=10:duration=4", "-f", "lavfi", "-i", "sine=duration=4", "-shortest", clip);
        MediaStoreProvider.index(RuntimeEnvironment.getApplication(), clip);
    }

    @Test
    public void trimmedRangeBecomesAGif() throws Exception {
        NativeGraphics.ready();
        VideoToGIFActivity gif = Robolectric.buildActivity(VideoToGIFActivity.class, pick(12, VideoToGIFActivity.class)).setup().get();
        shadowOf(gif.videoView).getOnPreparedListener().onPrepared(player(clip, 4000));
        gif.sliceSeekBar.setLeftProgress(1000);
        gif.sliceSeekBar.setRightProgress(3000);
        gif.findViewById(ViewIds.ivDone).performClick();

        Intent preview = next(gif, GIFPreviewActivity.class);
        String out = preview.getStringExtra("videourl");
        assertEquals("gif", probe(out, "format=format_name"));
        assertEquals(2.0, Double.parseDouble(probe(out, "format=duration")), 0.15);
        GIFPreviewActivity screen = Robolectric.buildActivity(GIFPreviewActivity.class, preview).setup().get();
        ImageView shown = screen.findViewById(ViewIds.imgGif);
        for (int i = 0; i < 100 && shown.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(shown.getDrawable() != null);

        ListView album = myAlbum();
        assertEquals(1, album.getAdapter().getCount());
        assertEquals(out, ((VideoItem) album.getAdapter().getItem(0)).path);
    }

    @Test
    public void trimmedRangeBecomesImages() throws Exception {
        VideoToImageActivity images = Robolectric.buildActivity(VideoToImageActivity.class, pick(7, VideoToImageActivity.class)).setup().get();
        shadowOf(images.videoView).getOnPreparedListener().onPrepared(player(clip, 4000));
        images.sliceSeekBar.setLeftProgress(1000);
        images.sliceSeekBar.setRightProgress(3000);
        images.findViewById(ViewIds.ivDone).performClick();
        for (int i = 0; i < 600 && !images.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(images.isFinishing());

        // 2 s at 10 frames a second.
        ListView album = myAlbum();
        assertEquals(20, album.getAdapter().getCount(), 1);
        String first = ((VideoItem) album.getAdapter().getItem(0)).path;
        assertTrue(first.endsWith(".jpg"));
        assertEquals("160\n120", probe(first, "stream=width,height"));
    }

    @Test
    public void videoPageMadeAgainListsTheClipOnce() throws Exception {
        ListVideoAndMyAlbumActivity list = Robolectric.buildActivity(ListVideoAndMyAlbumActivity.class).setup().get();
        VideoFragment page = fragment(list, VideoFragment.class);
        for (int round = 0; round < 2; round++) {
            if (round == 1) {
                // The page's view made again, as on coming back from the back stack.
                list.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
                list.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
            }
            for (int i = 0; i < 100 && page.listView.getAdapter() == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
            }
        }
        assertEquals(1, page.listView.getAdapter().getCount());
    }

    /**
     * As the tool's tile in the tools grid does: the tool's index, then the list; its VIDEO page
     * lists the device's videos; the clip is tapped.
     */
    private Intent pick(int index, Class<?> tool) throws Exception {
        PendingMediaInfo.index = index;
        ListVideoAndMyAlbumActivity list = Robolectric.buildActivity(ListVideoAndMyAlbumActivity.class).setup().get();
        ListView videos = fragment(list, VideoFragment.class).listView;
        for (int i = 0; i < 100 && videos.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        videos.getAdapter().getView(0, null, videos).performClick();
        return next(list, tool);
    }

    private static ListView myAlbum() {
        ListVideoAndMyAlbumActivity list = Robolectric.buildActivity(ListVideoAndMyAlbumActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment(list, MyAlbumFragment.class).listView;
    }
}
