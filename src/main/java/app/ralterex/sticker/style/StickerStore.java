/*
 * Holds global state for the sticker screens in static fields. These are 391 named stickers built
 * once when the class loads, a count of selected stickers and a fixed colour list. selectedCount
 * is not derived from the flags, so code that toggles a sticker must update the count as well.
 */
package app.ralterex.sticker.style;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The stickers s1..s391 with their selection flags, how many are selected, and the colours the
 * text style pages offer.
 */
public class StickerStore {
    public static class Sticker {
        public String name;
        public boolean selected;

        public Sticker(String name) {
            this.name = name;
        }
    }

    public static List<Sticker> stickers = new ArrayList<Sticker>();
    public static int selectedCount;
    /**
     * Arrays.asList gives a fixed-size list, so add or remove on COLORS throws
     * UnsupportedOperationException. The last three entries are opaque ARGB values.
     */
    public static final List<Integer> COLORS = Arrays.asList(Color.WHITE, Color.BLACK, Color.RED, Color.GREEN,
            Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA, Color.GRAY, 0xffff8800, 0xff8800ff, 0xff00aa55);

    static {
        // Names run from s1 to s391, so list index i holds the name s(i+1).
        for (int i = 1; i <= 391; i++) {
            stickers.add(new Sticker("s" + i));
        }
    }

    public static List<Integer> getColors() {
        return COLORS;
    }
}
