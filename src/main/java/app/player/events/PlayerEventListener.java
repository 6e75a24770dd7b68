/*
 * Gives the player, its renderers, its metadata output and its media sources one object to
 * register for playback state, load, format, decoder and metadata events. Every overridden
 * callback has an empty body, so registering it changes no player behaviour, and no argument is
 * read or kept. The class has no fields, so one instance can be registered with several of these
 * producers at once. To react to an event, fill in the matching method, whose signature must keep
 * matching the library interface that declares it.
 */
package app.player.events;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;

import java.io.IOException;

/**
 * Listener that ignores every player event it receives.
 */
public final class PlayerEventListener implements Player.EventListener, MetadataOutput, AudioRendererEventListener, VideoRendererEventListener, MediaSourceEventListener {

	@Override
	public void onUpstreamDiscarded(int windowIndex, MediaSource.MediaPeriodId periodId, MediaLoadData loadData) {

	}

	@Override
	public void onLoadStarted(int windowIndex, MediaSource.MediaPeriodId periodId, LoadEventInfo loadInfo, MediaLoadData loadData) {

	}

	@Override
	public void onLoadCompleted(int windowIndex, MediaSource.MediaPeriodId periodId, LoadEventInfo loadInfo, MediaLoadData loadData) {

	}

	@Override
	public void onDownstreamFormatChanged(int windowIndex, MediaSource.MediaPeriodId periodId, MediaLoadData loadData) {

	}

	@Override
	public void onLoadCanceled(int windowIndex, MediaSource.MediaPeriodId periodId, LoadEventInfo loadInfo, MediaLoadData loadData) {

	}

	/**
	 * The IOException and the canceled flag are dropped here. Nothing is logged or rethrown, so a
	 * failed load leaves no trace through this listener.
	 */
	@Override
	public void onLoadError(int windowIndex,
				  MediaSource.MediaPeriodId periodId,
				  LoadEventInfo loadInfo,
				  MediaLoadData loadData,
				  IOException error,
				  boolean canceled) {

	}

	@Override
	public void onVideoSizeChanged(VideoSize videoSize) {
	}

	@Override
	public void onRenderedFirstFrame(Object output, long renderTimeMs) {

	}

	@Override
	public void onVideoEnabled(DecoderCounters counters) {

	}

	/**
	 * playbackState carries one of Player's STATE_ constants. playWhenReady only says whether
	 * playback should run once ready, so a method filled in here needs both values.
	 */
	@Override
	public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

	}

	@Override
	public void onLoadingChanged(boolean isLoading) {

	}

	@Override
	public void onSeekProcessed() {

	}

	@Override
	public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

	}

	@Override
	public void onRepeatModeChanged(int repeatMode) {

	}

	@Override
	public void onMetadata(Metadata metadata) {

	}

	/**
	 * count is the number of frames dropped over the elapsedMs period, so the two values can be
	 * divided to get a rate.
	 */
	@Override
	public void onDroppedFrames(int count, long elapsedMs) {

	}

	/**
	 * Fatal playback errors end here unrecorded, and the player's own error handling is
	 * unaffected.
	 */
	@Override
	public void onPlayerError(ExoPlaybackException error) {

	}

	@Override
	public void onVideoDisabled(DecoderCounters counters) {

	}

	@Override
	public void onVideoInputFormatChanged(Format format) {

	}

	@Override
	public void onAudioInputFormatChanged(Format format) {

	}

	@Override
	public void onPositionDiscontinuity(int reason) {

	}

	@Override
	public void onAudioDisabled(DecoderCounters counters) {

	}

	/**
	 * bufferSizeMs can be unknown and take the library's time-unset value, so any arithmetic added
	 * here must check for it first.
	 */
	@Override
	public void onAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {

	}

	@Override
	public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

	}

	/**
	 * The playback parameters passed here are ignored as well, so speed and pitch changes go unnoticed.
	 */
	@Override
	public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

	}

	@Override
	public void onTimelineChanged(Timeline timeline, int reason) {

	}

	@Override
	public void onAudioEnabled(DecoderCounters counters) {

	}

	@Override
	public void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {

	}

	@Override
	public void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {

	}

}
