package app.gesture;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.util.Util;
import app.AttrIds;
import app.DrawableIds;
import app.res.StringIds;
import app.ui.VideoControlView;

import androidx.core.content.ContextCompat;

/**
 * Detects drags on the player.
 * A steep drag on the right side changes the volume, on the left side the brightness;
 * all other drags seek.
 * Once the drag is started, the volume / brightness level is updated immediately
 * and the drag keeps its mode until the finger is lifted.
 * Uses {@link WindowManager} for height / width calcs
 */

public class VolumeBrightnessTouchListener implements View.OnTouchListener {
    /**
     * Context used for getting various system services
     */
    public final Context context;
    /**
     * Provides access to the audio service
     */
    public AudioManager audioManager;
    /**
     * Receives the feedback of the volume, brightness and seek gestures
     */
    public final GestureHandler listener;
    public final VideoControlView.PlayerProvider playerControl;
    public final Timeline.Window window;

    /**
     * Coordinates of the most recent handled move
     */
    public float lastX = -1, lastY = -1;
    /**
     * The volume being set by the drag and the Y position of the down event
     */
    public float startVolume, startY;
    /**
     * The player position when the drag started seeking
     */
    public long seekStartPosition;
    /**
     * The smaller screen side, in pixels, and the current gesture:
     * 0 none, 1 volume, 2 brightness, 3 seek
     */
    public int screenSize, gestureMode = 0;
    /**
     * Read once in the constructor. It divides the volume percentage, so it must be positive.
     */
    public int maxVolume;

    /**
     * Whether the window brightness still has to be matched to the system brightness,
     * and whether touches are handled
     */
    public boolean needsBrightnessSetup = true, enabled = true;

