/*
 * Implements StickerView.Callback and keeps a reference to the editing activity, but declares no
 * methods of its own.
 */
package app.ralterex.sticker;

import com.zalneza.allvideoeditor.ralterex.RalteRexActivity;
import com.zalneza.allvideoeditor.ralterex.addtext.StickerView;

public class StickerCallbackHolder implements StickerView.Callback {


    public final RalteRexActivity activity;

    public StickerCallbackHolder(RalteRexActivity activity) {
        this.activity = activity;
    }

}
