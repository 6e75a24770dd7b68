/*
 * Repaints the preview text's background when the background toggle flips. Colour, mode and
 * opacity come from TextStyleFragment's static fields, which the other style listeners also write.
 * Turning the toggle off clears the background to transparent. Turning it on draws either a plain
 * colour or a tiled bitmap, and every path reapplies the saved opacity.
 */
package app.ralterex.sticker.style;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import com.zcw.togglebutton.ToggleButton;

/**
 * The toggle callback onToggle records whether the text background is on, then repaints the
 * background of previewText.
 */
public class BackgroundToggleListener implements ToggleButton.OnToggleChanged
{
    public final TextStyleFragment owner;

    public BackgroundToggleListener(TextStyleFragment owner)
    {
        this.owner = owner;
    }

    public void onToggle(boolean on)
    {
        // Stored before any repaint, because BgColorSelectListener checks this flag to decide
        // whether a new colour is drawn right away.
        TextStyleFragment.bgEnabled = on;
        if(!on)
        {
        	try
        	{
	            owner.previewText.setBackgroundColor(Color.TRANSPARENT);
	            // Opacity is a percentage from 0 to 100 and is scaled to alpha 0 to 255, so 50
	            // gives round(127.5) = 128.
	            owner.previewText.getBackground().setAlpha(Math.round(TextStyleFragment.bgOpacity / 100F * 255F));
        	}
        	catch (Exception e)
		    {
		    	e.printStackTrace();
		    }
            return;
        }
        // Mode 0 means bgColor holds a colour; any other mode treats bgColor as a drawable
        // resource id.
        if(TextStyleFragment.bgColorMode == 0)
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
        else
        {
        	try
        	{
	            BitmapDrawable background = new BitmapDrawable(BitmapFactory.decodeResource(owner.getResources(), TextStyleFragment.bgColor));
	            // REPEAT on both axes tiles the bitmap over the whole view.
	            background.setTileModeXY(android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
	            owner.previewText.setBackgroundDrawable(background);
	            owner.previewText.getBackground().setAlpha(Math.round(TextStyleFragment.bgOpacity / 100F * 255F));
        	}
        	catch (Exception e)
		    {
		    	e.printStackTrace();
		    }
            return;
        }
    }
}
