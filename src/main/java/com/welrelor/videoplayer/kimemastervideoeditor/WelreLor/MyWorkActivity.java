/*
 * Lists the user's finished videos from Movies/<app name>/Created in a two-column grid, or shows
 * an empty view with a button back to HomeActivity. onResume rebuilds everything each time the
 * screen returns. It sorts the folder's files with ModifiedDateComparator, keeps .mp4 and .3gp
 * files, reads each one's height and width with MediaMetadataRetriever, and hands the list to a
 * new MyCreationAdapter. instance keeps the most recently created activity in a static field.
 */
package com.welrelor.videoplayer.kimemastervideoeditor.WelreLor;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.welrelor.videoplayer.kimemastervideoeditor.AllModel.MyCreationVideoData;
import com.welrelor.videoplayer.kimemastervideoeditor.KimeMaster.HomeActivity;
import com.welrelor.videoplayer.kimemastervideoeditor.R;

import app.ads.AdManager;
import app.ui.adapter.MyCreationAdapter;
import app.editor.core.main.databinding.ActivityMyworkBinding;
import app.util.ModifiedDateComparator;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class MyWorkActivity extends AppCompatActivity implements MyCreationAdapter.MyCreationListener {

    public ArrayList<MyCreationVideoData> videoList = new ArrayList<>();
    public MediaMetadataRetriever retriever;
    public MyCreationAdapter adapter;
    public ActivityMyworkBinding binding;

    /**
     * Set in onCreate and passed, along with this, to each new MyCreationAdapter.
     */
    public static MyWorkActivity instance;

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_mywork);

        instance = this;

        // Pull-to-refresh is off; the list is reloaded only by onResume.
        binding.content.refreshLayout.setEnabled(false);

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                onBackPressed();
            }
        });
        binding.content.emptyLayout.goHomeButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                startActivity(new Intent(MyWorkActivity.this, HomeActivity.class));
                // finish removes this screen, so back from HomeActivity does not return here.
                finish();
            }
        });

        LinearLayout linearLayout = findViewById(R.id.banner);
        AdManager.getInstance().loadBanner(this, linearLayout);
    }

    public void onDestroy() {
        super.onDestroy();
    }

    public void onPause() {
        super.onPause();
    }

    public void onResume() {
        super.onResume();
        // Cleared first so returning to the screen does not duplicate entries.
        videoList.clear();

        File folder = new File(getSavePath());
        if (!folder.exists()) {
            folder.mkdirs();
        }

        // listFiles gives null if the path is not a directory or cannot be read; both null checks
        // cover that.
        File[] files = folder.listFiles();
        if (files != null) {
            Arrays.sort(files, ModifiedDateComparator.INSTANCE);
        }
        if (files != null && files.length > 0) {

            for (File file : files) {
                if (file != null && file.getAbsolutePath() != null && !file.getAbsolutePath().isEmpty()) {
                    try {
                        // The extension test is case-sensitive, so a file named clip.MP4 is
                        // skipped.
                        if (file.getName().endsWith(".mp4") ||
                                file.getName().endsWith(".3gp")) {
                            // The previous file's retriever is released first; the last one
                            // after the loop.
                            if (retriever != null) {
                                try { retriever.release(); } catch (java.io.IOException ignored) { }
                            }
                            retriever = new MediaMetadataRetriever();
                            retriever.setDataSource(file.getAbsolutePath());
                            // Height is passed before width. If a value is missing,
                            // extractMetadata gives null and Integer.valueOf throws
                            // NumberFormatException. setDataSource throws on an unreadable file.
                            // Either way the catch skips only that file.
                            videoList.add(new MyCreationVideoData(file.getName(),
                                    file.getAbsolutePath(),
                                    Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)),
                                    Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH))));
                        }
                    } catch (Exception ignored) {
                    }
                }
            }

            if (retriever != null) {
                // release() declares IOException on newer SDKs.
                try { retriever.release(); } catch (java.io.IOException ignored) { }
            }
        }
        if (videoList.size() > 0) {
            binding.content.videoRecycler.setVisibility(View.VISIBLE);
            binding.content.videoRecycler.setLayoutManager(new GridLayoutManager(this, 2));
            // A new adapter is built on every resume, over the list that was just rebuilt.
            adapter = new MyCreationAdapter(videoList, instance, this);
            binding.content.videoRecycler.setAdapter(adapter);
            binding.content.progressView.setVisibility(View.GONE);
            binding.content.emptyLayout.emptyView.setVisibility(View.GONE);
        } else {
            binding.content.videoRecycler.setVisibility(View.GONE);
            binding.content.progressView.setVisibility(View.GONE);
            binding.content.emptyLayout.emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates Movies/<app name> and then its Created subfolder, one level each with mkdir. It
     * returns the path with a trailing separator, so callers can append a file name directly.
     */
    public final String getSavePath() {

        String path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_MOVIES).toString() + File.separator
                + getString(R.string.app_name);

        File folder = new File(path);
        if (!folder.exists()) {
            folder.mkdir();
        }
        File createdFolder = new File(folder, "Created");

        if (!createdFolder.exists()) {
            createdFolder.mkdir();
        }

        return createdFolder.getAbsolutePath() + File.separator;
    }

}
