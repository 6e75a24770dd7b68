/*
 * Applies the seek bar's progress as the stroke width of every frame in the shared
 * EditorState.frames list, on every change, whether it comes from the user or from code.
 */
package g.m.a.collage;

import android.widget.SeekBar;

import app.editor.canvas.EditorState;
import com.zalneza.allvideoeditor.videocollage.VideoCollageMakerActivity;

public class StrokeWidthListener implements SeekBar.OnSeekBarChangeListener {

    public final VideoCollageMakerActivity activity;

    public StrokeWidthListener(VideoCollageMakerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int i = 0;
        int size = EditorState.frames.size();
        while (i < size) {
            try {
                // An exception on one frame is swallowed, so the remaining frames still receive
                // the new width.
                EditorState.frames.get(i).setStrokeWidth(progress);
            } catch (Exception e) {}
            i++;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
}
