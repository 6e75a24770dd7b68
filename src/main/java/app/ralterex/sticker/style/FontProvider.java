/*
 * Builds the list of font names once, in the constructor. The three system families come first,
 * then every file under assets/fonts in the order AssetManager lists them. getTypeface tells the
 * two kinds apart by whether the name contains a dot.
 */
package app.ralterex.sticker.style;

import android.content.res.Resources;
import android.graphics.Typeface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The fonts the text can take: the system families and the fonts in assets/fonts.
 */
public class FontProvider {
    public final Resources resources;
    public List<String> names = new ArrayList<String>();

    public FontProvider(Resources resources) {
        this.resources = resources;
        names.add("sans-serif");
        names.add("serif");
        names.add("monospace");
        try {
            // If listing the folder fails, the error is printed and only the three system families
            // remain.
            for (String name : resources.getAssets().list("fonts")) {
                names.add(name);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public Typeface getTypeface(String name) {
        // A name with a dot, such as a file like x.ttf, is loaded from assets/fonts. A name
        // without one, like serif, becomes that system family in normal style.
        if (name.contains(".")) {
            return Typeface.createFromAsset(resources.getAssets(), "fonts/" + name);
        }
        return Typeface.create(name, Typeface.NORMAL);
    }
}
