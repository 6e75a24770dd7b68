/*
 * Static helpers for the editing screens; they hold no state, so the activity or context is passed
 * in each time. header wires the title bar, toolFolder and outputPath decide where results are
 * written, showWaitDialog blocks input while work runs, and playResult hands the finished file to
 * VideoPlayer and closes the tool.
 */
package com.zalneza.allvideoeditor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import app.res2.StringResourceIds;
import app.res2.ViewIds;

import java.io.File;

/**
 * What the editing screens of the photo to video, collage and text tools share: the header, the
 * output file, the wait dialog and the player on the result.
 */
public class ToolScreen {

    /**
     * Sets the header's title; its back icon goes back and its done icon runs done.
     */
    public static void header(final Activity activity, String title, final Runnable done) {
        ((TextView) activity.findViewById(ViewIds.tvTitle)).setText(title);
        activity.findViewById(ViewIds.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onBackPressed();
            }
        });
        // done runs on every tap of the done icon, so a caller that must not run twice has to
        // guard against repeats itself.
        activity.findViewById(ViewIds.ivDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                done.run();
            }
        });
    }

    /**
     * <Movies or storage root>/<MainFolderName>/<name>, made if missing.
     */
    public static File toolFolder(Context context, int name) {
        // From Android 10 (API 29) the folder is placed under the public Movies directory; on
        // earlier versions it sits at the storage root. Both folder names come from string
        // resources: MainFolderName first, then the tool's own name.
        File folder = new File((Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
                : Environment.getExternalStorageDirectory()) + "/" + context.getString(StringResourceIds.MainFolderName) + "/" + context.getString(name));
        // mkdirs returns false when the folder already exists, so its result tells nothing here
        // and the folder is returned either way.
        folder.mkdirs();
        return folder;
    }

    /**
     * <Movies or storage root>/<MainFolderName>/<folderName>/<prefix><millis>.mp4, its folder made.
     */
    public static String outputPath(Context context, int folderName, String prefix) {
        // The time in milliseconds keeps the names of separate runs apart; for example, prefix
        // "mute_" at 123456 ms gives mute_123456.mp4.
        return toolFolder(context, folderName) + "/" + prefix + System.currentTimeMillis() + ".mp4";
    }

    /**
     * Shows "Please wait..." until the caller dismisses it.
     */
    public static ProgressDialog showWaitDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("Please wait...");
        // Not cancelable, so pressing back cannot hide it while work is running.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * Opens VideoPlayer on the result and closes the tool.
     */
    public static void playResult(Activity activity, String path) {
        Intent intent = new Intent(activity, VideoPlayer.class);
        // If a VideoPlayer is already in the task, the activities above it are closed and that
        // instance receives this intent instead of a second one being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("song", path);
        activity.startActivity(intent);
        // The tool is finished after the player starts, so back from the player skips the tool
        // screen.
        activity.finish();
    }
}
