/*
 * Puts the text input back to its default look and shows the text style panel. It shares static
 * state with TextStyleFragment: it clears bgEnabled, switches the stored background toggle off,
 * then resets hint colour, shadow, cursor and typeface. Finally it picks a background from
 * bgEnabled, bgColorMode, bgColor and bgOpacity.
 */
package app.ralterex.sticker;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Shader.TileMode;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;

import com.zalneza.allvideoeditor.ralterex.RalteRexActivity;
import com.zcw.togglebutton.ToggleButton;

import app.ralterex.sticker.style.TextStyleFragment;

/**
 * Click listener for the text style resetting button
 */
public class ResetTextStyleClickListener implements View.OnClickListener {

    public final RalteRexActivity activity;

    public ResetTextStyleClickListener(RalteRexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.textStyleLayout.setVisibility(View.VISIBLE);
        EditText editText = activity.textInput;
        Activity context = activity.hostActivity;
        // Because the flag is cleared here, the check further down takes its first branch when
        // called from this method.
        TextStyleFragment.bgEnabled = false;
        ToggleButton backgroundToggle = TextStyleFragment.backgroundToggle;
        // The toggle is skipped when none is stored, and an exception from it is only printed, so
        // the reset still runs.
        if (backgroundToggle != null) {
            try {
                backgroundToggle.setToggleOff(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        editText.setHintTextColor(Color.WHITE);
        // Shadow blur radius 8, offset 6 pixels right and 6 down.
        editText.setShadowLayer(8, 6, 6, Color.BLACK);
        // Puts the cursor at the end; for a text of length 5 the selection becomes 5.
        editText.setSelection(editText.length());
        editText.setTypeface(null);
        if (!TextStyleFragment.bgEnabled) {
            editText.setBackgroundColor(Color.TRANSPARENT);
            // bgOpacity is a percentage turned into an alpha of 0 to 255; 50 gives round(0.5 *
            // 255) = round(127.5) = 128.
            editText.getBackground().setAlpha(Math.round((TextStyleFragment.bgOpacity / 100f) * 255));
        } else if (TextStyleFragment.bgColorMode == 0) {
            editText.setBackgroundColor(TextStyleFragment.bgColor);
            editText.getBackground().setAlpha(Math.round((TextStyleFragment.bgOpacity / 100f) * 255));
        } else {// local drawable.background
            // In this mode bgColor is read as a drawable resource id, not a colour, and the
            // decoded bitmap is tiled in both directions.
            BitmapDrawable drawable = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(), TextStyleFragment.bgColor));
            drawable.setTileModeXY(TileMode.REPEAT, TileMode.REPEAT);
            editText.setBackgroundDrawable(drawable);
            editText.getBackground().setAlpha(Math.round((TextStyleFragment.bgOpacity / 100f) * 255));
        }
    }
}
