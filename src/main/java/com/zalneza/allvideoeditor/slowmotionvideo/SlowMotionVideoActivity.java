/*
 * Previews a video, lets the user mark a slice and pick a slow-down speed, then writes a slowed
 * copy of that slice with FFmpeg. onCreate wires the views and takes the input path either from a
 * retained PlaybackProgress or from the intent. The done button turns speedIndex and the slice
 * held in mediaInfo into an FFmpeg argument list, picks a free output name, and hands the list to
 * executeCommand. executeCommand runs it asynchronously behind a modal progress dialog. mediaInfo
 * is the shared state: onPause stores the playback position in it, onResume seeks back to it, and
 * it survives configuration changes.
 */
package com.zalneza.allvideoeditor.slowmotionvideo;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.zalneza.allvideoeditor.VideoSliceSeekBar;
import com.xw.repo.BubbleSeekBar;

import androidx.appcompat.app.AppCompatActivity;

import app.res2.DrawableRes;
import app.res2.LayoutIds;
import app.res2.PlaybackProgress;
import app.res2.StringResourceIds;
import app.res2.ViewIds;
import app.ads.AdManager;
import g.m.a.slowmotion.ConvertCallback;
import g.m.a.slowmotion.MatchingNameFilter;
import g.m.a.slowmotion.PlayPauseClickListener;
import g.m.a.slowmotion.PlaybackRunnable;
import g.m.a.slowmotion.PreparedListener;
import g.m.a.slowmotion.SpeedChangeListener;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@SuppressLint("WrongConstant")
public class SlowMotionVideoActivity extends AppCompatActivity {
    public CheckBox audioCheckBox;
    /**
     * Mirrors whether preview playback is running; every place that pauses the video also resets
     * it to FALSE and restores the play icon.
     */
    public Boolean playing = Boolean.FALSE;
    public ImageView playButton;
    /**
     * Created in onCreate, acquired in onResume and released in onPause, so the two lifecycle
     * methods must stay paired.
     */
    public PowerManager.WakeLock wakeLock;
    public VideoSliceSeekBar sliceSeekBar;
    public TextView fileNameText;
    public TextView leftPointer;
    public TextView rightPointer;
    public BubbleSeekBar speedSeekBar;
    /**
     * Holds the input path until the done button runs, then is overwritten with the output file
     * path used by the FFmpeg command.
     */
    public String videoPath = null;
    public VideoView videoView;
    public PowerManager powerManager;
    /**
     * Set from the speed seek bar; the default of 2 falls into the switch defaults, giving a
     * slow-down of 2 and an audio tempo of 0.5.
     */
    public int speedIndex = 2;
    public String startTimeText;
    public String endTimeText;
    public StringBuilder textBuilder = new StringBuilder();

    public PlaybackHandler handler = new PlaybackHandler();
    /**
     * Drives the slice seek bar's play marker while the preview runs, and stops playback once it
     * passes the slice's right end.
     */
    public class PlaybackHandler extends Handler {
        public boolean scheduled = false;
        public Runnable progressTask = new PlaybackRunnable(this, SlowMotionVideoActivity.this);

        private PlaybackHandler() {
        }
        /**
         * Pushes the current position to the seek bar, then stops if playback ended or reached
         * getRightProgress(); otherwise it reschedules progressTask 50 ms later. For example, with
         * a right progress of 12000 and a position of 12040, the video is paused and the slice
         * unblocked.
         */
        public void handleMessage(Message message) {
            this.scheduled = false;
            SlowMotionVideoActivity.this.sliceSeekBar.startPlayProgress(SlowMotionVideoActivity.this.videoView.getCurrentPosition());
            if (!SlowMotionVideoActivity.this.videoView.isPlaying() || SlowMotionVideoActivity.this.videoView.getCurrentPosition() >= SlowMotionVideoActivity.this.sliceSeekBar.getRightProgress()) {
                if (SlowMotionVideoActivity.this.videoView.isPlaying()) {
                    SlowMotionVideoActivity.this.videoView.pause();
                    SlowMotionVideoActivity.this.playing = Boolean.FALSE;
                    SlowMotionVideoActivity.this.playButton.setBackgroundResource(DrawableRes.play2);
                }
                SlowMotionVideoActivity.this.sliceSeekBar.setSliceBlocked(false);
                SlowMotionVideoActivity.this.sliceSeekBar.stopPlayProgress();
                return;
            }
            postDelayed(this.progressTask, 50);
        }
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility", "InvalidWakeLockTag"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.slowmotionvideoactivity);
        LinearLayout banner = findViewById(ViewIds.banner);
        AdManager.getInstance().loadBanner(this, banner);

