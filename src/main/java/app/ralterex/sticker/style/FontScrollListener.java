/*
 * Watches touches on a RecyclerView of fonts and reports a single tap on a row, passing the row's
 * view and its adapter position. Every event that lands on a row is fed to a GestureDetector. Its
 * onSingleTapUp returns true only when a tap ends, so drags and flings report nothing.
 */
package app.ralterex.sticker.style;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Tells the listener which font row was tapped; scrolling the list passes through.
 */
public class FontScrollListener implements RecyclerView.OnItemTouchListener {
    public interface FontSelectListener {
        void onFontSelected(View view, int position);
    }

    public final FontSelectListener listener;
    public final GestureDetector gestureDetector;

    public FontScrollListener(Context context, FontSelectListener listener) {
        this.listener = listener;
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
        // The child is checked first, so the detector never sees events that land outside every
        // row, and a tap on empty space reports nothing.
        if (child != null && gestureDetector.onTouchEvent(event)) {
            // getChildAdapterPosition can return NO_POSITION (-1) while the adapter is changing;
            // that value is passed on unchanged.
            listener.onFontSelected(child, recyclerView.getChildAdapterPosition(child));
        }
        // Returning false never claims the gesture, so the RecyclerView keeps scrolling and the
        // onTouchEvent below is not called.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
