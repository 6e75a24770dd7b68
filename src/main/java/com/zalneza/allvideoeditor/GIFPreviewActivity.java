/*
 * Takes a file path from the intent, shows the file's name as the title and lets Glide load the
 * file into the image view; back returns to the previous screen.
 */
package com.zalneza.allvideoeditor;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.io.File;

import app.res2.LayoutIds;
import app.res2.ViewIds;

/**
 * Shows the GIF (or image) given in the extra "videourl"; a GIF plays in a loop.
 */
public class GIFPreviewActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.gifpreviewactivity);
        // Used for both the title and the load; if the extra is missing the path is null, and new
        // File then throws.
        String path = getIntent().getStringExtra("videourl");
        ((TextView) findViewById(ViewIds.tvTitle)).setText(new File(path).getName());
        findViewById(ViewIds.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Glide loads off the main thread and ties the request to this activity's lifecycle, so
        // the load stops when the screen is destroyed.
        Glide.with(this).load(new File(path)).into((ImageView) findViewById(ViewIds.imgGif));
    }
}
