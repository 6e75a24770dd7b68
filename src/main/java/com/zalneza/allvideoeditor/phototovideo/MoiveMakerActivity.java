/*
 * Builds a slideshow video from the chosen photos, with an optional song. onCreate turns
 * FolderConfig.selectedPaths into placeholders, posts ThumbnailLoader to decode them and add
 * thumbnails, wires the song controls and fills a song list from the device's audio store through
 * MusicListAdapter. Thumbnail clicks swap the preview, the play button and seek bar drive
 * mediaPlayer, and the header's action calls createVideo, which builds an ffmpeg command from the
 * same paths. This class reads mediaPlayer, musicPath and hasMusic but never assigns them, apart
 * from clearing mediaPlayer in onDestroy.
 */
package com.zalneza.allvideoeditor.phototovideo;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.zalneza.allvideoeditor.ToolScreen;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import app.imagecache.model.NameValuePair;
import app.imagecache.model.Placeholder;
import app.musicselect.state.FolderConfig;
import app.res2.DrawableRes;
import app.res2.LayoutIds;
import app.res2.StringResourceIds;
import app.res2.ViewIds;
import app.solsavo.FfmpegCallback;
import app.solsavo.MusicListAdapter;
import app.solsavo.ThumbnailAdder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The slideshow maker: the photos picked in HomeTab (FolderConfig.selectedPaths) as thumbnails over a
 * preview, a song from the device's music, and save, which has ffmpeg show each photo for two
 * seconds with the song under them.
 */
public class MoiveMakerActivity extends AppCompatActivity {
    /**
     * Points at the most recently created instance, set in onCreate.
     */
    public static Activity instance;

    public View hintView;
    public View musicControls;
    public View musicPauseView;
    public View musicLoadingView;
    public ImageView playButton;
    public boolean musicSelected;
    public boolean isPlaying;
    public boolean hasMusic;
    public boolean isProcessing;
    /**
     * Same order as imageList and selectedPaths; thumbnail tags index into it.
     */
    public List<Bitmap> bitmaps = new ArrayList<Bitmap>();
    public ImageView previewImage;
    public TextView musicTitleText;
    public TextView durationText;
    public TextView currentTimeText;
    public TextView totalTimeText;
    public String musicPath;
    public String outputPath;
    public MediaPlayer mediaPlayer;
    public SeekBar musicSeekBar;
    public int musicPosition;
    public int selectedIndex;
    public ImageLoader imageLoader;
    public DisplayImageOptions displayOptions;
    public List<Placeholder> imageList = new ArrayList<Placeholder>();
    public List<LinearLayout> thumbLayouts = new ArrayList<LinearLayout>();
    public List<FrameLayout> thumbFrames = new ArrayList<FrameLayout>();
    public ViewGroup thumbContainer;
    /**
     * Created with the activity, so its posts run on the main thread: the thumbnail load and the
     * music progress loop.
     */
    public Handler handler = new Handler();

