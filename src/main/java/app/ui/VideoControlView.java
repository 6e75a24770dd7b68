/*
 * Lies over the video as a FrameLayout holding two hidden, centred text views, one for messages
 * and one for gesture feedback. Every touch passes first through onInterceptTouchEvent to a
 * VolumeBrightnessTouchListener. That listener reports back through GestureCallback and reads the
 * player through a lambda, so it always sees the current player field. showGestureInfo hides the
 * message text, shows the feedback text and puts the icon above it.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;

import app.gesture.GestureHandler;
import app.gesture.VolumeBrightnessTouchListener;

import java.util.Formatter;
import java.util.Locale;

/**
 * The player's controller: it lays over the video and takes the drags of
 * {@link VolumeBrightnessTouchListener} (volume on the right, brightness on the left, seeking
 * across), whose feedback it shows in the middle.
 */
public class VideoControlView extends FrameLayout {

    public interface PlayerProvider {
        Player getPlayer();
    }

    /**
     * The gesture listener's receiver: it hands the feedback to controlView.
     */
    public static class GestureCallback implements GestureHandler {
        public final VideoControlView controlView;

        public GestureCallback(VideoControlView controlView) {
            this.controlView = controlView;
        }
    }

    /**
     * Set from outside after construction; seekTo and the touch listener's lambda read it, and
     * seekTo throws NullPointerException while it is still null.
     */
    public Player player;
    public boolean locked;
    public TextView gestureInfoText, messageText;
    /**
     * The formatter appends to this builder, so the formatted text accumulates there until the
     * builder is cleared.
     */
    public StringBuilder formatBuilder = new StringBuilder();
    public Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());
    public VolumeBrightnessTouchListener touchListener;

    public VideoControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The two views are added in this order, so gestureInfoText, added last, draws above
        // messageText.
        messageText = newInfoText(context);
        gestureInfoText = newInfoText(context);
        // The lambda reads the field on each call instead of capturing its value now, so a player
        // set later is still seen.
        touchListener = new VolumeBrightnessTouchListener(context, new GestureCallback(this), () -> player);
        setOnTouchListener(touchListener);
        // Takes the drags that start where the video takes no touch.
        setClickable(true);
    }

    private TextView newInfoText(Context context) {
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        // Black at alpha 0x99, about 60% opaque, so the video stays partly visible behind the
        // text.
        text.setBackgroundColor(0x99000000);
        text.setGravity(Gravity.CENTER);
        // 12 dp in pixels, truncated; for example density 2.5 gives 30 px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setVisibility(GONE);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return text;
    }

    /**
     * The video under this view keeps its taps; a drag that the gesture listener takes up is
     * taken from it.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returns whatever the listener returns. Returning true takes the rest of the gesture away
        // from the children and sends it here, where setOnTouchListener passes it to the same
        // listener.
        return touchListener.onTouch(this, event);
    }

    /**
     * Stops a fade of the feedback that a previous gesture left running.
     */
    public void prepareGestureInfo() {
        // bringToFront moves the text above messageText and every other child, so the feedback is
        // not covered.
        gestureInfoText.clearAnimation();
        gestureInfoText.bringToFront();
    }

    public void seekTo(int windowIndex, long positionMs) {
        player.seekTo(windowIndex, positionMs);
    }

    public static void showGestureInfo(VideoControlView controlView, String text, int icon) {
        // Hiding messageText first means only one centred text shows at a time.
        controlView.messageText.setVisibility(GONE);
        controlView.gestureInfoText.setVisibility(VISIBLE);
        controlView.gestureInfoText.setText(text);
        // The icon goes in the top slot; 0 means no drawable, so an icon of 0 clears any earlier
        // icon.
        controlView.gestureInfoText.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
    }
}
