package app.ralterex.sticker.style;

import android.view.View;

/**
 * Applies the font tapped in the font list to the fragment's preview text.
 */
public class FontSelectHandler implements FontScrollListener.FontSelectListener
{
    public final TextStyleFragment owner;


    public FontSelectHandler(TextStyleFragment owner)
    {
        this.owner = owner;
    }

    /**
     * The tapped font becomes the text's typeface.
     */
    @Override
    public void onFontSelected(View view, int position)
    {
        TextStyleFragment.typeface = owner.fontProvider.getTypeface(owner.fontNames.get(position));
        owner.previewText.setTypeface(TextStyleFragment.typeface);
    }
}
