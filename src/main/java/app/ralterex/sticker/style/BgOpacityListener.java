package app.ralterex.sticker.style;

import android.widget.SeekBar;
import android.widget.TextView;

public class BgOpacityListener implements SeekBar.OnSeekBarChangeListener
{

    public final TextStyleFragment owner;
    public final TextView label;

    public BgOpacityListener(TextStyleFragment ctx, TextView bgOpacity)
    {
        this.owner = ctx;
        this.label = bgOpacity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean flag)
    {
        // Stored statically so that the background toggle and colour picks reapply the same alpha.
        TextStyleFragment.bgOpacity = i;
        label.setText(String.valueOf(i));
        // 100 maps to full alpha 255, and 0 makes the background fully clear.
        owner.previewText.getBackground().setAlpha(Math.round((float)i / 100F * 255F));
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
