/*
 * Shows the two videos at SelectionState.selectedPaths 0 and 1, each with its own slice bar, play
 * button, labels and progress handler, and joins the two picked ranges into one mpeg4 file. The
 * prepared listeners that receive this activity are the ones registered on the players. joinVideos
 * reads the ranges from startSecondsFirst to endSecondsSecond as whole seconds. Each play button
 * restarts its video at the left thumb and runs its handler's progressTask. The handler then moves
 * the marker every 50 ms and pauses the video at the right thumb. The ffmpeg run reports to
 * JoinerExecuteCallback, and delayedRunnable records the result as joinedPath and shows an
 * interstitial with an OpenAudioAdderListener.
 */
package com.zalneza.allvideoeditor.zalnenia;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.zalneza.allvideoeditor.ToolActivity;
import com.zalneza.allvideoeditor.ToolScreen;
import com.zalneza.allvideoeditor.VideoSliceSeekBar;

import app.ads.AdManager;
import app.res2.DrawableRes;
import app.res2.LayoutIds;
import app.res2.StringResourceIds;
import app.res2.ViewIds;
import app.zalnenia.JoinerEndPreparedListener;
import app.zalnenia.JoinerExecuteCallback;
import app.zalnenia.JoinerFirstHandlerRunnable;
import app.zalnenia.JoinerSecondHandlerRunnable;
import app.zalnenia.JoinerStartPreparedListener;
import app.zalnenia.OpenAudioAdderListener;
import app.zalnenia.state.SelectionState;

import java.util.concurrent.TimeUnit;

/**
 * The joiner: the two picked videos, each trimmed with its slice bar, joined one after the other by
 * ffmpeg; after the ad AddAudioActivity puts a sound track under the result.
 */
public class ZalneNiaActivity extends ToolActivity {
    public VideoSliceSeekBar firstSeekBar;
    public VideoSliceSeekBar secondSeekBar;
    public VideoView firstVideo;
    public VideoView secondVideo;
    public ImageView firstPlayButton;
    public ImageView secondPlayButton;
    public TextView firstStartText;
    public TextView firstEndText;
    public TextView secondStartText;
    public TextView secondEndText;
    /**
     * Whole seconds, written directly into the -ss and -t arguments of the join.
     */
    public int startSecondsFirst;
    public int endSecondsFirst;
    public int startSecondsSecond;
    public int endSecondsSecond;
    public String firstPath;
    public String secondPath;
    /**
     * outputPath is set anew by each join; joinedPath takes its value only when delayedRunnable
     * runs.
     */
    public String outputPath;
    public String joinedPath;
    public Handler handler = new Handler();
    public JoinerProgressHandler firstHandler = new JoinerProgressHandler();
    public JoinerSeekHandler secondHandler = new JoinerSeekHandler();

    /**
     * Runs after the joined file is scanned: the joined video goes on to the audio step after the
     * ad.
     */
    public Runnable delayedRunnable = new Runnable() {
        @Override
        public void run() {
            joinedPath = outputPath;
            AdManager.getInstance().showInterstitial(ZalneNiaActivity.this, new OpenAudioAdderListener(ZalneNiaActivity.this));
        }
    };

    /**
     * Moves the first slice bar's marker with the first video and stops it at the slice's end.
     */
    public class JoinerProgressHandler extends Handler {
        public boolean posted = false;
        /**
         * Built with this handler and the activity. The play button runs it once to start the
         * ticks, and handleMessage queues it again every 50 ms.
         */
        public Runnable progressTask = new JoinerFirstHandlerRunnable(this, ZalneNiaActivity.this);

        @Override
        public void handleMessage(Message message) {
            posted = false;
            firstSeekBar.startPlayProgress(firstVideo.getCurrentPosition());
            // The same stop rule as the bar's range end: with the right thumb at 12000 ms, a
            // reading of 12030 pauses the first video and restores its play icon.
            if (!firstVideo.isPlaying() || firstVideo.getCurrentPosition() >= firstSeekBar.getRightProgress()) {
                if (firstVideo.isPlaying()) {
                    firstVideo.pause();
                    firstPlayButton.setBackgroundResource(DrawableRes.play2);
                }
                firstSeekBar.setSliceBlocked(false);
                firstSeekBar.stopPlayProgress();
                return;
            }
            // The next tick is queued as progressTask after 50 ms rather than as a message.
            postDelayed(progressTask, 50);
        }
    }

    /**
     * The same for the second slice bar and video.
     */
    public class JoinerSeekHandler extends Handler {
        public boolean posted = false;
        public Runnable progressTask = new JoinerSecondHandlerRunnable(this, ZalneNiaActivity.this);

