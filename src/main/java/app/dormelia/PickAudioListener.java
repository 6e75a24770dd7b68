/*
 * Opens the system picker for audio in external media storage. The chosen item returns to the
 * activity's onActivityResult with request code 1, which tells this pick apart from other
 * requests.
 */
package app.dormelia;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.zalneza.allvideoeditor.dormeLia.AudioJoinerActivity;

public class PickAudioListener implements View.OnClickListener {
    public final AudioJoinerActivity activity;

    public PickAudioListener(AudioJoinerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivityForResult(
                new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI),
                1
        );
    }
}
