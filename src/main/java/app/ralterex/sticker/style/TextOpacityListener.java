/*
 * Applies the text opacity seek bar to the preview's text and hint by changing only the alpha and
 * keeping the colour. The value is stored so the text colour listener can reapply it.
 */
package app.ralterex.sticker.style;

import android.widget.SeekBar;
import android.widget.TextView;

public class TextOpacityListener implements SeekBar.OnSeekBarChangeListener
{
    public final TextStyleFragment owner;
    public final TextView label;

    public TextOpacityListener(TextStyleFragment owner, TextView label)
    {
        this.owner = owner;
        this.label = label;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        label.setText(String.valueOf(progress));
        TextStyleFragment.textOpacity = progress;
        // Progress from 0 to 100 scales to alpha 0 to 255, so 75 gives round(191.25) = 191.
        int alpha = Math.round(progress / 100F * 255F);
        owner.previewText.setTextColor(owner.previewText.getTextColors().withAlpha(alpha));
        // The hint takes the text colours with the new alpha, so it follows the text colour.
        owner.previewText.setHintTextColor(owner.previewText.getTextColors().withAlpha(alpha));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekbar)
    {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekbar)
    {
    }
}
