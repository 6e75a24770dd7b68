/*
 * The base class for single-tool screens. openScreen sets the layout, the banner, the title and
 * the back button, and it must run before the subclass calls findViewById on that layout. The
 * folder and dialog helpers simply forward to ToolScreen, and emptyRange decides whether an export
 * may start.
 */
package com.zalneza.allvideoeditor;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import app.ads.AdManager;
import app.res2.ViewIds;

/**
 * What the tool screens share: the title bar with banner and back button, the tool's output
 * folder and the wait dialog shown while ffmpeg runs.
 */
public class ToolActivity extends AppCompatActivity {

    public void openScreen(int layout, String title) {
        setContentView(layout);
        // The layout passed in must contain the banner container, because the lookup and cast run
        // on it directly.
        AdManager.getInstance().loadBanner(this, (LinearLayout) findViewById(ViewIds.banner));
        ((TextView) findViewById(ViewIds.tvTitle)).setText(title);
        findViewById(ViewIds.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public File toolFolder(int name) {
        return ToolScreen.toolFolder(this, name);
    }

    public ProgressDialog showWaitDialog() {
        return ToolScreen.showWaitDialog(this);
    }

    /**
     * True, with the toast the tool screens answer a failed run with, when the picked range is
     * empty; the screen then starts no work.
     */
    public boolean emptyRange(int start, int end) {
        // Equal or reversed ends count as empty; for example, start 3000 and end 3000 show the
        // toast and return true.
        if (end > start) {
            return false;
        }
        Toast.makeText(this, "Please change video", Toast.LENGTH_SHORT).show();
        return true;
    }
}