        findViewById(ViewIds.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SlowMotionVideoActivity.this.onBackPressed();
            }
        });
        TextView tvTitle =findViewById(ViewIds.tvTitle);
        tvTitle.setText("Slow Motion Video");


        this.fileNameText =  findViewById(ViewIds.Filename);
        this.leftPointer =  findViewById(ViewIds.left_pointer);
        this.rightPointer =  findViewById(ViewIds.right_pointer);
        this.playButton =  findViewById(ViewIds.buttonply1);
        this.playButton.setOnClickListener(new PlayPauseClickListener(this));
        this.videoView = findViewById(ViewIds.videoView1);
        this.audioCheckBox =  findViewById(ViewIds.checkBox1);
        this.sliceSeekBar =  findViewById(ViewIds.seek_bar);
        this.speedSeekBar =  findViewById(ViewIds.seekBar);
        this.audioCheckBox.setChecked(false);
        this.speedSeekBar.setOnProgressChangedListener(new SpeedChangeListener(this));
        this.powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // A screen-dim wake lock keeps the screen on during preview; it is only held between
        // onResume and onPause.
        this.wakeLock = this.powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");
        // After a configuration change the retained PlaybackProgress is reused instead of reading
        // the intent extras again, and videoPath is its label. A fresh start takes both the
        // playback path and videoPath from the "videofilename" extra.
        Object info = getLastCustomNonConfigurationInstance();
        if (info != null) {
            this.mediaInfo = (PlaybackProgress) info;
            this.videoPath = this.mediaInfo.label;
        } else {
            Bundle extras = getIntent().getExtras();
            // mediaInfo is initialised where it is declared, below, and that runs at construction,
            // so it already exists here even though the field appears later in the class.
            this.mediaInfo.label = extras.getString("videofilename");
            this.videoPath =extras.getString("videofilename");
            extras.getString("videofilename").split("/");
        }
        // Only the last path segment is shown, so "/x/y/clip.mp4" displays "clip.mp4".
        this.fileNameText.setText(new File(this.videoPath).getName());
        this.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                SlowMotionVideoActivity.this.playing = Boolean.FALSE;
                SlowMotionVideoActivity.this.playButton.setBackgroundResource(DrawableRes.play2);
            }


        });
        // Any touch on the video pauses a running preview. Returning true consumes the event, so
        // the VideoView gets no default touch handling.
        this.videoView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (SlowMotionVideoActivity.this.playing.booleanValue()) {
                    SlowMotionVideoActivity.this.videoView.pause();
                    SlowMotionVideoActivity.this.playing = Boolean.FALSE;
                    SlowMotionVideoActivity.this.playButton.setBackgroundResource(DrawableRes.play2);
                }
                return true;
            }
        });
        this.videoView.setOnPreparedListener(new PreparedListener(this));


        // The video is loaded from mediaInfo.label, which equals videoPath on both the fresh-start
        // and the restored path.
        this.videoView.setVideoPath(this.mediaInfo.label);
        formatTime(this.videoView.getDuration());
        // Builds and starts the export: it pauses the preview, derives the slow-down and audio
        // tempo from speedIndex, chooses an unused output name, and assembles the FFmpeg
        // arguments.
        findViewById(ViewIds.ivDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SlowMotionVideoActivity.this.videoView.isPlaying()) {
                    SlowMotionVideoActivity.this.videoView.pause();
                    SlowMotionVideoActivity.this.playButton.setBackgroundResource(DrawableRes.play2);
                }
                // Nothing is exported unless mediaInfo.hasProgress() returns true.
                if (SlowMotionVideoActivity.this.mediaInfo.hasProgress()) {
                    // slow-down factor applied to the video timestamps
                    float slowFactor = 2;
                    // Indices 3 to 8 use the index itself as the slow-down factor, and any other
                    // index keeps 2. Because slowFactor is a float, the filter reads for example
                    // "setpts=4.0*PTS", which stretches a 10 s cut to 40 s.
                    switch (SlowMotionVideoActivity.this.speedIndex) {
                        case 3:
                            slowFactor = 3;
                            break;
                        case 4:
                            slowFactor = 4;
                            break;
                        case 5:
                            slowFactor = 5;
                            break;
                        case 6:
                            slowFactor = 6;
                            break;
                        case 7:
                            slowFactor = 7;
                            break;
                        case 8:
                            slowFactor = 8;
                            break;
                    }
                    // The slice values are divided by 1000 before going to -ss and -t, which read
                    // a decimal number as seconds; -t limits the output, so it takes the slowed length.
                    String startSeconds = String.valueOf(SlowMotionVideoActivity.this.mediaInfo.start / 1000f);
                    String duration = String.valueOf(SlowMotionVideoActivity.this.mediaInfo.length() / 1000f * slowFactor);
                    String path = SlowMotionVideoActivity.this.mediaInfo.label;
                    String filename = new File(path).getAbsoluteFile().getName();

                    StringBuilder folderPath = new StringBuilder();

                    // On API 29 and above the output root is the public Movies directory; below
                    // that it is the external storage root. Both then append the main folder and
                    // slow-motion folder names.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // Build.VERSION_CODES.Q means VERSION==29
                        folderPath.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES));
                    } else {
                        folderPath.append(Environment.getExternalStorageDirectory());
                    }
                    folderPath.append("/" + SlowMotionVideoActivity.this.getResources().getString(StringResourceIds.MainFolderName) + "/" + SlowMotionVideoActivity.this.getResources().getString(StringResourceIds.SlowMotionVideo));
                    File folder = new File(folderPath.toString());
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }
                    // Lists the names in the output folder accepted by MatchingNameFilter for
                    // "slow" plus the input's extension. The input name needs a dot: without one,
                    // lastIndexOf returns -1 and substring throws.
                    List<String> fileList = Arrays.asList(folder.list(new MatchingNameFilter("slow" + filename.substring(filename.lastIndexOf(".")))));
                    // pick the first "slow-N" name not yet present in the output folder
                    int count = 0;
                    // count is incremented before use, and the name uses count - 1, so candidates
                    // run slow-0, slow-1, and so on. If the folder already has slow-0.mp4 and
                    // slow-1.mp4, the result is slow-2.mp4.
                    while (true) {
                        count++;
                        filename = "slow-" + String.format("%d", count - 1) + filename.substring(filename.lastIndexOf("."));
                        if (!fileList.contains(filename)) {
                            break;
                        }

                    }

                    // Rebuilds the same folder path as above, so the output file lands in the
                    // folder that was just listed.
                    folderPath = new StringBuilder();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // Build.VERSION_CODES.Q means VERSION==29
                        folderPath.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES));
                    } else {
                        folderPath.append(Environment.getExternalStorageDirectory());
                    }

                    folderPath.append("/" + SlowMotionVideoActivity.this.getResources().getString(StringResourceIds.MainFolderName) + "/" + SlowMotionVideoActivity.this.getResources().getString(StringResourceIds.SlowMotionVideo));
                    folder = new File(folderPath.toString());
                    // From here videoPath names the output file; both the FFmpeg command and the
                    // cleanup below use it.
                    SlowMotionVideoActivity.this.videoPath = new File(folder, filename).getPath();

                    try {

                        String[] cmd;
                        String audioFilter;
                        if (SlowMotionVideoActivity.this.audioCheckBox.isChecked()) {
                            // The audio tempo is 1/slowFactor, so sound and picture keep in step.
                            // One atempo takes 0.5 to 2.0 and chained filters multiply: index 3
                            // gives 0.5*0.666667 = 1/3, 8 gives 0.125, and any other index 0.5 to
                            // match slowFactor's default of 2.
                            switch (SlowMotionVideoActivity.this.speedIndex) {
                                case 3:
                                    audioFilter = "atempo=0.5,atempo=0.666667";
                                    break;
                                case 4:
                                    audioFilter = "atempo=0.5,atempo=0.5";
                                    break;
                                case 5:
                                    audioFilter = "atempo=0.5,atempo=0.5,atempo=0.8";
                                    break;
                                case 6:
                                    audioFilter = "atempo=0.5,atempo=0.5,atempo=0.666667";
                                    break;
                                case 7:
                                    // Here 0.25 × 0.571429 ≈ 0.142857, which is 1/7 to match a
                                    // slow-down of 7.
                                    audioFilter = "atempo=0.5,atempo=0.5,atempo=0.571429";
                                    break;
                                case 8:
                                    audioFilter = "atempo=0.5,atempo=0.5,atempo=0.5";
                                    break;
                                default:
                                    audioFilter = "atempo=0.5";
                                    break;
                            }
                        } else {
                            audioFilter = "";
                        }
                        // With audio kept, there are 18 arguments. -y overwrites an existing file,
                        // -ss before -i seeks the input, both filters are applied, the output runs
                        // at 15 fps with a 2500k video bitrate, and -t caps it at the slowed
                        // length.
                        if (SlowMotionVideoActivity.this.audioCheckBox.isChecked()) {
                            cmd = new String[18];
                            cmd[0] = "-y";
                            cmd[1] = "-ss";
                            cmd[2] = startSeconds;
                            cmd[3] = "-i";
                            cmd[4] = path;
                            cmd[5] = "-filter:v";
                            cmd[6] = "setpts=" + slowFactor + "*PTS";
                            cmd[7] = "-filter:a";
                            cmd[8] = audioFilter;
                            cmd[9] = "-r";
                            cmd[10] = "15";
                            cmd[11] = "-b:v";
                            cmd[12] = "2500k";
                            cmd[13] = "-strict";
                            cmd[14] = "experimental";
                            cmd[15] = "-t";
                            cmd[16] = duration;
                            cmd[17] = SlowMotionVideoActivity.this.videoPath;
                        } else {
                            // Without audio, -an drops the audio stream, and the video is encoded
                            // with the mpeg4 codec at the same frame rate, bitrate and slowed
                            // length.
                            cmd = new String[23];
                            cmd[0] = "-y";
                            cmd[1] = "-ss";
                            cmd[2] = startSeconds;
                            cmd[3] = "-i";
                            cmd[4] = path;
                            cmd[5] = "-filter:v";
                            cmd[6] = "setpts=" + slowFactor + "*PTS";
                            cmd[7] = "-an";
                            cmd[8] = "-r";
                            cmd[9] = "15";
                            cmd[10] = "-ab";
                            cmd[11] = "128k";
                            cmd[12] = "-vcodec";
                            cmd[13] = "mpeg4";
                            cmd[14] = "-b:v";
                            cmd[15] = "2500k";
                            cmd[16] = "-sample_fmt";
                            cmd[17] = "s16";
                            cmd[18] = "-strict";
                            cmd[19] = "experimental";
                            cmd[20] = "-t";
                            cmd[21] = duration;
                            cmd[22] = SlowMotionVideoActivity.this.videoPath;
                        }
                        // executeCommand returns as soon as FFmpeg is started, so this return
                        // skips the cleanup below on the normal path.
                        SlowMotionVideoActivity.this.executeCommand(cmd);
                        return;
                    } catch (Exception e) {
                    }

                    // Reached only if building the command threw. Any file already at the output
                    // path is then deleted and the screen closes; otherwise a toast is shown.
                    File output = new File(SlowMotionVideoActivity.this.videoPath);
                    if (output.exists()) {
                        output.delete();
                        SlowMotionVideoActivity.this.finish();
                        return;
                    }
                    Toast.makeText(SlowMotionVideoActivity.this, "please select Quality", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    /**
     * Splits the milliseconds into whole minutes and the seconds left over, each padded to two
     * digits. For example, 125000 gives "02:05", and 6000000 gives "100:00", since minutes are not
     * capped.
     */
    public static String formatTime(int millis) {
        return String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millis),
                TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
    }

    @Override
    public void onBackPressed() {
        // Only delegates, so back leaves the screen even while an export dialog is shown.
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        // The wake lock acquired in onResume is released here before the activity pauses.
        this.wakeLock.release();
        super.onPause();
        // Saves the position so onResume can seek back to it; mediaInfo is also what
        // onRetainCustomNonConfigurationInstance hands over.
        this.mediaInfo.index = this.videoView.getCurrentPosition();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.wakeLock.acquire();
        // The video can stop while paused, so the play flag and icon are resynchronised whenever
        // playback is not running.
        if (!this.videoView.isPlaying()) {
            this.playing = Boolean.FALSE;
            this.playButton.setBackgroundResource(DrawableRes.play2);
        }
        // Restores the position stored by onPause, or the PlaybackProgress starting value on first
        // resume.
        this.videoView.seekTo(this.mediaInfo.index);
    }

    /**
     * Keeps the slice and playback position across a configuration change; onCreate reads it
     * back.
     */
    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return this.mediaInfo;
    }

    /**
     * Shared record of the current clip. label is the input path, start and length() define the
     * exported slice, and index is the saved playback position.
     */
    public PlaybackProgress mediaInfo = new PlaybackProgress();

    /**
     * Shows a non-cancelable "Please wait..." dialog and logs the arguments joined by spaces, with
     * a trailing space. It then starts FFmpeg with ConvertCallback, which receives the activity
     * and the dialog. executeAsync returns at once, so the result arrives later in that callback.
     */
    public final void executeCommand(String[] cmd) {

        try {
            final ProgressDialog dialog = new ProgressDialog(SlowMotionVideoActivity.this);
            dialog.setMessage("Please wait...");
            dialog.setCancelable(false);
            dialog.show();
            final StringBuilder stringBuilder = new StringBuilder();

            for (String value : cmd) {
                stringBuilder.append(value);
                stringBuilder.append(" ");
            }

            Log.e("#DEBUG", "  SlowMotion:  cmd:  " + stringBuilder.toString());

            FFmpeg.executeAsync(cmd, new ConvertCallback(SlowMotionVideoActivity.this, dialog));

            // Clears FLAG_NOT_TOUCHABLE on the window, so the window accepts touches again while
            // the dialog is up.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception e) {

        }
    }

}
