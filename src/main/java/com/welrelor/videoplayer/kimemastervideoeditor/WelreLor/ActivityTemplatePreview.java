/*
 * Previews a video template and prepares it for editing. onStart builds an ExoPlayer that plays
 * the template's extracted output.mp4 if that folder already exists under the app's files
 * directory. Otherwise it streams the preview URL through a shared disk cache, and onStop releases
 * the player. The apply button checks storage permission, then startDownload fetches the template
 * zip with PRDownloader into a hidden work folder while a modal progress dialog shows. unzipFile
 * extracts an archive and, once the screen is resumed, opens an editor after an interstitial, with
 * isResumed and isUnzipped letting onResume finish an extraction that ended while paused. Save and
 * share run DownloadVideoTask, which copies the preview video into public Movies storage.
 */
package com.welrelor.videoplayer.kimemastervideoeditor.WelreLor;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import at.grabner.circleprogress.CircleProgressView;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.Gson;
import com.welrelor.videoplayer.kimemastervideoeditor.AllModel.ModelVideoList;
import com.welrelor.videoplayer.kimemastervideoeditor.Global.Constant;
import com.welrelor.videoplayer.kimemastervideoeditor.R;
import com.welrelor.videoplayer.kimemastervideoeditor.RetrofitAppApi.APIClient;

import app.ads.AdManager;
import app.ads.NativeAdLoader;
import com.welrelor.videoplayer.kimemastervideoeditor.BaseActivity;
import app.video.api.VideoListApi;
import app.video.editor.base.databinding.ActivityTemplatePreviewBinding;
import app.screens.CancelDownloadClickListener;
import app.screens.MediaScanListener;
import app.screens.PreviewLayoutCallback;
import app.screens.TemplateDownloadPauseListener;
import app.screens.TemplateDownloadStartListener;
import app.screens.TemplateDownloadProgressListener;
import app.screens.TemplateDownloadCancelListener;
import app.screens.TemplateDownloadListener;
import app.util.VpnChecker;

