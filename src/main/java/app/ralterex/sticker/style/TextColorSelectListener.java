package app.ralterex.sticker.style;

import android.view.View;
import android.widget.AdapterView;

public class TextColorSelectListener implements AdapterView.OnItemSelectedListener
{

    public final TextStyleFragment owner;
    public final ColorAdapter colorList;

    public TextColorSelectListener(TextStyleFragment ctx, ColorAdapter textColorList)
    {
        this.owner = ctx;
        this.colorList = textColorList;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterview, View view, int i, long l)
    {
        // Mode 0 marks textColor as a plain colour value.
        TextStyleFragment.textColorMode = 0;
        TextStyleFragment.textColor = ((Integer)StickerStore.getColors().get(i)).intValue();
        owner.previewText.setTextColor(((Integer)StickerStore.getColors().get(i)).intValue());
        // Setting a colour also replaces its alpha, so the stored text opacity is applied again
        // right after.
        owner.previewText.setTextColor(owner.previewText.getTextColors().withAlpha(Math.round((float)TextStyleFragment.textOpacity / 100F * 255F)));
        owner.previewText.setHintTextColor(((Integer)StickerStore.getColors().get(i)).intValue());
        // The hint alpha comes from the text colours just set, which keeps the hint at the same
        // opacity as the text.
        owner.previewText.setHintTextColor(owner.previewText.getTextColors().withAlpha(Math.round((float)TextStyleFragment.textOpacity / 100F * 255F)));
        colorList.setSelectedPosition(i);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterview)
    {
    }
}
