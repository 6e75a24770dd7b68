/*
 * Applies a colour picked in the text gallery to both the preview's text and its hint. The saved
 * text opacity is then reapplied, so a new colour keeps the current transparency.
 */
package app.ralterex.sticker.style;

import android.view.View;
import android.widget.AdapterView;

public class TextColorSelectListener implements AdapterView.OnItemSelectedListener
{

    public final TextStyleFragment owner;
    public final ColorAdapter colorList;

    public TextColorSelectListener(TextStyleFragment owner, ColorAdapter textColorList)
    {
        this.owner = owner;
        this.colorList = textColorList;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterview, View view, int position, long id)
    {
        TextStyleFragment.textColorMode = 0;
        TextStyleFragment.textColor = StickerStore.getColors().get(position);
        // The colour is first set at full alpha and then replaced by the same colour with the
        // opacity alpha; textOpacity 100 gives 255.
        owner.previewText.setTextColor(StickerStore.getColors().get(position));
        owner.previewText.setTextColor(owner.previewText.getTextColors().withAlpha(Math.round(TextStyleFragment.textOpacity / 100F * 255F)));
        owner.previewText.setHintTextColor(StickerStore.getColors().get(position));
        // The hint alpha is taken from the text colours, which already hold the picked colour, so
        // the text and hint end up with the same colour and alpha.
        owner.previewText.setHintTextColor(owner.previewText.getTextColors().withAlpha(Math.round(TextStyleFragment.textOpacity / 100F * 255F)));
        colorList.setSelectedPosition(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterview)
    {
    }
}