import com.downloader.PRDownloader;
import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;
import app.ads.bridge.AppUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ActivityTemplatePreview extends BaseActivity {
    /**
     * Path of the extracted template folder. It is set by initPlayer when a usable folder exists
     * and by both unzip completion paths. Being static, it outlives this instance.
     */
    public static String savedVideoPath;
    /**
     * Set to the most recently created instance in onCreate.
     */
    public static ActivityTemplatePreview instance;
    public Dialog downloadDialog;
    public int progressPercent;
    public TextView percentText;
    public File savedVideoFile;
    public CircleProgressView circleProgressView;
    public ModelVideoList videoModel;

    public SimpleExoPlayer exoPlayer;
    /**
     * Id returned when the zip request starts.
     */
    public int downloadId;
    /**
     * True from the moment the download dialog is shown until an unzip completion path dismisses
     * the dialog.
     */
    public boolean isDownloading = false;
    public Activity activity;
    public boolean isTelugu = false;
    public String fileName = "", zipUrl = "";
    public File workDir = null, zipFile = null;
    /**
     * Set by the apply button so that a later permission grant in onRequestPermissionsResult
     * restarts the download. A grant without a pending apply does nothing.
     */
    public boolean waitingForPermission = false;
    /**
     * isResumed is false between onPause and onResume. isUnzipped marks a finished extraction that
     * onResume can still complete.
     */
    public boolean isResumed = true, isUnzipped = false;


    public ActivityTemplatePreviewBinding binding;

    /**
     * Shows an interstitial and opens the editor once the ad callback reports it finished. The
     * incoming "Lyrical" extra picks LyricalVideoEditActivity over ActivityVideoEditorTools, and
     * the Telugu flag and the model, re-serialized as JSON, go along with it.
     */
    public final void openEditor() {
        AdManager.getInstance().showInterstitial(this, new AdManager.AdCallback() {
            @Override
            public void onAdFinished() {
                Intent intent;
                binding.applyButton.setEnabled(true);
                if (!getIntent().getBooleanExtra("Lyrical", false)) {
                    intent = new Intent(ActivityTemplatePreview.this, ActivityVideoEditorTools.class);
                } else {
                    intent = new Intent(ActivityTemplatePreview.this, LyricalVideoEditActivity.class);
                }
                binding.applyButton.setEnabled(true);
                intent.putExtra("fromBackground", false);
                intent.putExtra("Telugu", isTelugu);
                intent.putExtra("video_object", new Gson().toJson(videoModel));
                startActivity(intent);
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any view below is touched.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_template_preview);
        instance = this;
        activity = this;
        VideoListApi service = APIClient.buildRetrofit().create(VideoListApi.class);
        // Without extras, videoModel stays null here, the title is not set and no download dialog
        // is built.
        if (getIntent().getExtras() != null) {
            isTelugu = getIntent().getBooleanExtra("isTelugu", false);
            videoModel = new Gson().fromJson(getIntent().getStringExtra("video_object"),
                    ModelVideoList.class);
            binding.titleText.setText(videoModel.getTitle());
            binding.titleText.setSelected(true);
        }
        // Asks for storage access up front. The result is ignored here because the apply button
        // checks again.
        checkStoragePermission();
        if (videoModel != null) {
            // The dialog is built once and reused for every download. It ignores outside touches
            // and back, so only the cancel button or a completion path closes it.
            downloadDialog = new Dialog(ActivityTemplatePreview.this);
            downloadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            downloadDialog.setContentView(R.layout.download_dialog);
            downloadDialog.setCanceledOnTouchOutside(false);
            downloadDialog.setCancelable(false);
            CardView cardView = downloadDialog.findViewById(R.id.dialog_card);
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;
            // The card spans the full screen width read from the default display, e.g. 1080 px on
            // a screen 1080 px wide.
            cardView.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            TextView effectName = downloadDialog.findViewById(R.id.tv_effect_name);
            effectName.setText(videoModel.getTitle());
            circleProgressView = downloadDialog.findViewById(R.id.circleView);
            percentText = downloadDialog.findViewById(R.id.per_txt);
            View cancelButton = downloadDialog.findViewById(R.id.bt_cancel);
            cancelButton.setOnClickListener(new CancelDownloadClickListener(this));
        }

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before the check so that, if the check starts a permission
                // request, a grant resumes the download.
                waitingForPermission = true;
                if (checkStoragePermission()) {
                    // Disabled to block a second download. The offline branch, the cancel path and
                    // the unzip completion enable it again.
                    binding.applyButton.setEnabled(false);
                    startDownload();
                }
            }
        });

        binding.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 1 with an empty package makes the task open a share chooser.
                saveOrShareVideo(videoModel.getVideoUrl(), 1, "", "");
            }
        });

        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 0 only saves and reports the path.
                saveOrShareVideo(videoModel.getVideoUrl(), 0, "", "");
            }
        });

        binding.noInternetLayout.btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the error, shows the spinner and builds a fresh player in place of the
                // released one.
                binding.noInternetLayout.noInternetView.setVisibility(View.GONE);
                binding.loadingProgress.setVisibility(View.VISIBLE);
                exoPlayer.release();
                initPlayer();
            }
        });


        // The banner loads only without an active VPN, checked once at creation.
        if (!VpnChecker.getInstance().isVpnActive(this)) {
            LinearLayout linearLayout = findViewById(R.id.banner);
            loadBannerAd(ActivityTemplatePreview.this, linearLayout);
        }

    }

    /**
     * Empty; called at the start of each download.
     */
    public void reset() {
    }

    /**
     * Asks the media scanner to scan the app's files directory and logs the scanned path and
     * resulting URI. It is called after a partial zip is deleted.
     */
    public void scanMedia() {
        Log.e("-->", " >= 14");

        MediaScannerConnection.scanFile(this, new String[]{
                getFilesDir().getAbsolutePath()
        }, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String str, Uri uri) {
                Log.e("ExternalStorage", "Scanned " + str + ":");
                Log.e("ExternalStorage", "-> uri=" + uri);
            }
        });
    }

    /**
     * Creates the folder and any missing parents and leaves an existing folder as is. A failed
     * mkdirs throws, which aborts extraction of the current archive.
     */
    public final void createDirectory(File file) {
        if (!file.exists()) {
            Log.v("ZIP E", "Creating dir " + file.getName());
            if (!file.mkdirs()) {
                throw new RuntimeException("Can not create dir " + file);
            }
        }
    }

    /**
     * Resolves the template's paths, then either opens the editor for an already extracted
     * template or downloads the zip.
     */
    public void startDownload() {
        reset();

        if (AppUtils.isNetworkConnected(ActivityTemplatePreview.this)) {
            zipUrl = videoModel.getZipUrl();
            // The file name is the URL's last segment, e.g. ".../templates/love.zip" gives
            // "love.zip".
            String[] parts = zipUrl.split("/");
            fileName = parts[parts.length - 1];
            workDir = new File(getFilesDir().getAbsolutePath() + File.separator + getResources().getString(R.string.oreo_zip_directory));
            if (!workDir.exists()) {
                // mkdir creates one level only; its parent, the files directory, already exists.
                workDir.mkdir();
            }

            workDir = new File(workDir, ".Temp_Video");

            if (!workDir.exists()) {
                workDir.mkdir();
            }

            zipFile = new File(workDir, fileName);

            // split takes a regex, so ".zip" matches any character followed by "zip". For
            // "love.zip" the first piece is "love", the expected extraction folder.
            File unzippedDir = new File(workDir, fileName.split(".zip")[0]);

            // An existing folder means the template was downloaded and extracted before, so no
            // transfer happens.
            if (unzippedDir.exists()) {
                openEditor();
            } else {
                // Pauses the preview so it does not play behind the dialog.
                exoPlayer.setPlayWhenReady(false);
                try {
                    if (!VpnChecker.getInstance().isVpnActive(ActivityTemplatePreview.this)) {
                        LinearLayout linearLayout = downloadDialog.findViewById(R.id.Llnative);
                        // The native ad goes into the dialog's own slot, and only when no VPN is
                        // active.
                        NativeAdLoader.getInstance().loadNativeAd(ActivityTemplatePreview.this, new PreviewLayoutCallback(this, linearLayout));
                    }
                    downloadDialog.show();
                    isDownloading = true;


                    // The zip is written into workDir under fileName, the same path held in
                    // zipFile that cancelDownload deletes.
                    DownloadRequestBuilder simpleRequest = PRDownloader.download(zipUrl, workDir.getPath(), fileName);
                    DownloadRequest downloadRequest = simpleRequest.build();
                    downloadRequest.setOnStartOrResumeListener(new TemplateDownloadStartListener(ActivityTemplatePreview.this));
                    downloadRequest.setOnPauseListener(new TemplateDownloadPauseListener(ActivityTemplatePreview.this));
                    downloadRequest.setOnCancelListener(new TemplateDownloadCancelListener(ActivityTemplatePreview.this));
                    downloadRequest.setOnProgressListener(new TemplateDownloadProgressListener(ActivityTemplatePreview.this));

                    // Each listener is given this activity, and the returned id is kept in
                    // downloadId.
                    downloadId = downloadRequest.start(new TemplateDownloadListener(ActivityTemplatePreview.this));


                } catch (Exception e) {
                    // A failure while setting up the request resets the dialog's text and
                    // progress, removes any partial zip and closes the dialog. cancelDownload only
                    // acts if the dialog is showing.
                    Log.e("ERROR: ", e.toString());
                    percentText.setText("Downloading... ");
                    circleProgressView.setValue(0);
                    cancelDownload();
                    if (downloadDialog != null) {
                        downloadDialog.dismiss();
                    }
                }
            }
        } else {
            // Otherwise nothing is downloaded and the button is enabled again for a retry.
            binding.applyButton.setEnabled(true);
            Toast.makeText(this, "Please Connect to Internet.", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Builds a new player on each call and stores it in exoPlayer. Callers release the old one
     * first, as the retry button does, or rely on onStop having released it.
     */
    public void initPlayer() {
        ProgressiveMediaSource mediaSource;
        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();

        SimpleExoPlayer newPlayer = new SimpleExoPlayer.Builder(
                this,
                new DefaultRenderersFactory(getApplicationContext())
        ).setTrackSelector(new DefaultTrackSelector(trackSelectionFactory)).build();
        exoPlayer = newPlayer;
        binding.playerView.setPlayer(newPlayer);


        // Same path derivation as startDownload, but nothing is created here, so a missing level
        // leaves videoSaved false.
        zipUrl = videoModel.getZipUrl();
        String[] parts = zipUrl.split("/");
        fileName = parts[parts.length - 1];
        workDir = new File(getFilesDir().getAbsolutePath() + File.separator + getResources().getString(R.string.oreo_zip_directory));
        boolean videoSaved = false;
        if (workDir.exists()) {
            workDir = new File(workDir, ".Temp_Video");
            if (workDir.exists()) {
                zipFile = new File(workDir, fileName);

                File unzippedDir = new File(workDir, fileName.split(".zip")[0]);

                if (unzippedDir.exists()) {
                    // A folder whose length is zero is treated as not extracted.
                    if (unzippedDir.length() > 0) {
                        savedVideoPath = unzippedDir.getPath();
                        videoSaved = true;
                    }
                }
            }
        }

        // Play the already extracted template locally, otherwise stream the preview through the disk cache
        if (videoSaved) {
            // The local file is expected at output.mp4 inside the extracted folder.
            Uri uri = Uri.parse(savedVideoPath + File.separator + "output.mp4");
            String userAgent = Util.getUserAgent(this, "MyVideoMakerApplication");
            mediaSource = new ProgressiveMediaSource.Factory(
                    new DefaultDataSourceFactory(this, userAgent),
                    new DefaultExtractorsFactory()
            ).createMediaSource(MediaItem.fromUri(uri));
        } else {
            // The cache is shared through AppUtils and created once, and later calls reuse it. It
            // keeps at most 1073741824 bytes (1 GiB) under exoCache and evicts the least recently
            // used data beyond that.
            if (AppUtils.downloadCache == null) {
                AppUtils.downloadCache = new SimpleCache(new File(getCacheDir(), "exoCache"), new LeastRecentlyUsedCacheEvictor(1073741824L));
            }

            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, "MyVideoMakerApplication");

            CacheDataSourceFactory cacheDataSourceFactory = new CacheDataSourceFactory(
                    AppUtils.downloadCache,
                    dataSourceFactory);
            // Streams the preview URL through the cache so a repeat view can be served from disk.
            mediaSource = new ProgressiveMediaSource.Factory(
                    cacheDataSourceFactory,
                    new DefaultExtractorsFactory()
            ).createMediaSource(MediaItem.fromUri(Uri.parse(videoModel.getVideoUrl())));
        }

        // Starts playback at once and loops the preview with REPEAT_MODE_ALL.
        exoPlayer.prepare(mediaSource);
        exoPlayer.setPlayWhenReady(true);
        exoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
        binding.playerView.hideController();

        // A new listener is attached to each new player.
        Player.EventListener playerListener = new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Only buffering shows the spinner. Every other state hides it.
                if (playbackState == Player.STATE_BUFFERING) {
                    binding.loadingProgress.setVisibility(View.VISIBLE);
                } else {
                    binding.loadingProgress.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // Only errors whose message contains "Unable to connect" show the retry view.
                // Other errors leave the screen as it is.
                if (error != null && error.getMessage() != null) {
                    if (error.getMessage().contains("Unable to connect")) {
                        binding.playerView.hideController();
                        binding.noInternetLayout.noInternetView.setVisibility(View.VISIBLE);
                    }
                }
            }
        };

        exoPlayer.addListener(playerListener);
    }

    //checking for storage permission
    public boolean checkStoragePermission() {
        // Requests both permissions with code 5555 and returns false only when neither is granted.
        // If either one is granted, it returns true without a request.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 5555);
            return false;
        }
        return true;
    }

    /**
     * Extracts every entry into targetDirectory. The first failing entry aborts the rest, and the
     * exception is only logged, leaving isUnzipped unchanged.
     */
    public void unzipFile(String zip, String targetDirectory) {
        try (ZipFile zipfile = new ZipFile(new File(zip))) {

            for (Enumeration<? extends ZipEntry> entries = zipfile.entries(); entries.hasMoreElements(); ) {
                ZipEntry entry = entries.nextElement();
                extractEntry(zipfile, entry, targetDirectory);
            }

            // Set before the resume check so that onResume can finish the hand-off if the screen
            // is paused.
            isUnzipped = true;

            // While paused, opening the editor is left to onResume.
            if (isResumed) {
                Log.e("Unzip", "Unzip success");
                binding.applyButton.setEnabled(true);
                savedVideoPath = new File(workDir, fileName.split(".zip")[0]).getPath();
                // Clearing isUnzipped here keeps onResume from opening the editor a second time.
                if (isDownloading) {
                    if (downloadDialog != null) {
                        downloadDialog.dismiss();
                    }
                    isDownloading = false;
                    isUnzipped = false;
                }

                openEditor();
            }
        } catch (Exception ex) {
            Log.e("Unzip zip", "Unzip exception", ex);
        }
    }

    /**
     * Writes one entry under targetDir, creating folders as needed.
     */
    public final void extractEntry(ZipFile zipfile, ZipEntry entry, String targetDir) throws IOException {
        // Reject entries whose path would leave the target directory
        File entryFile = new File(targetDir, entry.getName());
        // Canonical paths resolve ".." and links. With targetDir /data/t, the entry "../x"
        // resolves to /data/x, which lacks the "/data/t/" prefix and throws. The trailing
        // separator also rejects a sibling such as /data/t2.
        if (!entryFile.getCanonicalPath().startsWith(new File(targetDir).getCanonicalPath() + File.separator)) {
            throw new IOException("Entry is outside of the target dir: " + entry.getName());
        }

        if (entry.isDirectory()) {
            createDirectory(new File(targetDir, entry.getName()));
            return;
        }

        File outputFile = new File(targetDir, entry.getName());
        // Parent folders are created here because an archive may list files without separate
        // directory entries.
        if (!outputFile.getParentFile().exists()) {
            createDirectory(outputFile.getParentFile());
        }

        Log.v("ZIP E", "Extracting: " + entry);
        BufferedInputStream inputStream = new BufferedInputStream(zipfile.getInputStream(entry));
        BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(outputFile));

        try {
            // Copies one byte per call, and the buffered streams keep this from reaching the disk
            // for every byte.
            for (int c = inputStream.read(); c != -1; c = inputStream.read()) {
                outputStream.write(c);
            }
        } finally {
            // The output is closed first so its buffer is flushed, and both streams close even if
            // the copy fails.
            outputStream.close();
            inputStream.close();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Releases the player. A new one is built only in onStart or by the retry button.
        exoPlayer.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        exoPlayer.setPlayWhenReady(false);
        // Marks the screen as paused so that a finishing unzip defers opening the editor.
        isResumed = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 5555 matches the request code used by checkStoragePermission.
        if (requestCode == 5555) {
            if (grantResults != null && grantResults.length > 0) {
                // Only the first result is checked.
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    Toast.makeText(this, "Permission denied, To be continue you have to allow the permission.", Toast.LENGTH_SHORT).show();
                } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (waitingForPermission) {
                        waitingForPermission = false;
                        startDownload();
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        // While the download dialog is showing, or was never built, resume completes a finished
        // unzip. Otherwise it only restarts the preview. With a showing dialog and no finished
        // unzip, nothing happens and playback stays paused.
        if (downloadDialog == null || downloadDialog.isShowing()) {
            // isUnzipped was set by unzipFile and not yet cleared.
            if (isUnzipped) {
                Log.e("Unzip", "Unzip success");
                binding.applyButton.setEnabled(true);
                savedVideoPath = new File(workDir, fileName.split(".zip")[0]).getPath();
                if (isDownloading) {
                    if (downloadDialog != null) {
                        downloadDialog.dismiss();
                    }
                    isDownloading = false;
                    isUnzipped = false;
                }

                openEditor();
            }
        } else {
            exoPlayer.setPlayWhenReady(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Retries parsing the model on start. With no extras, videoModel stays null.
        if (videoModel == null) {
            if (getIntent().getExtras() != null) {
                videoModel = new Gson().fromJson(getIntent().getStringExtra("video_object"),
                        ModelVideoList.class);
            }
        }
        // A new player is built on every start because onStop releases it.
        initPlayer();
    }

    @Override
    public void onStop() {
        super.onStop();
        exoPlayer.release();
    }

    /**
     * Arguments are url, mode ("0" save, "1" share), target package and a fourth string. The file
     * goes to the public Movies/<app_name> folder, named by a yyyyMMdd_HHmmss timestamp.
     */
    public class DownloadVideoTask extends AsyncTask {

        /**
         * Copied from the arguments so that onPostExecute can read them.
         */
        public String sharePackage;
        public String mode;

        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        public Object doInBackground(Object... arg0) {
            // Returns the saved file's path, or null after a failure, which onPostExecute reports.
            InputStream input = null;
            FileOutputStream output = null;
            try {
                // Arguments arrive as Object and are cast to String; saveOrShareVideo passes all
                // of them as strings.
                URL url = new URL((String) arg0[0]);
                mode = (String) arg0[1];
                sharePackage = (String) arg0[2];

                URLConnection connection = url.openConnection();
                connection.connect();
                // The length comes from this connection, while the bytes are read from a second
                // stream opened on the same URL.
                int lengthOfFile = connection.getContentLength();

                // The name has one-second resolution, so two saves within the same second use the
                // same name.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
                String currentTimeStamp = sdf.format(new Date());
                input = new BufferedInputStream(url.openStream());
                File folder = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_MOVIES) + File.separator +getString(R.string.app_name)+ File.separator);

                // Creates the Movies/<app_name> folder if it is missing. The result is not
                // checked, so a failure shows up when the output stream opens.
                folder.mkdirs();

                savedVideoFile = new File(folder, currentTimeStamp + ".mp4");
                output = new FileOutputStream(savedVideoFile);

                byte data[] = new byte[1024];

                long total = 0;

                int count;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // Percent is bytes so far times 100 divided by the content length, e.g. 512 of
                    // 2048 bytes gives 25. A zero length throws ArithmeticException, which is
                    // caught below, so the task returns null.
                    publishProgress(new String[]{"" + (int) ((total * 100) / lengthOfFile)});
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
                // Returning the path signals success to onPostExecute.
                return savedVideoFile.getPath();
            } catch (Exception e) {
            } finally {
                try {
                    if (output != null) output.close();
                    if (input != null) input.close();
                } catch (IOException ignored) {
                }
            }

            return null;
        }

        @Override
        public void onProgressUpdate(Object... values) {
            super.onProgressUpdate(values);

            // publishProgress received a String[] as its varargs array, so values is that array
            // and the cast holds. The text reads, for example, "25 %".
            Constant.getInstance().progressText.setText(String.valueOf(Integer.parseInt(((String[]) values)[0])) + " %");
        }

        @Override
        public void onPostExecute(Object savedPath) {
            super.onPostExecute(savedPath);
            // The progress dialog closes on both success and failure.
            Constant.getInstance().dismissDialog();
            if (savedPath == null) {
                Toast.makeText(activity, "Connection error, try again.", Toast.LENGTH_SHORT).show();
                return;
            }

            try {
                // Scans the new file so that it appears in media apps.
                MediaScannerConnection.scanFile(activity, new String[]{savedVideoFile.getAbsolutePath()}, null, new MediaScanListener(this));

                if (mode.equals("0")) {
                    Toast.makeText(activity, "Video save at:" + savedVideoFile.getAbsolutePath(), Toast.LENGTH_SHORT).show();

                } else if (mode.equals("1")) {
                    if (sharePackage.equals("")) {
                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        sendIntent.setType("video/mp4");
                        // The package name serves as the FileProvider authority, which gives the
                        // receiving app a content URI instead of a file path.
                        Uri uri = FileProvider.getUriForFile(
                                activity, getPackageName(), new File(savedVideoFile.getAbsolutePath()));
                        sendIntent.putExtra(Intent.EXTRA_STREAM, uri);

                        // Adds the app's store page link as accompanying text.
                        sendIntent.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + getPackageName());
                        startActivity(Intent.createChooser(sendIntent, "Share Video"));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the shared progress dialog, whose text onProgressUpdate updates, then runs the task on
     * the given URL. The int option becomes the "0" or "1" string the task compares.
     */
    public void saveOrShareVideo(String url, int optionSaveOrShare, String packageName, String saveOrShareText) {
        Constant.getInstance().showProgressDialog(ActivityTemplatePreview.this);

        new DownloadVideoTask().execute(new String[]{url, String.valueOf(optionSaveOrShare), packageName, saveOrShareText});
    }

    /**
     * Acts only while the download dialog is showing. It deletes the partial zip, rescans media,
     * closes the dialog and enables apply again after 500 ms.
     */
    public void cancelDownload() {
        if (downloadDialog != null && downloadDialog.isShowing()) {
            if (zipFile.exists()) {
                if (zipFile.delete()) {
                    Log.e("-->", "file Deleted :" + zipFile);
                    scanMedia();
                } else {
                    Log.e("-->", "file not Deleted :" + zipFile);
                }
            }

            if (zipFile.exists()) {
                if (zipFile.delete()) {
                    Log.e("-->", "file Deleted :" + zipFile);
                    scanMedia();
                } else {
                    Log.e("-->", "file not Deleted :" + zipFile);
                }
            }

            downloadDialog.dismiss();

            // The delay keeps the apply button disabled for half a second after the dialog closes.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.applyButton.setEnabled(true);
                }
            }, 500);
        }
    }

}
