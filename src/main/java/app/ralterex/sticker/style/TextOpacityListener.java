package app.ralterex.sticker.style;

import android.widget.SeekBar;
import android.widget.TextView;

public class TextOpacityListener implements SeekBar.OnSeekBarChangeListener
{
    public final TextStyleFragment owner;
    public final TextView label;

    public TextOpacityListener(TextStyleFragment ctx, TextView txtOpacity)
    {
        this.owner = ctx;
        this.label = txtOpacity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean flag)
    {
        label.setText(String.valueOf(i));
        TextStyleFragment.textOpacity = i;
        // The progress is a percentage, so 40 becomes round(102.0) = 102 alpha. The value is
        // stored statically so that colour changes reapply it.
        int j = Math.round((float)i / 100F * 255F);
        owner.previewText.setTextColor(owner.previewText.getTextColors().withAlpha(j));
        // The hint takes its alpha from the text colours, so text and hint fade together.
        owner.previewText.setHintTextColor(owner.previewText.getTextColors().withAlpha(j));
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
