/*
 * Puts typed text and drawable stickers over a looping preview of a video and burns them into a
 * new video. onCreate reads the video path, sizes the editor frame to the video's aspect ratio and
 * wires the text-style tabs and sticker buttons. addSelectedStickers moves the stickers flagged in
 * StickerStore onto the StickerView. exportVideo draws the sticker view and the text into a PNG
 * the size of the editor and starts an ffmpeg overlay command with FFmpeg.executeAsync.
 * onExportCompleted shows an interstitial and then plays outputPath, so it only has a result to
 * open after exportVideo has set that field.
 */
package com.zalneza.allvideoeditor.ralterex;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.zalneza.allvideoeditor.ToolScreen;
import com.zalneza.allvideoeditor.ralterex.addtext.StickerView;

import app.ads.AdManager;
import app.ralterex.sticker.AddStickerTabsClickListener;
import app.ralterex.sticker.ResetTextStyleClickListener;
import app.ralterex.sticker.StickerCallbackHolder;
import app.ralterex.sticker.StickerIconTabViewCreator;
import app.ralterex.sticker.StickerItem;
import app.ralterex.sticker.StickerTabViewCreator;
import app.ralterex.sticker.TabPageChangeListener;
import app.ralterex.sticker.WatermarkExportCallback;
import app.ralterex.sticker.style.DrawableSticker;
import app.ralterex.sticker.style.StickerStore;
import app.ralterex.sticker.style.TextStyleFragment;
import app.res2.LayoutIds;
import app.res2.StringResourceIds;
import app.res2.ViewIds;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Text and stickers over a video (its path in "path"): the text is typed on the video and styled
 * in four tabs, up to ten stickers are picked from ten pages and dragged into place, and save has
 * ffmpeg burn what lies over the video into it.
 */
public class RalteRexActivity extends AppCompatActivity {
    public static int stickerMode;

