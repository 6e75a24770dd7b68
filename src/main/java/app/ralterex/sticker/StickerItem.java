package app.ralterex.sticker;

/**
 * One selectable sticker image and where it should be loaded from.
 */
public class StickerItem {
    /**
     * Path of the sticker image
     */
    public String path;
    /**
     * should load from assets
     */
    public boolean fromAssets;

    public StickerItem(String path, boolean fromAssets) {
        this.path = path;
        this.fromAssets = fromAssets;
    }
}
