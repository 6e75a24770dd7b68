/*
 * Renders a lyrical template with two of the user's own photos and checks the result frame by
 * frame. The template zip is fetched from ContentServer and unzipped where Apply would leave it.
 * The editor is opened, and each of its two image slots is filled through the picker and cropper
 * result flow. After the save, the output is checked with ffprobe and ffmpeg run as external
 * processes. NATIVE graphics mode gives bitmaps real pixel data; run and pixel are also used by
 * other template tests.
 */
package app.templates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.NativeGraphics;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.welrelor.videoplayer.kimemastervideoeditor.R;
import com.welrelor.videoplayer.kimemastervideoeditor.WelreLor.ActivityPreviewOfCreatedVideo;
import com.welrelor.videoplayer.kimemastervideoeditor.WelreLor.LyricalVideoEditActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoMakerTest {

    /**
     * Merges stderr into stdout, so a failing command's messages become the assertion message. All
     * output is read before waitFor, so a full pipe cannot stall the process.
     */
    static String run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(out, 0, process.waitFor());
        return out.trim();
    }

    /** The RGB of the frame's middle at the given second. */
    static int[] pixel(File video, int second) throws Exception {
        // -ss seeks to the second, and the crop takes a 2x2 block at x 90, y 160, the middle of a
        // 180x320 frame. The frame goes out as raw rgb24: 12 bytes, whose first three are the
        // block's top-left pixel.
        Process process = new ProcessBuilder("ffmpeg", "-loglevel", "error", "-ss", String.valueOf(second), "-i", video.getPath(),
                "-frames:v", "1", "-vf", "crop=2:2:90:160", "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start();
        byte[] rgb = process.getInputStream().readAllBytes();
        assertEquals(0, process.waitFor());
        // Java bytes are signed, so masking with 0xff turns each into 0 to 255.
        return new int[]{rgb[0] & 0xff, rgb[1] & 0xff, rgb[2] & 0xff};
    }

    @Test
    public void rendersTheTemplateWithOwnPhotos() throws Exception {
        NativeGraphics.ready();
        TemplatePreviewTest.publicFoldersOnExternalStorage();
        ContentServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The template as the preview's Apply leaves it: unzipped next to its zip.
        File work = new File(RuntimeEnvironment.getApplication().getFilesDir(), RuntimeEnvironment.getApplication().getString(R.string.oreo_zip_directory) + "/.Temp_Video");
        work.mkdirs();
        try (InputStream in = new URL(TemplatePreviewTest.SERVER + "/media/lyrical-1.zip").openStream(); ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                File file = new File(work, entry.getName());
                // Parent folders are made for each entry, since a file's entry may come before any
                // entry for its folder.
                file.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    zip.transferTo(out);
                }
            }
        }
        LyricalVideoEditActivity editor = Robolectric.buildActivity(LyricalVideoEditActivity.class,
                TemplatePreviewTest.templateIntent(LyricalVideoEditActivity.class, "1").putExtra("Telugu", true)).setup().get();
        // The editor reads its slots from the template off the main thread; this waits up to five
        // seconds for both.
        for (int i = 0; i < 50 && editor.images.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(2, editor.images.size());

        // Two own photos, red and blue, in a landscape shape the crop makes portrait.
        String[] colors = {"red", "blue"};
        for (int slot = 0; slot < 2; slot++) {
            File photo = File.createTempFile("photo", ".jpg");
            // A single 320x240 solid-colour JPEG, wider than tall, per slot.
            run("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "color=c=" + colors[slot] + ":s=320x240", "-frames:v", "1", photo.getPath());
            // Laying out the slot list creates its row views so the slot's row can be clicked.
            editor.binding.imageRecyclerView.measure(0, 0);
            editor.binding.imageRecyclerView.layout(0, 0, 1000, 200);
            // The second slot is tapped while the progress view shows, and the change confirmed.
            editor.binding.progressLayout.progressContainer.setVisibility(slot == 1 ? View.VISIBLE : View.GONE);
            editor.binding.imageRecyclerView.findViewHolderForAdapterPosition(slot).itemView.performClick();
            if (slot == 1) {
                // The confirmation dialog only appears for the slot tapped while the progress view
                // shows.
                ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
            }
            // The pending request's own intent is passed back below, so receiveResult can match
            // the request code the editor used.
            Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
            shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            Intent crop = shadowOf(editor).getNextStartedActivityForResult().intent;
            // The crop intent is run in a real CropImageActivity. The second child of its root
            // view is clicked to finish the crop, and the cropper's result code and data are
            // handed back.
            CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
            ViewGroup content = cropper.findViewById(android.R.id.content);
            ((ViewGroup) content.getChildAt(0)).getChildAt(1).performClick();
            shadowOf(editor).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
            assertNotNull(editor.images.get(slot).getSelectedPath());
        }

        // Empties the started-activity queue so waitForStart after the save returns the preview,
        // not a leftover start.
        while (shadowOf(editor).getNextStartedActivity() != null) {
            // The picker and cropper starts are read above.
        }
        editor.binding.saveButton.performClick();
        // Rendering runs ffmpeg-scale work, so up to two minutes are allowed.
        Intent preview = TemplatePreviewTest.waitForStart(shadowOf(editor), 120);
        assertEquals(ActivityPreviewOfCreatedVideo.class.getName(), preview.getComponent().getClassName());
        File video = new File(preview.getStringExtra("filePath"));
        assertEquals("Created", video.getParentFile().getName());
        String[] probe = run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", "stream=width,height:format=duration",
                "-of", "default=nw=1:nk=1", video.getPath()).split("\\s+");
        // 180 and 320 are the width and height in templateIntent's JSON; the duration may be up to
        // 0.2 s off 4 s.
        assertEquals("180", probe[0]);
        assertEquals("320", probe[1]);
        assertEquals(4.0, Double.parseDouble(probe[2]), 0.2);
        // The first slot shows the red photo at 1 s, the second the blue one at 3 s.
        int[] first = pixel(video, 1), second = pixel(video, 3);
        // Loose thresholds allow for JPEG and video compression moving the colours away from pure
        // red and blue.
        assertTrue(first[0] > 180 && first[1] < 70 && first[2] < 70);
        assertTrue(second[2] > 180 && second[0] < 70 && second[1] < 70);

        ActivityPreviewOfCreatedVideo player = Robolectric.buildActivity(ActivityPreviewOfCreatedVideo.class, preview).setup().get();
        player.findViewById(R.id.iv_share).performClick();
        Intent share = shadowOf(player).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        // A failed render hides the progress view; a template lacking a key starts none.
        editor.images.get(0).setSelectedPath(new File(work, "missing.jpg").getPath());
        editor.binding.saveButton.performClick();
        for (int i = 0; i < 100 && editor.binding.progressLayout.progressContainer.getVisibility() == View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(View.GONE, editor.binding.progressLayout.progressContainer.getVisibility());
        editor.templateJson.remove("m");
        editor.binding.saveButton.performClick();
        // Checked at once with no waiting, so this shows the save started no render at all.
        assertEquals(View.GONE, editor.binding.progressLayout.progressContainer.getVisibility());
    }
}