    public VolumeBrightnessTouchListener(Context context, GestureHandler listener, VideoControlView.PlayerProvider playerControl) {
        this.context = context;
        this.listener = listener;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.playerControl = playerControl;
        window = new Timeline.Window();
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * Seeks by a distance that grows with the drag length and is divided by seekSpeed. A seekSpeed
     * of 0 is treated as 1, which avoids a division by zero.
     */
    public final void seekBy(final int seekSpeed, final float scrollDistance, boolean scrollComplete) {
        final int safeSeekSpeed = seekSpeed == 0 ? 1 : seekSpeed;
        // Distances under 1 cm do nothing. This also absorbs the zero or NaN distance of a move
        // with no stored position.
        if (Math.abs(scrollDistance) < 1)
            return;
        final Player audioPlayer = playerControl.getPlayer();
        Timeline timeline = audioPlayer != null ? audioPlayer.getCurrentTimeline() : null;
        boolean isSeekable = (timeline != null && !timeline.isEmpty());
        if (isSeekable) {
            timeline.getWindow(audioPlayer.getCurrentWindowIndex(), window);
            isSeekable = window.isSeekable;
        }
        if (isSeekable) {
            // A drag already in volume or brightness mode never seeks.
            if (gestureMode != 0 && gestureMode != 3)
                return;
            // Each move seeks from where the drag started, as the distance is the whole drag.
            if (gestureMode == 0)
                seekStartPosition = audioPlayer.getCurrentPosition();
            gestureMode = 3;
            final Player currentPlayer = playerControl.getPlayer();
            final long currentDuration = currentPlayer.getDuration();
            long newTime = seekStartPosition;
            double scrollPercentage = (double) scrollDistance / 8;
            // The step grows with the fourth power of the distance. For 1 cm: 0.125^4 * 600000 +
            // 3000 ≈ 3146 ms. For 4 cm: 0.5^4 * 600000 + 3000 = 40500 ms, which becomes 20250 ms
            // with seekSpeed 2.
            double fullOffset = Math.signum(scrollPercentage) * (3000 + 600000 * Math.pow(scrollPercentage, 4));
            int seekOffset = (int) (fullOffset / safeSeekSpeed);
            // Clamps so the new position stays within [0, duration].
            if (seekOffset > 0 && newTime + seekOffset > currentDuration)
                seekOffset = (int) (currentDuration - newTime);
            if (seekOffset < 0 && newTime + seekOffset < 0)
                seekOffset = (int) -newTime;
            newTime = newTime + seekOffset;
            //Only with a known duration
            if (currentDuration > 0) {
                // Past the duration check, so streams with an unknown duration get no seek and no
                // feedback.
                boolean fastForward = seekOffset > 0;
                if (listener != null) {
                    // listener must be a VideoControlView.GestureCallback, because the cast throws
                    // for any other GestureHandler.
                    VideoControlView controlView = ((VideoControlView.GestureCallback) listener).controlView;
                    // A locked control view neither seeks nor shows feedback.
                    if (!controlView.locked) {
                        controlView.prepareGestureInfo();
                        controlView.seekTo(controlView.player.getCurrentWindowIndex(), newTime);
                        if (controlView.gestureInfoText != null) {
                            TextView messageText = controlView.messageText;
                            if (messageText != null && messageText.getVisibility() == View.VISIBLE) {
                                controlView.messageText.setVisibility(View.GONE);
                            }
                            controlView.gestureInfoText.setVisibility(View.VISIBLE);
                            //Show "position/duration" with the position in the accent color
                            Player player = controlView.player;
                            long duration = player != null ? player.getDuration() : 0L;
                            String timeText = Util.getStringForTime(controlView.formatBuilder, controlView.formatter, newTime) + "/"
                                    + Util.getStringForTime(controlView.formatBuilder, controlView.formatter, duration);
                            // Splits at the first "/". The position before it gets the accent
                            // color and the rest is white.
                            int separator = timeText.indexOf("/");
                            SpannableString spannable = new SpannableString(timeText);
                            TypedValue value = new TypedValue();
                            TypedArray array = controlView.getContext()
                                    .obtainStyledAttributes(value.data, new int[]{AttrIds.colorAccent});
                            int accentColor = array.getColor(0, 0);
                            // The TypedArray must be recycled only after the color has been read.
                            array.recycle();
                            spannable.setSpan(new ForegroundColorSpan(accentColor), 0, separator, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            spannable.setSpan(new ForegroundColorSpan(Color.WHITE), separator, timeText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            controlView.gestureInfoText.setText(spannable);
                            int icon = fastForward ? DrawableIds.ic_fast_forward_white_36dp : DrawableIds.ic_fast_rewind_white_36dp;
                            Drawable drawable = ContextCompat.getDrawable(controlView.getContext(), icon);
                            controlView.gestureInfoText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                        }
                    }
                }
            }
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View view, MotionEvent event) {
        // Returning false while disabled leaves the event to other handlers.
        if (!enabled)
            return false;
        //Screen height
        WindowManager wm;
        DisplayMetrics metrics;
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // Measured once, at the first touch. The smaller side stays the same when the screen
        // rotates.
        if (screenSize == 0) screenSize = Math.min(metrics.widthPixels, metrics.heightPixels);
        //Drag distance since the last handled move
        float deltaY = lastX == -1 || lastY == -1 ? 0 : event.getRawY() - lastY;
        // Both deltas are 0 until ACTION_DOWN stores a position. With deltaX 0, the steepness is
        // Infinity (counted as vertical) or, when deltaY is also 0, NaN (counted as a seek).
        float deltaX = lastX == -1 || lastY == -1 ? 0 : event.getRawX() - lastX;
        //Steepness of the drag
        float percentChangeRelativeToX = Math.abs(deltaY / deltaX);
        // For a width of 1080, the right zone starts after x 617 and the left zone ends before x
        // 462. The middle seventh changes neither volume nor brightness.
        final int RIGHT_MODE = metrics.widthPixels * 4 / 7;
        final int LEFT_MODE = metrics.widthPixels * 3 / 7;
        //Drags flatter than this seek
        final int ANGLE_THRESHOLD = 2;
        //Horizontal distance in centimeters
        final float horizontalDistance = ((event.getRawX() - lastX) / metrics.xdpi) * 2.54f;
        final float percentageScrollComplete = 2;
        float progressSpeed = (Math.abs(startY - event.getRawY()) / (metrics.xdpi) + 0.5f) * percentageScrollComplete;

        // Vertical offset from the down point, in inches, plus 0.5, doubled, and at least 1. A 1
        // inch offset gives 3, which slows seeking threefold.
        progressSpeed = Math.max(1f, progressSpeed);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                gestureMode = 0;
                lastX = event.getRawX();
                // Starting from the current system volume makes the drag adjust the level relative
                // to what is already set.
                startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                lastY = startY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a drag is seeking it keeps seeking, even when steep. The seek branch never
                // moves lastX, so horizontalDistance is the total drag since ACTION_DOWN.
                if ((gestureMode == 3 || !(percentChangeRelativeToX > ANGLE_THRESHOLD))) {
                    seekBy(Math.round(progressSpeed), horizontalDistance, false);
                } else {
                    //Ignore drags shorter than 5% of the screen
                    if (Math.abs(deltaY / screenSize) < 0.05) {
                        // lastX and lastY stay put, so short moves add up until they pass 5% of
                        // the smaller side, for example 54 px of 1080.
                        return false;
                    }
                    // Updated before the zone checks, so the zone follows the finger's current x.
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    //Right
                    if ((int) lastX > RIGHT_MODE && (gestureMode == 0 || gestureMode == 1)) {
                        //Increase or decrease vol
                        int oldPerVolume = (int) startVolume;
                        //Update the gesture mode -- can only manipulate volume
                        gestureMode = 1;
                        //Set the update speed of the change
                        float changeSpeed = -(deltaY / screenSize * maxVolume);
                        //Add the change in volume
                        startVolume += changeSpeed;
                        // Clamp the volume on [0, maxVolume]
                        int newPerVolume = (int) Math.min(Math.max(startVolume, 0), maxVolume);
                        //Show the volume
                        if (changeSpeed != 0) {
                            // A drag across the whole smaller side changes the volume by maxVolume
                            // steps. With 15 steps and 1080 px, 108 px up adds 1.5. startVolume
                            // keeps the fraction and is not clamped, so an overshoot past 0 or the
                            // maximum has to be dragged back before the level moves.
                            boolean volumeUp = newPerVolume > oldPerVolume;
                            //Change the system volume
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newPerVolume, 0);
                            //Retry with the system volume UI if the volume was not taken
                            int currentVol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                            // If the value read back differs, the volume is set again with the
                            // system volume UI shown.
                            if (newPerVolume != currentVol) {
                                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newPerVolume, AudioManager.FLAG_SHOW_UI);
                            }
                            gestureMode = 1;
                            // For example, 7 of 15 gives 46.
                            int volumePercent = newPerVolume * 100 / maxVolume;
                            //Determine volume up or down -- if not muted
                            int iconVolume = currentVol == 0 ? 0 : volumeUp ? 1 : -1;
                            // The icon uses the volume read back before the retry. 0 means muted.
                            if (listener != null) {
                                VideoControlView controlView = ((VideoControlView.GestureCallback) listener).controlView;
                                controlView.prepareGestureInfo();
                                int icon = iconVolume == 0 ? DrawableIds.ic_volume_mute_white_36dp
                                        : iconVolume == 1 ? DrawableIds.ic_volume_up_white_36dp : DrawableIds.ic_volume_down_white_36dp;
                                VideoControlView.showGestureInfo(controlView,
                                        controlView.getContext().getString(StringIds.volume_changing, volumePercent), icon);
                            }
                        }
                    }
                    //Left
                    if ((int) lastX < LEFT_MODE && (gestureMode == 0 || gestureMode == 2)) {
                        //Update the gesture mode
                        gestureMode = 2;
                        if (needsBrightnessSetup && context instanceof Activity) {
                            Activity activity = (Activity) context;
                            WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
                            // BRIGHTNESS_OVERRIDE_NONE means the window follows the system
                            // brightness. 0.6 is used until the system value is read.
                            float brightness = layoutParams.screenBrightness == WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE ? 0.6f : layoutParams.screenBrightness;
                            try {
                                int systemBrightnessMode = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
                                if (systemBrightnessMode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                                    // Switching the system to manual brightness needs the
                                    // write-settings permission; without it the system stays
                                    // automatic and only the window brightness is set.
                                    if (Settings.System.canWrite(activity)) {
                                        Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                                    }
                                } else if (brightness == 0.6f) {
                                    // The system value ranges from 0 to 255. For example, 153
                                    // gives 0.6.
                                    brightness = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS) / 255f;
                                }
                            } catch (Settings.SettingNotFoundException e) {
                                // A missing setting keeps the current brightness, and the setup
                                // still counts as done.
                                e.printStackTrace();
                            }
                            layoutParams.screenBrightness = brightness;
                            activity.getWindow().setAttributes(layoutParams);
                            needsBrightnessSetup = false;
                        }
                        // Update the gesture mode
                        gestureMode = 2;
                        //Add the change in brightness to the activity brightness
                        float brightnessChange = -deltaY / screenSize;
                        //Update the brightness
                        if (context instanceof Activity) {
                            Activity activity = (Activity) context;
                            WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
                            // Clamped to [0.01, 1].
                            layoutParams.screenBrightness = Math.min(Math.max(layoutParams.screenBrightness + brightnessChange, 0.01f), 1);
                            activity.getWindow().setAttributes(layoutParams);
                            //Show the new percentage of brightness
                            int brightnessPercent = Math.round(layoutParams.screenBrightness * 100);
                            if (listener != null) {
                                VideoControlView controlView = ((VideoControlView.GestureCallback) listener).controlView;
                                controlView.prepareGestureInfo();
                                String text = controlView.getContext().getString(StringIds.brightness_changing, brightnessPercent);
                                // Seven icons, one for each band of 15 percentage points.
                                int icon = brightnessPercent <= 15 ? DrawableIds.ic_brightness_1_white_36dp
                                        : brightnessPercent <= 30 ? DrawableIds.ic_brightness_2_white_36dp
                                        : brightnessPercent <= 45 ? DrawableIds.ic_brightness_3_white_36dp
                                        : brightnessPercent <= 60 ? DrawableIds.ic_brightness_4_white_36dp
                                        : brightnessPercent <= 75 ? DrawableIds.ic_brightness_5_white_36dp
                                        : brightnessPercent <= 90 ? DrawableIds.ic_brightness_6_white_36dp
                                        : DrawableIds.ic_brightness_7_white_36dp;
                                VideoControlView.showGestureInfo(controlView, text, icon);
                            }
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Also clears the stored position below, so the next gesture starts with zero
                // deltas.
                if (gestureMode == 3) {
                    seekBy(Math.round(progressSpeed), horizontalDistance, true);
                }
                //If either mode has made a layout visible...
                if (gestureMode != 0) {
                    //Fade out the gesture info at the end of the drag
                    if (listener != null) {
                        VideoControlView controlView = ((VideoControlView.GestureCallback) listener).controlView;
                        TextView gestureInfoText = controlView.gestureInfoText;
                        if (gestureInfoText != null) {
                            // The view is set to GONE right after the fade starts.
                            gestureInfoText.startAnimation(AnimationUtils.loadAnimation(controlView.getContext(), android.R.anim.fade_out));
                            controlView.gestureInfoText.setVisibility(View.GONE);
                        }
                    }
                }
                //End the gestures
                lastX = lastY = -1;
                break;
        }
        // Events are consumed only while a mode is active. ACTION_DOWN resets the mode, so it
        // always returns false.
        return gestureMode != 0;
    }
}
