package app.ralterex.sticker.style;

/**
 * Holds the owning fragment only. It implements no listener methods.
 */
public class FontSelectHandler implements FontScrollListener.FontSelectListener
{
    public final TextStyleFragment owner;


    public FontSelectHandler(TextStyleFragment ctx)
    {
        this.owner = ctx;
    }
}