    /**
     * A thumbnail shows its photo in the preview and gets the selection frame.
     */
    public View.OnClickListener thumbClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Reads the thumbnail's index from its tag, so every thumbnail must be tagged with an
            // Integer.
            selectedIndex = (Integer) view.getTag();
            previewImage.setImageBitmap(bitmaps.get(selectedIndex));
            for (int i = 0; i < thumbFrames.size(); i++) {
                // Resource 0 removes the frame from every thumbnail except the selected one.
                thumbFrames.get(i).setBackgroundResource(i == selectedIndex ? DrawableRes.selectframe : 0);
            }
        }
    };

    /**
     * Moves the music seek bar and time with the playing song.
     */
    public Runnable musicProgress = new Runnable() {
        @Override
        public void run() {
            // The loop ends by itself once the song is paused or the player is gone, because
            // nothing reposts it; the play button posts it again on resume.
            if (mediaPlayer != null && isPlaying) {
                musicPosition = mediaPlayer.getCurrentPosition();
                musicSeekBar.setProgress(musicPosition);
                currentTimeText.setText(formatDuration(musicPosition));
                handler.postDelayed(this, 100);
            }
        }
    };

    /**
     * Decodes the photos for the preview and adds a thumbnail for each.
     */
    public class ThumbnailLoader implements Runnable {
        public MoiveMakerActivity activity = MoiveMakerActivity.this;

        @Override
        public void run() {
            for (int i = 0; i < imageList.size(); i++) {
                // Indexes selectedPaths by imageList's positions, which onCreate filled from the
                // same list in the same order.
                bitmaps.add(decode(FolderConfig.selectedPaths.get(i)));
                new ThumbnailAdder(this, i).run();
            }
            // The first photo is the starting preview; with no photos the preview stays empty.
            if (!bitmaps.isEmpty()) {
                previewImage.setImageBitmap(bitmaps.get(0));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.phototovideo_moviemaker);
        instance = this;
        ToolScreen.header(this, "Photo To Video", new Runnable() {
            @Override
            public void run() {
                createVideo();
            }
        });
        hintView = findViewById(ViewIds.selectmusic);
        musicControls = findViewById(ViewIds.llSelctedMusic);
        musicPauseView = findViewById(ViewIds.pause);
        musicLoadingView = findViewById(ViewIds.progressBar);
        playButton = findViewById(ViewIds.btnPlayAudio);
        previewImage = findViewById(ViewIds.ivImage);
        musicTitleText = findViewById(ViewIds.tvMusicTrackName);
        durationText = findViewById(ViewIds.tvTrackDuration);
        currentTimeText = findViewById(ViewIds.tvStartAudio);
        totalTimeText = findViewById(ViewIds.tvEndAudio);
        musicSeekBar = findViewById(ViewIds.sbMusic);
        thumbContainer = findViewById(ViewIds.llContainer);
        imageLoader = ImageLoader.getInstance();
        // The loader is a process-wide singleton, so it is set up only on its first use across
        // screens.
        if (!imageLoader.isInited()) {
            imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        }
        displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        for (String path : FolderConfig.selectedPaths) {
            imageList.add(new Placeholder("file://" + path));
        }
        // Posted, so the decoding runs on the main thread after onCreate returns.
        handler.post(new ThumbnailLoader());

        playButton.setImageResource(DrawableRes.play2);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores taps until a song has been loaded into mediaPlayer.
                if (mediaPlayer == null) {
                    return;
                }
                if (isPlaying) {
                    mediaPlayer.pause();
                    isPlaying = false;
                    playButton.setImageResource(DrawableRes.play2);
                } else {
                    mediaPlayer.start();
                    isPlaying = true;
                    playButton.setImageResource(DrawableRes.pause2);
                    handler.post(musicProgress);
                }
            }
        });
        musicSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; the setProgress calls from musicProgress also land here,
                // with fromUser false, and are ignored.
                if (fromUser && mediaPlayer != null) {
                    mediaPlayer.seekTo(progress);
                    musicPosition = progress;
                    currentTimeText.setText(formatDuration(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Resets the shared selected-song index to -1 before the song list is built.
        FolderConfig.selectedIndex = -1;
        ArrayList<NameValuePair> songs = new ArrayList<NameValuePair>();
        // Asks for the title and file path of every external audio file, sorted by title; the loop
        // reads them by index 0 and 1 in that order.
        Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA}, null, null,
                MediaStore.Audio.Media.TITLE + " ASC");
        // A null cursor leaves the song list empty.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                songs.add(new NameValuePair(cursor.getString(0), cursor.getString(1)));
            }
            cursor.close();
        }
        RecyclerView musicList = findViewById(ViewIds.listmusic);
        musicList.setLayoutManager(new LinearLayoutManager(this));
        musicList.setAdapter(new MusicListAdapter(this, songs));
    }

    /**
     * Decodes the photo at most about 1024 px on its longer side.
     */
    public static Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // A 4096x3072 photo gives 4096 / 1024 = 4 and decodes at 1024x768; photos up to 2047 px
        // give 1 and decode at full size, and the max keeps the value at least 1.
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 1024);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Renders <Movies or storage root>/<MainFolderName>/<PhotoToVideo>/Video_<millis>.mp4: each
     * photo two seconds, fitted into 640x640, with the chosen song (if any) under them.
     */
    public void createVideo() {
        // Refuses a second save while one runs, and a save with no photos.
        if (isProcessing || imageList.isEmpty()) {
            return;
        }
        if (mediaPlayer != null && isPlaying) {
            mediaPlayer.pause();
            isPlaying = false;
            playButton.setImageResource(DrawableRes.play2);
        }
        // Nothing in this class clears the flag again, so later saves are refused unless the
        // callback resets it.
        isProcessing = true;
        outputPath = ToolScreen.outputPath(this, StringResourceIds.PhotoToVideo, "Video_");

        int count = FolderConfig.selectedPaths.size();
        ArrayList<String> cmd = new ArrayList<String>();
        cmd.add("-y");
        StringBuilder filter = new StringBuilder();
        StringBuilder joined = new StringBuilder();
        for (int i = 0; i < count; i++) {
            // Each photo becomes a looped still input limited to two seconds.
            cmd.add("-loop");
            cmd.add("1");
            cmd.add("-t");
            cmd.add("2");
            cmd.add("-i");
            cmd.add(FolderConfig.selectedPaths.get(i));
            // Fits the photo inside 640x640 keeping its aspect ratio, pads it centred to exactly
            // 640x640, and sets square pixels and 25 fps so concat gets matching streams; a
            // 1280x720 photo becomes 640x360 with 140 px bars above and below.
            filter.append("[" + i + ":v]scale=640:640:force_original_aspect_ratio=decrease,pad=640:640:(ow-iw)/2:(oh-ih)/2,setsar=1,fps=25[v" + i + "];");
            joined.append("[v" + i + "]");
        }
        // The song becomes input number count, after the photo inputs 0 to count-1.
        if (hasMusic) {
            cmd.add("-i");
            cmd.add(musicPath);
        }
        cmd.add("-filter_complex");
        // For three photos the graph ends in [v0][v1][v2]concat=n=3:v=1:a=0[v], one video stream
        // with no audio.
        cmd.add(filter + joined.toString() + "concat=n=" + count + ":v=1:a=0[v]");
        cmd.add("-map");
        cmd.add("[v]");
        if (hasMusic) {
            cmd.add("-map");
            // Takes the audio of the song input; with 3 photos this is "3:a".
            cmd.add(count + ":a");
            cmd.add("-c:a");
            cmd.add("aac");
        }
        cmd.add("-t");
        // Caps the output at two seconds per photo, so a longer song is cut off; 3 photos give 6
        // s.
        cmd.add(String.valueOf(2 * count));
        cmd.add("-vcodec");
        cmd.add("mpeg4");
        cmd.add("-b:v");
        cmd.add("2500k");
        cmd.add("-pix_fmt");
        cmd.add("yuv420p");
        cmd.add(outputPath);

        // Runs asynchronously; FfmpegCallback receives the activity and the wait dialog.
        FFmpeg.executeAsync(cmd.toArray(new String[0]), new FfmpegCallback(this, ToolScreen.showWaitDialog(this)));
    }

    /**
     * Formats as mm:ss, e.g. 125000 ms gives "02:05".
     */
    public static String formatDuration(int millis) {
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        return String.format("%02d:%02d", minutes, TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(minutes));
    }

    @Override
    public void onDestroy() {
        if (mediaPlayer != null) {
            // Frees the player; nulling it makes the play button and the progress loop treat the
            // song as absent.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
