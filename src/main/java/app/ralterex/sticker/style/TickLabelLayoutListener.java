package app.ralterex.sticker.style;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.etiennelawlor.discreteslider.library.utilities.DisplayUtility;

/**
 * Places one label per slider tick once the layout's width is known. Only the label at
 * owner.selectedTick is visible, and it is drawn with that tick's shadow preset.
 */
public class TickLabelLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{

	public final TextStyleFragment owner;


	 public TickLabelLayoutListener(TextStyleFragment owner) {
	        this.owner = owner; 
	    }
	
	@Override
	public void onGlobalLayout() 
	{
		// The listener is removed first so the labels are added once. Later layout passes would
		// otherwise add more views.
		owner.tickLabelLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);

        int tickMarkCount = owner.shadowSlider.getTickMarkCount();
        float tickMarkRadius = owner.shadowSlider.getTickMarkRadius();
        int layoutWidth = owner.tickLabelLayout.getMeasuredWidth();
        int paddingLeft = DisplayUtility.dp2px(owner.getContext(),32);
        int paddingRight = DisplayUtility.dp2px(owner.getContext(),32);
        // tickSpacing is the gap between tick centres: the width minus both paddings and one tick diameter,
        // divided by tickMarkCount - 1. With width 1000, paddings of 100 each, radius 10 and 10
        // ticks, this gives (1000 - 200 - 20) / 9 = 86. tickMarkCount must be at least 2, or this
        // divides by zero.
        int tickSpacing = (layoutWidth - paddingLeft - paddingRight - ((int) (tickMarkRadius + tickMarkRadius)))/(tickMarkCount - 1);
        int top = 0;

        // There are only ten labels, so tickMarkCount must not be more than 10.
        String[] tickMarkLabels = new String[]{"A","A","A","A","A","A","A","A","A","A",};

        int cellWidth = DisplayUtility.dp2px(owner.getContext(),40);
        for(int i=0; i<tickMarkCount; i++) 
        {
            try
            {
            	TextView textView = new TextView(owner.getContext());
                RelativeLayout.LayoutParams params= new RelativeLayout.LayoutParams(cellWidth,RelativeLayout.LayoutParams.WRAP_CONTENT);
                textView.setText(tickMarkLabels[i]);
				textView.setTextColor(owner.getResources().getColor(app.res2.ColorRes.colorPrimary));
                textView.setTextSize(35);
				textView.setTypeface(null);
				textView.setGravity(Gravity.CENTER);

                // shadowSettings must have an entry at selectedTick. The shared static shadow values
                // are set from that entry.
                TextStyleFragment.shadowRadius = owner.shadowSettings.get(owner.selectedTick).radius;
                TextStyleFragment.shadowDx= owner.shadowSettings.get(owner.selectedTick).dx;
            	TextStyleFragment.shadowDy= owner.shadowSettings.get(owner.selectedTick).dy;
                // only the label of the current tick is shown
                if(i==owner.selectedTick) 
                {
                	try
                    {
                		textView.setVisibility(View.VISIBLE);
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
                		textView.setVisibility(View.INVISIBLE);	
                    }
                	catch (Exception e)
            	    {
            	    	e.printStackTrace();
            	    }
                }
                
                textView.setShadowLayer(TextStyleFragment.shadowRadius, TextStyleFragment.shadowDx, TextStyleFragment.shadowDy, Color.WHITE);
                // This centres a cell on tick i. With i = 2, tickSpacing = 86, left padding 100, radius 10
                // and cell 120: 172 + 100 + 10 - 60 = 222.
                int left = i * tickSpacing + paddingLeft + (int) tickMarkRadius - (cellWidth)/2;
                params.setMargins(left, top,0,0);
                textView.setLayoutParams(params);
                owner.tickLabelLayout.addView(textView);

            }
            catch (Resources.NotFoundException e) 
        	{
                e.printStackTrace();
            }
        }
	}

}
