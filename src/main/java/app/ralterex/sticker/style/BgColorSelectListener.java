/*
 * Applies a colour picked in the background gallery. It switches the shared background mode to
 * plain colour and stores the colour. It repaints the preview only while the background toggle is
 * on, then marks the pick in the gallery's adapter.
 */
package app.ralterex.sticker.style;

import android.view.View;
import android.widget.AdapterView;

public class BgColorSelectListener implements AdapterView.OnItemSelectedListener {

	public final TextStyleFragment owner;
	public final ColorAdapter colorList;


	public BgColorSelectListener(TextStyleFragment owner, ColorAdapter bgColorList)
    {
        this.owner = owner;
        this.colorList = bgColorList;
    }

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,long id)
	{
		// Mode 0 makes BackgroundToggleListener treat bgColor as a colour rather than a resource
		// id.
		TextStyleFragment.bgColorMode = 0;
		TextStyleFragment.bgColor =  StickerStore.getColors().get(position);
		// While the toggle is off, the colour is only stored and shows once the toggle is turned
		// on.
		if(TextStyleFragment.bgEnabled)
		{
			try
			{
				owner.previewText.setBackgroundColor(TextStyleFragment.bgColor);
				owner.previewText.getBackground().setAlpha(Math.round(TextStyleFragment.bgOpacity / 100F * 255F));
			}
			catch (Exception e)
		    {
		    	e.printStackTrace();
		    }
		}
		colorList.setSelectedPosition(position);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) 
	{
		
	}
	
	
}
