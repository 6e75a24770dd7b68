/*
 * Checks the screen listing the videos the app made. It starts empty with a button back home. Once
 * two real clips are written into Movies/<app name>/Created and the screen is paused and resumed,
 * it lists them newest first with their sizes, opens one in the sharing screen and shares it.
 * Clips come from the ffmpeg command-line tool through VideoMakerTest.run, and ffprobe's width and
 * height for each clip are fed to Robolectric's metadata retriever shadow.
 */
package app.templates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.NativeGraphics;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.welrelor.videoplayer.kimemastervideoeditor.KimeMaster.HomeActivity;
import com.welrelor.videoplayer.kimemastervideoeditor.R;
import com.welrelor.videoplayer.kimemastervideoeditor.WelreLor.ActivityVideoSharing;
import com.welrelor.videoplayer.kimemastervideoeditor.WelreLor.MyWorkActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

@RunWith(RobolectricTestRunner.class)
public class MyWorkTest {

    @Test
    public void listsCreatedVideosNewestFirstAndOpensOne() throws Exception {
        NativeGraphics.ready();
        // Public folders must sit under external storage, with FileProvider's roots reset, for the
        // share at the end to get a URI for the clip.
        TemplatePreviewTest.publicFoldersOnExternalStorage();
        File created = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
                RuntimeEnvironment.getApplication().getString(R.string.app_name) + "/Created");
        // Created empty, so the first visit shows the empty view rather than a missing folder.
        created.mkdirs();
        ActivityController<MyWorkActivity> screen = Robolectric.buildActivity(MyWorkActivity.class).setup();
        MyWorkActivity myWork = screen.get();
        assertEquals(View.VISIBLE, myWork.binding.content.emptyLayout.emptyView.getVisibility());
        myWork.binding.content.emptyLayout.goHomeButton.performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(myWork).getNextStartedActivity().getComponent().getClassName());

        File older = new File(created, "older.mp4"), newer = new File(created, "newer.3gp");
        for (File video : new File[]{older, newer}) {
            // The lavfi colour source makes a one-second green 176x144 clip; -y overwrites a file
            // left from an earlier run, and the two files use different containers.
            VideoMakerTest.run("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "color=c=green:s=176x144:d=1", "-pix_fmt", "yuv420p", video.getPath());
            // Robolectric's retriever decodes nothing: it answers what the file's probe says.
            String[] size = VideoMakerTest.run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", "stream=width,height",
                    "-of", "default=nw=1:nk=1", video.getPath()).split("\\s+");
            // With nw=1:nk=1 ffprobe prints bare values one per line, width first, so size[0] is
            // the width and size[1] the height.
            ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, size[0]);
            ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, size[1]);
        }
        // Both files are written within moments of each other; moving the older one a minute back
        // makes the newest-first order certain.
        older.setLastModified(System.currentTimeMillis() - 60000);
        // Coming back to the open screen rescans it: the grid replaces the empty view.
        screen.pause().resume();
        assertEquals(View.GONE, myWork.binding.content.emptyLayout.emptyView.getVisibility());
        assertEquals(2, myWork.binding.content.videoRecycler.getAdapter().getItemCount());
        assertEquals(newer.getPath(), myWork.videoList.get(0).getFilePath());
        assertEquals(older.getPath(), myWork.videoList.get(1).getFilePath());
        // 176 is the width handed to the retriever shadow above, so this checks the screen reads
        // its sizes from the retriever.
        assertEquals(176, (int) myWork.videoList.get(1).getWidth());

        // Measuring and laying out the grid creates its row views so position 1 can be clicked.
        myWork.binding.content.videoRecycler.measure(0, 0);
        myWork.binding.content.videoRecycler.layout(0, 0, 480, 800);
        myWork.binding.content.videoRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The open may be posted, so the start is polled for up to five seconds.
        Intent open = TemplatePreviewTest.waitForStart(shadowOf(myWork), 5);
        assertEquals(ActivityVideoSharing.class.getName(), open.getComponent().getClassName());
        assertEquals(older.getPath(), open.getStringExtra("videoFilePath"));

        ActivityVideoSharing sharing = Robolectric.buildActivity(ActivityVideoSharing.class, open).setup().get();
        assertEquals(older.getPath(), sharing.filePath);
        sharing.findViewById(R.id.iv_share).performClick();
        // Sharing starts a chooser; the actual send intent sits inside it under EXTRA_INTENT.
        Intent share = shadowOf(sharing).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Only the ending is checked, since the rest of the path depends on how FileProvider maps
        // the file.
        assertTrue(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("older.mp4"));
    }
}
