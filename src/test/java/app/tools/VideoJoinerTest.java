package app.tools;

import static app.tools.MediaStoreProvider.ffmpeg;
import static app.tools.MediaStoreProvider.probe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.zalneza.allvideoeditor.VideoPlayer;
import com.zalneza.allvideoeditor.zalnenia.AddAudioActivity;
import com.zalneza.allvideoeditor.zalnenia.ListVideoAndMyAlbumActivity;
import com.zalneza.allvideoeditor.zalnenia.ZalneNiaActivity;

import java.io.File;
import java.time.Duration;
import java.util.List;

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

import app.res2.ViewIds;
import app.zalnenia.MyAlbumFragment;
import app.zalnenia.VideoListFragment;
import app.video.VideoItem;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MediaStoreProvider.Scanner.class)
public class VideoJoinerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void joinsTwoTrimmedVideosAndPutsASongUnder() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        String a = new File(tmp.getRoot(), "a.mp4").getPath(), b = new File(tmp.getRoot(), "b.mp4").getPath();
        String tone = new File(tmp.getRoot(), "tone.m4a").getPath();
        ffmpeg("-f", "lavfi", "-i", "testsrc=size=160x120:rate=25:duration=2", a);
        ffmpeg("-f", "lavfi", "-i", "testsrc2=size=160x120:rate=25:duration=3", b);
        ffmpeg("-f", "lavfi", "-i", "sine=frequency=440:duration=5", tone);
        MediaStoreProvider.index(RuntimeEnvironment.getApplication(), a);
        MediaStoreProvider.index(RuntimeEnvironment.getApplication(), b);
        Uri song = MediaStoreProvider.index(RuntimeEnvironment.getApplication(), tone);

        // The tools grid opens the joiner's list; VIDEO shows the album, newest first: b, a.
        ListVideoAndMyAlbumActivity list = Robolectric.buildActivity(ListVideoAndMyAlbumActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        VideoListFragment videos = fragment(list, VideoListFragment.class);
        GridView grid = videos.gridView;
        grid.getAdapter().getView(1, null, grid).findViewById(ViewIds.ivThumbImg).performClick();
        grid.getAdapter().getView(0, null, grid).findViewById(ViewIds.ivThumbImg).performClick();
        videos.getView().findViewById(ViewIds.btnNext).performClick();

        ZalneNiaActivity joiner = Robolectric.buildActivity(ZalneNiaActivity.class, next(list, ZalneNiaActivity.class)).setup().get();
        shadowOf(joiner.firstVideo).getOnPreparedListener().onPrepared(player(a, 2000));
        shadowOf(joiner.secondVideo).getOnPreparedListener().onPrepared(player(b, 3000));
        joiner.firstSeekBar.setRightProgress(1000);
        joiner.secondSeekBar.setLeftProgress(1000);
        joiner.findViewById(ViewIds.ivDone).performClick();

        AddAudioActivity adder = Robolectric.buildActivity(AddAudioActivity.class, next(joiner, AddAudioActivity.class)).setup().get();
        adder.findViewById(ViewIds.BtnAddMusic).performClick();
        shadowOf(adder).receiveResult(shadowOf(adder).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(song));
        adder.findViewById(ViewIds.ivDone).performClick();

        String out = next(adder, VideoPlayer.class).getStringExtra("song");
        assertEquals(3.0, Double.parseDouble(probe(out, "format=duration")), 0.2);
        assertEquals("video\naudio", probe(out, "stream=codec_type"));
        assertFalse(new File(joiner.outputPath).exists());

        // MY ALBUM lists it.
        list = Robolectric.buildActivity(ListVideoAndMyAlbumActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView album = fragment(list, MyAlbumFragment.class).listView;
        assertEquals(1, album.getAdapter().getCount());
        assertEquals(out, ((VideoItem) album.getAdapter().getItem(0)).path);
    }

    /** A prepared player of the clip, as the VideoView hands it to its listener. */
    static MediaPlayer player(String path, int durationMs) throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(path);
        player.prepare();
        return player;
    }

    static <T extends Fragment> T fragment(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (Fragment each : fragments) {
            if (type.isInstance(each)) {
                return type.cast(each);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + fragments);
    }

    /** Lets the main looper run (ffmpeg works meanwhile) until the activity starts the next screen. */
    static Intent next(Activity activity, Class<?> expected) throws InterruptedException {
        for (int i = 0; i < 1200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                assertEquals(expected.getName(), intent.getComponent().getClassName());
                return intent;
            }
            Thread.sleep(50);
        }
        throw new AssertionError(activity.getClass().getSimpleName() + " opened nothing");
    }
}
