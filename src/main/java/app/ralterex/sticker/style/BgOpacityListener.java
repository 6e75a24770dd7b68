/*
 * Keeps the background opacity in step with its seek bar. The value is stored in the shared static
 * field, shown in the label and applied as alpha to the preview's current background.
 */
package app.ralterex.sticker.style;

import android.widget.SeekBar;
import android.widget.TextView;

public class BgOpacityListener implements SeekBar.OnSeekBarChangeListener
{

    public final TextStyleFragment owner;
    public final TextView label;

    public BgOpacityListener(TextStyleFragment owner, TextView label)
    {
        this.owner = owner;
        this.label = label;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        TextStyleFragment.bgOpacity = progress;
        label.setText(String.valueOf(progress));
        // Progress from 0 to 100 becomes alpha from 0 to 255; 40 gives 102.
        owner.previewText.getBackground().setAlpha(Math.round(progress / 100F * 255F));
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
