/*
 * Applies a colour picked in the shadow gallery to the preview text, keeping the radius and
 * offsets last set by the shadow slider.
 */
package app.ralterex.sticker.style;

import android.view.View;
import android.widget.AdapterView;

public class ShadowColorSelectListener implements AdapterView.OnItemSelectedListener {

	public final TextStyleFragment owner;
	public final ColorAdapter colorList;


	public ShadowColorSelectListener(TextStyleFragment owner, ColorAdapter shadowList)
    {
        this.owner = owner;
        this.colorList = shadowList;
    }
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,long id)
	{
		TextStyleFragment.shadowColor = StickerStore.getColors().get(position);
		// setShadowLayer sets all four values together, so the stored radius and offsets are
		// passed in unchanged alongside the new colour.
		owner.previewText.setShadowLayer(TextStyleFragment.shadowRadius, TextStyleFragment.shadowDx, TextStyleFragment.shadowDy, TextStyleFragment.shadowColor);
		colorList.setSelectedPosition(position);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent)
	{
	
	}
	
}