        @Override
        public void handleMessage(Message message) {
            posted = false;
            secondSeekBar.startPlayProgress(secondVideo.getCurrentPosition());
            // Same check for the second video against its own bar's right thumb.
            if (!secondVideo.isPlaying() || secondVideo.getCurrentPosition() >= secondSeekBar.getRightProgress()) {
                if (secondVideo.isPlaying()) {
                    secondVideo.pause();
                    secondPlayButton.setBackgroundResource(DrawableRes.play2);
                }
                secondSeekBar.setSliceBlocked(false);
                secondSeekBar.stopPlayProgress();
                return;
            }
            // Queues the second video's progressTask for the next tick after 50 ms.
            postDelayed(progressTask, 50);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openScreen(LayoutIds.zalnenia_activity, "Video Joiner");
        // SelectionState.selectedPaths needs at least two entries; only the first two are used.
        firstPath = SelectionState.selectedPaths.get(0);
        secondPath = SelectionState.selectedPaths.get(1);
        firstVideo = findViewById(ViewIds.videoView1);
        secondVideo = findViewById(ViewIds.videoView2);
        firstSeekBar = findViewById(ViewIds.seek_bar1);
        secondSeekBar = findViewById(ViewIds.seek_bar2);
        firstStartText = findViewById(ViewIds.left_pointer1);
        firstEndText = findViewById(ViewIds.right_pointer1);
        secondStartText = findViewById(ViewIds.left_pointer2);
        secondEndText = findViewById(ViewIds.right_pointer2);
        firstPlayButton = findViewById(ViewIds.buttonply1);
        secondPlayButton = findViewById(ViewIds.buttonply2);
        // Both buttons start with the play icon, since neither video is playing yet.
        firstPlayButton.setBackgroundResource(DrawableRes.play2);
        secondPlayButton.setBackgroundResource(DrawableRes.play2);
        firstVideo.setOnPreparedListener(new JoinerStartPreparedListener(this));
        secondVideo.setOnPreparedListener(new JoinerEndPreparedListener(this));
        // The prepared listeners are set before the paths, so both prepares reach them.
        firstVideo.setVideoPath(firstPath);
        secondVideo.setVideoPath(secondPath);
        firstPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (firstVideo.isPlaying()) {
                    firstVideo.pause();
                    firstPlayButton.setBackgroundResource(DrawableRes.play2);
                } else {
                    firstVideo.seekTo(firstSeekBar.getLeftProgress());
                    firstVideo.start();
                    firstPlayButton.setBackgroundResource(DrawableRes.pause2);
                    // Running progressTask directly starts the marker updates at the same moment
                    // playback starts.
                    firstHandler.progressTask.run();
                }
            }
        });
        secondPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (secondVideo.isPlaying()) {
                    secondVideo.pause();
                    secondPlayButton.setBackgroundResource(DrawableRes.play2);
                } else {
                    secondVideo.seekTo(secondSeekBar.getLeftProgress());
                    secondVideo.start();
                    secondPlayButton.setBackgroundResource(DrawableRes.pause2);
                    secondHandler.progressTask.run();
                }
            }
        });
        findViewById(ViewIds.ivDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both previews are paused before ffmpeg reads the same files.
                firstVideo.pause();
                secondVideo.pause();
                joinVideos();
            }
        });
    }

    /**
     * Joins the first clip's slice and the second's into <Movies or storage root>/<MainFolderName>/
     * <ZalneNia>/Join_<millis>.mp4; the second clip is scaled to the first one's frame size.
     */
    @SuppressLint("DefaultLocale")
    public void joinVideos() {
        // A fresh "Join_" path in the tool's folder from ToolScreen.outputPath, so each join
        // writes a new file.
        outputPath = ToolScreen.outputPath(this, StringResourceIds.ZalneNia, "Join_");
        // Each -ss/-t pair before its -i trims that input, so a first range of 5 to 20 s gives -ss
        // 5 -t 15. scale2ref resizes input 1's video to input 0's frame size, and setsar=1 gives
        // both the same sample aspect ratio, since concat needs matching frames.
        // concat=n=2:v=1:a=0 then joins the two videos with no audio stream, and the result is
        // encoded as mpeg4 at 2500k.
        String[] cmd = {"-y",
                "-ss", String.valueOf(startSecondsFirst), "-t", String.valueOf(endSecondsFirst - startSecondsFirst), "-i", firstPath,
                "-ss", String.valueOf(startSecondsSecond), "-t", String.valueOf(endSecondsSecond - startSecondsSecond), "-i", secondPath,
                "-filter_complex", "[1:v][0:v]scale2ref[v1][v0];[v0]setsar=1[a];[v1]setsar=1[b];[a][b]concat=n=2:v=1:a=0[v]",
                "-map", "[v]", "-vcodec", "mpeg4", "-b:v", "2500k", outputPath};
        // The wait dialog is created here and handed to JoinerExecuteCallback along with the run.
        FFmpeg.executeAsync(cmd, new JoinerExecuteCallback(this, showWaitDialog()));
    }

    /**
     * Formats as mm:ss, e.g. 125000 ms gives "02:05".
     */
    public static String formatTime(int millis) {
        // Seconds are the total seconds minus the whole minutes' worth. Minutes are not wrapped,
        // so 3599999 ms gives "59:59" and 3600000 gives "60:00".
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        return String.format("%02d:%02d", minutes, TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(minutes));
    }
}
