/*
 * Exercises the template preview end to end against the local ContentServer. It covers showing the
 * title, streaming the video into the shared download cache, saving into Movies/<app name>,
 * reporting a failed download and sharing through a content URI. Applying downloads the template's
 * zip, unzips it and hands it to the lyrical editor. The class also holds helpers other template
 * tests reuse: templateIntent builds the JSON extra, waitForStart polls for the next started
 * activity, and publicFoldersOnExternalStorage remaps storage so FileProvider can serve public
 * files.
 */
package app.templates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.welrelor.videoplayer.kimemastervideoeditor.Global.Constant;
import com.welrelor.videoplayer.kimemastervideoeditor.R;
import com.welrelor.videoplayer.kimemastervideoeditor.WelreLor.ActivityTemplatePreview;
import com.welrelor.videoplayer.kimemastervideoeditor.WelreLor.LyricalVideoEditActivity;

import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.bridge.AppUtils;
import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class TemplatePreviewTest {

    /**
     * A content.server system property replaces the default address; every media URL below is
     * built from this value.
     */
    static final String SERVER = System.getProperty("content.server", "http://127.0.0.1:8765");

    /** The template as the lyrical browse screens put it under "video_object". */
    static Intent templateIntent(Class<?> screen, String id) {
        // For id "1" the base is SERVER + "/media/lyrical-1", and the zip, video and thumbnail add
        // .zip, .mp4 and .jpg to it.
        String media = SERVER + "/media/lyrical-" + id;
        // The id goes into the JSON unquoted, so it must be numeric text; the 180x320 size is what
        // VideoMakerTest later expects the rendered video to have.
        String json = "{\"id\":" + id + ",\"title\":\"Forever Yours\",\"zip\":\"lyrical-" + id + ".zip\",\"zip_url\":\"" + media
                + ".zip\",\"video_url\":\"" + media + ".mp4\",\"thumb_url\":\"" + media + ".jpg\",\"width\":180,\"height\":320}";
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("video_object", json).putExtra("Lyrical", true);
    }

    static Intent waitForStart(org.robolectric.shadows.ShadowActivity activity, int seconds) throws InterruptedException {
        // Runs seconds × 10 rounds of 100 ms looper time plus 100 ms of real sleep and returns
        // null on timeout. Each read removes the intent from the shadow's queue, so a start seen
        // here is not seen again.
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = activity.getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }

    /**
     * Robolectric puts the public folders outside its external storage root; a device has them
     * inside. FileProvider keeps the roots it first worked out, and each test has new folders.
     */
    public static void publicFoldersOnExternalStorage() throws Exception {
        // Movies' parent is the public root, so making it the external storage directory places
        // all public folders inside it, as on a device.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getParentFile().toPath());
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @Test
    public void savesSharesAndAppliesTheTemplate() throws Exception {
        publicFoldersOnExternalStorage();
        ContentServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // Both storage permissions are granted up front so save and share run instead of stopping
        // at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityTemplatePreview preview = Robolectric.buildActivity(ActivityTemplatePreview.class,
                templateIntent(ActivityTemplatePreview.class, "1")).setup().get();
        assertEquals("Forever Yours", preview.binding.titleText.getText().toString());
        // The preview streams the template's video through the shared cache.
        for (int i = 0; i < 100 && (AppUtils.downloadCache == null || AppUtils.downloadCache.getCacheSpace() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue(AppUtils.downloadCache.getCacheSpace() > 0);

        preview.binding.saveButton.performClick();
        File movies = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), app.getString(R.string.app_name));
        // The save shows the shared progress dialog; its closing marks the end of the download,
        // about ten seconds at most.
        for (int i = 0; i < 100 && Constant.getInstance().progressDialog.isShowing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(movies, preview.savedVideoFile.getParentFile());
        // More than 1000 bytes means real video content was written rather than an empty or error
        // file.
        assertTrue(preview.savedVideoFile.length() > 1000);
        // A failed download says so instead of reporting the earlier file as saved.
        preview.videoModel.setVideoUrl(SERVER + "/media/none.mp4");
        preview.binding.saveButton.performClick();
        for (int i = 0; i < 100 && Constant.getInstance().progressDialog.isShowing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals("Connection error, try again.", ShadowToast.getTextOfLatestToast());
        // The good URL is restored so the share and apply steps that follow have a file to fetch.
        preview.videoModel.setVideoUrl(SERVER + "/media/lyrical-1.mp4");

        preview.binding.shareButton.performClick();
        // Sharing may have to download first, so up to ten seconds are allowed.
        Intent chooser = waitForStart(shadowOf(preview), 10);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals(app.getPackageName(), stream.getAuthority());

        // Apply while offline leaves the button usable for a retry.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored after the offline attempt.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        preview.binding.applyButton.performClick();
        assertTrue(preview.binding.applyButton.isEnabled());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        preview.binding.applyButton.performClick();
        // Apply downloads and unzips the template, so up to a minute is allowed.
        Intent editor = waitForStart(shadowOf(preview), 60);
        assertNotNull(editor);
        assertEquals(LyricalVideoEditActivity.class.getName(), editor.getComponent().getClassName());
        assertTrue(editor.getStringExtra("video_object").contains("lyrical-1.zip"));
        // The same folder VideoMakerTest prepares by hand: files dir, the oreo_zip_directory
        // string, then .Temp_Video/lyrical-1.
        File unzipped = new File(app.getFilesDir(), app.getString(R.string.oreo_zip_directory) + "/.Temp_Video/lyrical-1");
        assertTrue(new File(unzipped, "python.json").isFile());
        assertTrue(new File(unzipped, "img2.jpg").isFile());
        assertEquals(unzipped.getPath(), ActivityTemplatePreview.savedVideoPath);
    }
}
