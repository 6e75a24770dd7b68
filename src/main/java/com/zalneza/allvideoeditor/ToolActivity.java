package com.zalneza.allvideoeditor;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import app.ads.AdManager;
import app.res2.StringResourceIds;
import app.res2.ViewIds;

/**
 * What the tool screens share: the title bar with banner and back button, the tool's output
 * folder and the wait dialog shown while ffmpeg runs.
 */
public class ToolActivity extends AppCompatActivity {

    public void openScreen(int layout, String title) {
        setContentView(layout);
        AdManager.getInstance().loadBanner(this, (LinearLayout) findViewById(ViewIds.banner));
        ((TextView) findViewById(ViewIds.tvTitle)).setText(title);
        findViewById(ViewIds.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * <Movies or storage root>/<MainFolderName>/<name>, made if missing.
     */
    public File toolFolder(int name) {
        File folder = new File((Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
                : Environment.getExternalStorageDirectory()) + "/" + getString(StringResourceIds.MainFolderName) + "/" + getString(name));
        folder.mkdirs();
        return folder;
    }

    public ProgressDialog showWaitDialog() {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
