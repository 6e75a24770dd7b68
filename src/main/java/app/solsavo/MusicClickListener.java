/*
 * Handles a tap on one music row: records the choice in FolderConfig, then updates the screen held
 * by the static MoiveMakerActivity.instance and loads the track into its shared MediaPlayer. Each
 * row's item is a NameValuePair whose key is the title and whose value is the file path played.
 * The player is created on first use and reset on later taps, then left prepared, paused at the
 * start, with the seek bar and time labels set from the track's duration. Any failure while
 * loading hides the loading view and shows a short retry message.
 */
package app.solsavo;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ParseException;
import android.view.View;
import android.widget.Toast;

import app.musicselect.state.FolderConfig;

import com.zalneza.allvideoeditor.phototovideo.MoiveMakerActivity;

public class MusicClickListener implements View.OnClickListener {

    public final MusicListAdapter adapter;
    public final MusicListAdapter.MusicViewHolder holder;
    public final int position;

    public MusicClickListener(MusicListAdapter adapter, MusicListAdapter.MusicViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Only this row's toggle is checked here; other rows lose their check when
        // MusicListAdapter rebinds them against FolderConfig.selectedIndex.
        holder.toggleButton.setChecked(true);
        FolderConfig.selectedIndex = position;
        // The key, the row's title, is what gets stored and shown as the music title.
        FolderConfig.lastPath = adapter.items.get(FolderConfig.selectedIndex).key;
        final MoiveMakerActivity activity = (MoiveMakerActivity) MoiveMakerActivity.instance;
        final String musicPath = adapter.items.get(position).value;
        activity.hintView.setVisibility(View.GONE);
        activity.musicSelected = true;
        try {
            // Any exception reading the bitmaps is ignored so the music setup below still runs.
            if (activity.bitmaps.size() > 0) {
                activity.previewImage.setImageBitmap(activity.bitmaps.get(0));
            }
        }catch (Exception e){

        }
        activity.isPlaying = false;
        activity.previewImage.setVisibility(View.VISIBLE);
        activity.musicTitleText.setText(FolderConfig.lastPath);
        activity.durationText.setText("duration: 0s");
        activity.musicControls.setVisibility(View.VISIBLE);
        activity.hasMusic = true;
        activity.musicPath = musicPath;
        try {
            // A player that already holds a source must be reset to idle before setDataSource can
            // be called again.
            if (activity.mediaPlayer == null) {
                activity.mediaPlayer = new MediaPlayer();
                activity.mediaPlayer.setDataSource(activity.musicPath);
                activity.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                activity.mediaPlayer.prepare();
            } else {
                activity.mediaPlayer.reset();
                activity.mediaPlayer.setDataSource(activity.musicPath);
                activity.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                activity.mediaPlayer.prepare();
            }
            // Starting and then seeking to 0 and pausing leaves the track ready at its beginning
            // without playing it on.
            activity.mediaPlayer.start();
            // getDuration is in milliseconds, so the seek bar's range and progress use
            // milliseconds too.
            activity.musicSeekBar.setMax(activity.mediaPlayer.getDuration());
            activity.musicSeekBar.setProgress(0);
            activity.musicPosition = 0;
            activity.mediaPlayer.seekTo(0);
            activity.mediaPlayer.pause();
            activity.currentTimeText.setText("00:00");

            try {
                // A ParseException from formatting is only printed and leaves the total time label
                // as it was.
                activity.totalTimeText.setText(MoiveMakerActivity.formatDuration(activity.mediaPlayer.getDuration()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            activity.musicPauseView.setVisibility(View.GONE);
            activity.musicLoadingView.setVisibility(View.GONE);
            activity.musicControls.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            // A track that cannot be opened or prepared clears the loading view and says so.
            activity.musicLoadingView.setVisibility(View.GONE);
            Toast.makeText(activity, "Please try again", Toast.LENGTH_SHORT).show();
        }
    }
}
