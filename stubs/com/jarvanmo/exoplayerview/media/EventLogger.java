package com.jarvanmo.exoplayerview.media;

import android.util.Log;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataOutput;

/**
 * Stand-in for EventLogger of com.jarvanmo:exoplayerview (not served): writes the player's state
 * changes, errors and metadata to the log.
 */
public class EventLogger implements Player.EventListener, MetadataOutput {

    private static final String TAG = "EventLogger";

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Log.d(TAG, "state [" + playWhenReady + ", " + playbackState + "]");
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Log.e(TAG, "playerFailed", error);
    }

    @Override
    public void onMetadata(Metadata metadata) {
        Log.d(TAG, "metadata [" + metadata + "]");
    }
}
