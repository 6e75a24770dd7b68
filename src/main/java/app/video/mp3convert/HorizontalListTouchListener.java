/*
 * Forwards every touch on the horizontal list to its gestureDetector and returns that detector's
 * result as whether the event was consumed.
 */
package app.video.mp3convert;

import android.view.MotionEvent;
import android.view.View;

import com.zalneza.allvideoeditor.videotomp3.HorizontalListView;

public class HorizontalListTouchListener implements View.OnTouchListener {
    public final HorizontalListView view;
    public HorizontalListTouchListener(HorizontalListView view) { this.view = view; }
    @Override public boolean onTouch(View v, MotionEvent event) { return view.gestureDetector.onTouchEvent(event); }
}
