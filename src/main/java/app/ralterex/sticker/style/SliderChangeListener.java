package app.ralterex.sticker.style;

import android.view.View;

import com.etiennelawlor.discreteslider.library.ui.DiscreteSlider;

/**
 * Takes the slider's position as the shadow preset in use: the shared shadow values follow it and
 * only its tick label stays visible.
 */
public class SliderChangeListener implements DiscreteSlider.OnDiscreteSliderChangeListener {


	public final TextStyleFragment owner;


	 public SliderChangeListener(TextStyleFragment owner) {
	        this.owner = owner; 
	    }

	@Override
	public void onPositionChanged(int position) {
		owner.selectedTick = position;
		TextStyleFragment.shadowRadius = owner.shadowSettings.get(position).radius;
		TextStyleFragment.shadowDx = owner.shadowSettings.get(position).dx;
		TextStyleFragment.shadowDy = owner.shadowSettings.get(position).dy;
		for (int i = 0; i < owner.tickLabelLayout.getChildCount(); i++) {
			owner.tickLabelLayout.getChildAt(i).setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
		}
	}
}