    public Activity hostActivity;
    public View stickerTabsLayout;
    public View toolsLayout;
    public View textStyleLayout;
    public View stickerListLayout;
    public ViewPager stickerPager;
    public SmartTabLayout stickerTabLayout;
    public ViewPager textStylePager;
    public SmartTabLayout textStyleTabLayout;
    public EditText textInput;
    public InputMethodManager textInputHost;
    public List<StickerItem> stickerItems = new ArrayList<StickerItem>();
    public BaseAdapter stickerAdapter;
    public Bitmap stickerBitmap;
    public String[] stickerAssetPaths = new String[0];
    public TextView stickerCountText;
    public StickerView stickerView;
    public FrameLayout editorLayout;
    public VideoView videoView;
    public String videoPath;
    /**
     * Pixel size from the file's metadata, used both to shape the editor and as the size the
     * overlay picture is scaled to during export.
     */
    public int videoWidth;
    public int videoHeight;
    /**
     * Set by exportVideo and read later by onExportCompleted.
     */
    public String outputPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.ralterex_activity);
        hostActivity = this;
        // A missing or unreadable path is caught by the metadata read below, which closes the
        // screen.
        videoPath = getIntent().getStringExtra("path");
        ToolScreen.header(this, "Add Text And Stickers", new Runnable() {
            @Override
            public void run() {
                exportVideo();
            }
        });
        toolsLayout = findViewById(ViewIds.ll_bottom);
        textStyleLayout = findViewById(ViewIds.textFullLayout);
        stickerTabsLayout = findViewById(ViewIds.stickerFullLayout);
        stickerListLayout = findViewById(ViewIds.layList2);
        stickerPager = findViewById(ViewIds.viewpagertab);
        stickerTabLayout = findViewById(ViewIds.tabTop);
        textStylePager = findViewById(ViewIds.viewPagerTextSticker);
        textStyleTabLayout = findViewById(ViewIds.tabTextSticker);
        stickerCountText = findViewById(ViewIds.stickerCount);
        textInput = findViewById(ViewIds.addTxtEditText);
        textInputHost = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        stickerView = findViewById(ViewIds.sticker_view);
        stickerView.setCallback(new StickerCallbackHolder(this));
        editorLayout = findViewById(ViewIds.flEditor);
        videoView = findViewById(ViewIds.videoView);

        // The editor takes the video's shape, as large as the screen's width allows.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            // extractMetadata returns null when the key is absent, and parseInt then throws, so a
            // file with no video track lands in the catch below.
            videoWidth = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            videoHeight = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            retriever.release();
        } catch (Exception e) {
            Toast.makeText(this, "Please change video", Toast.LENGTH_SHORT).show();
            // The return stops onCreate here, so nothing below runs without the video's size.
            finish();
            return;
        }
        int side = getResources().getDisplayMetrics().widthPixels;
        // Landscape or square fills the screen width and portrait fills a square of that width;
        // e.g. a 1080 px screen with 1920x1080 video gives 1080 wide and 1080*1080/1920 = 607
        // high, and 1080x1920 video gives 607 wide and 1080 high; multiplying before dividing
        // keeps the integer result close.
        editorLayout.getLayoutParams().width = videoWidth >= videoHeight ? side : side * videoWidth / videoHeight;
        editorLayout.getLayoutParams().height = videoWidth >= videoHeight ? side * videoHeight / videoWidth : side;
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Looping keeps the preview running while the user places text and stickers.
                mp.setLooping(true);
                videoView.start();
            }
        });
        videoView.setVideoPath(videoPath);

        FragmentPagerItems stylePages = new FragmentPagerItems(this);
        // All four tabs use the same fragment class, each as its own page instance.
        for (String title : new String[]{"Keyboard", "Font", "Colour", "Shadow"}) {
            stylePages.add(FragmentPagerItem.of(title, TextStyleFragment.class));
        }
        textStylePager.setAdapter(new FragmentPagerItemAdapter(getSupportFragmentManager(), stylePages));
        textStyleTabLayout.setCustomTabView(new StickerTabViewCreator(this, getLayoutInflater()));
        textStyleTabLayout.setViewPager(textStylePager);
        textStyleTabLayout.setOnPageChangeListener(new TabPageChangeListener(this));
        stickerTabLayout.setCustomTabView(new StickerIconTabViewCreator(this, getLayoutInflater()));

        findViewById(ViewIds.addtext).setOnClickListener(new ResetTextStyleClickListener(this));
        findViewById(ViewIds.btnOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextStyleFragment.disableEditing(textInputHost, textInput);
                textStyleLayout.setVisibility(View.GONE);
            }
        });
        findViewById(ViewIds.btnSticker).setOnClickListener(new AddStickerTabsClickListener(this));
        findViewById(ViewIds.stickerCheck).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing else changes the StickerStore choice when the picker is closed, so
                // stickers left flagged by the cross button are still added on the next check.
                addSelectedStickers();
            }
        });
        findViewById(ViewIds.stickerCross).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the picker without adding anything or clearing the choice.
                stickerTabsLayout.setVisibility(View.GONE);
                toolsLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Puts the stickers picked on the pages onto the sticker view and clears the choice.
     */
    public void addSelectedStickers() {
        int added = 0;
        // Walks the whole store in order and resolves each flagged entry as a drawable resource by
        // name.
        for (StickerStore.Sticker sticker : StickerStore.stickers) {
            if (sticker.selected) {
                int id = getResources().getIdentifier(sticker.name, "drawable", getPackageName());
                // Each added sticker is offset 20 px further down and right than the last, so
                // three picks land at offsets 0, 20 and 40 instead of stacking exactly.
                stickerView.addSticker(new DrawableSticker(getResources().getDrawable(id)), added * 20);
                // Clearing the flag, the count and the counter text together leaves the next pick
                // starting from nothing.
                sticker.selected = false;
                added++;
            }
        }
        StickerStore.selectedCount = 0;
        stickerCountText.setText("0");
        stickerTabsLayout.setVisibility(View.GONE);
        toolsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Draws the stickers and the text as they lie over the video into a picture, and has ffmpeg
     * lay it over the whole video into <Movies or storage root>/<MainFolderName>/<RalteRex>/
     * Watermark_<millis>.mp4, keeping the sound.
     */
    public void exportVideo() {
        // Hiding the cursor and dropping focus keeps the caret and focus styling out of the
        // snapshot.
        textInput.setCursorVisible(false);
        textInput.clearFocus();
        // The picture is in editor pixels, not video pixels; because the editor has the video's
        // aspect ratio, the later ffmpeg scale stretches both axes equally, e.g. 1080x607 to
        // 1920x1080.
        Bitmap overlay = Bitmap.createBitmap(editorLayout.getWidth(), editorLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        stickerView.draw(canvas);
        // An empty field is skipped, so its hint text never reaches the video.
        if (textInput.length() > 0) {
            // getLeft and getTop are relative to the field's parent, so the text is drawn where it
            // shows on screen.
            canvas.translate(textInput.getLeft(), textInput.getTop());
            textInput.draw(canvas);
        }
        // The same cache file is overwritten on every export.
        File picture = new File(getCacheDir(), "watermark.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            overlay.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            Toast.makeText(this, "Please try again", Toast.LENGTH_SHORT).show();
            return;
        }
        outputPath = ToolScreen.outputPath(this, StringResourceIds.RalteRex, "Watermark_");
        // Input 1, the picture, is scaled to the video's size and laid at 0,0 over input 0.
        // yuv420p is set for the mpeg4 encoder. The "?" in 0:a? makes audio optional, so silent
        // videos still export. Audio is copied without re-encoding, and -y overwrites an existing
        // output.
        String[] cmd = {"-y", "-i", videoPath, "-i", picture.getPath(), "-filter_complex",
                "[1:v]scale=" + videoWidth + ":" + videoHeight + "[o];[0:v][o]overlay=0:0,format=yuv420p[v]",
                "-map", "[v]", "-map", "0:a?", "-c:a", "copy", "-vcodec", "mpeg4", "-b:v", "2500k", outputPath};
        // The command runs asynchronously; the wait dialog and this activity go to
        // WatermarkExportCallback.
        FFmpeg.executeAsync(cmd, new WatermarkExportCallback(this, ToolScreen.showWaitDialog(this)));
    }

    /**
     * After the ad, VideoPlayer opens on the result.
     */
    public void onExportCompleted() {
        // The result is opened only once the ad reports it has finished.
        AdManager.getInstance().showInterstitial(this, new AdManager.AdCallback() {
            @Override
            public void onAdFinished() {
                ToolScreen.playResult(RalteRexActivity.this, outputPath);
            }
        });
    }
}
