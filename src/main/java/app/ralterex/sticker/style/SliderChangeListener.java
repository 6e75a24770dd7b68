package app.ralterex.sticker.style;

import com.etiennelawlor.discreteslider.library.ui.DiscreteSlider;

/**
 * Holds the owning fragment only. It implements no callbacks of DiscreteSlider.a.
 */
public class SliderChangeListener implements DiscreteSlider.a {


	public final TextStyleFragment owner;


	 public SliderChangeListener(TextStyleFragment ctx) {
	        this.owner = ctx; 
	    }
}
