/*
 * Maps the spinner's selected label to the joiner activity's bitrate field in kilobits per second,
 * which JoinClickListener later puts into the ffmpeg command as the audio bitrate.
 */
package app.dormelia;

import android.view.View;
import android.widget.AdapterView;

import com.zalneza.allvideoeditor.dormeLia.AudioJoinerActivity;

public class JoinBitrateListener implements android.widget.AdapterView.OnItemSelectedListener {
    public final AudioJoinerActivity activity;

    public JoinBitrateListener(AudioJoinerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        Object selected = adapterView.getItemAtPosition(position);
        // Labels must match exactly. Any other label leaves bitrate at its previous value, as does
        // onNothingSelected.
        if (selected.toString().equals("64 K/Bit")) {
            activity.bitrate = 64;
        } else if (selected.toString().equals("128 K/Bit")) {
            activity.bitrate = 128;
        } else if (selected.toString().equals("256 K/Bit")) {
            activity.bitrate = 256;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
