/*
 * Follows the photo-to-video flow end to end: three one-frame JPEGs and a 10 s tone are made with
 * ffmpeg and indexed into MediaStoreProvider, then each screen's started intent, taken with next,
 * is used to build the next activity. The tools list leads to the HomeTab picker, then
 * MoiveMakerActivity, then VideoPlayer, whose song extra is the output; it must be 6 s with a
 * video and an audio stream. A fresh tools list must then show that file once in MY ALBUM, also
 * after its view is rebuilt. The Scanner shadow routes the app's scans into index.
 */
package app.tools;

import static app.tools.MediaStoreProvider.ffmpeg;
import static app.tools.MediaStoreProvider.probe;
import static app.tools.VideoJoinerTest.fragment;
import static app.tools.VideoJoinerTest.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalneza.allvideoeditor.VideoPlayer;
import com.zalneza.allvideoeditor.phototovideo.ListPhotoAndMyAlbumActivity;
import com.zalneza.allvideoeditor.phototovideo.MoiveMakerActivity;
import com.zalneza.allvideoeditor.phototovideo.tablayout.HomeTab;

import java.io.File;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.musicselect.photogrid.PhotoGridAdapter;
import app.res2.ViewIds;
import app.solsavo.SelectImageFragment;
import app.solsavo.VideoListFragment;
import app.video.VideoItem;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MediaStoreProvider.Scanner.class)
public class PhotoToVideoTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void threePhotosAndASongBecomeAVideo() throws Exception {
        // The provider must be registered under the media authority before index runs, so that
        // MediaStore uris resolve to it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // Scan broadcasts sent by the app index their files too.
        MediaStoreProvider.receiveScanBroadcasts(RuntimeEnvironment.getApplication());
        for (int i = 1; i <= 3; i++) {
            String photo = new File(tmp.getRoot(), "p" + i + ".jpg").getPath();
            // Frames at 0.2, 0.4 and 0.6 s of testsrc, so the three photos differ.
            ffmpeg("-f", "lavfi", "-i", "testsrc=size=160x120:duration=1", "-ss", String.valueOf(i * 0.2), "-frames:v", "1", photo);
            MediaStoreProvider.index(RuntimeEnvironment.getApplication(), photo);
        }
        String tone = new File(tmp.getRoot(), "tone.m4a").getPath();
        // The tone lasts 10 s, longer than the expected 6 s output.
        ffmpeg("-f", "lavfi", "-i", "sine=frequency=440:duration=10", tone);
        MediaStoreProvider.index(RuntimeEnvironment.getApplication(), tone);

        // The tools grid opens the tool; SELECT IMAGE opens the photo picker.
        ListPhotoAndMyAlbumActivity list = Robolectric.buildActivity(ListPhotoAndMyAlbumActivity.class).setup().get();
        // Idling lets the fragments load their lists before the button is used.
        shadowOf(Looper.getMainLooper()).idle();
        fragment(list, SelectImageFragment.class).startButton.performClick();
        // Robolectric records started activities without launching them, so the picker is built
        // from the intent the list started.
        HomeTab picker = Robolectric.buildActivity(HomeTab.class, next(list, HomeTab.class)).setup().get();
        // The album shows the newest first: p3, p2, p1; pick p1, p2, p3.
        for (int position = 2; position >= 0; position--) {
            // Positions 2, 1, 0 tap p1, p2, p3 in that order, by their thumbnail view.
            tap(picker.photoGrid, position, ViewIds.ivThumbImg);
        }
        assertEquals(3, picker.selectedGrid.getAdapter().getCount());
        // Binding a chosen photo's row again leaves the count as it is.
        picker.photoGrid.getAdapter().bindViewHolder(picker.photoGrid.getAdapter().createViewHolder(picker.photoGrid, 0), 0);
        assertEquals(3, PhotoGridAdapter.selectedCount);
        picker.findViewById(ViewIds.btnNext).performClick();

        MoiveMakerActivity maker = Robolectric.buildActivity(MoiveMakerActivity.class, next(picker, MoiveMakerActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, maker.thumbContainer.getChildCount());
        // The shadowed MediaPlayer needs media info for the tone's source: 10000 ms long and no
        // preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(tone), new ShadowMediaPlayer.MediaInfo(10000, 0));
        // An id of 0 taps the row itself, choosing the first song.
        tap(maker.findViewById(ViewIds.listmusic), 0, 0);
        maker.findViewById(ViewIds.ivDone).performClick();

        String out = next(maker, VideoPlayer.class).getStringExtra("song");
        // The output is 6 s within 0.2, not the tone's 10 s.
        assertEquals(6.0, Double.parseDouble(probe(out, "format=duration")), 0.2);
        // Exactly one video stream and then one audio stream.
        assertEquals("video\naudio", probe(out, "stream=codec_type"));

        // MY ALBUM lists it.
        list = Robolectric.buildActivity(ListPhotoAndMyAlbumActivity.class).setup().get();
        ListView album = null;
        // Up to 100 turns of 100 ms looper time plus a 50 ms sleep, until the fragment's list has
        // an adapter; the fragment is looked up each turn because it may not exist yet.
        for (int i = 0; i < 100 && (album == null || album.getAdapter() == null); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            album = fragment(list, VideoListFragment.class).listView;
        }
        assertEquals(1, album.getAdapter().getCount());
        assertEquals(out, ((VideoItem) album.getAdapter().getItem(0)).path);
        // Its view made again, as on coming back from the back stack, it still lists it once.
        VideoListFragment page = fragment(list, VideoListFragment.class);
        // Detach and attach with commitNow destroy and remake the fragment's view at once, while
        // the fragment itself stays.
        list.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        list.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        for (int i = 0; i < 100 && page.listView.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // A second load of the same album must not add its file again.
        assertEquals(1, page.listView.getAdapter().getCount());
    }

    /** Binds the list's row at position and taps it (its view with that id, or the row). */
    static void tap(RecyclerView list, int position, int id) {
        // A new holder of view type 0 each call, bound but never attached to the list.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        (id == 0 ? holder.itemView : holder.itemView.findViewById(id)).performClick();
    }
}
