/*
 * Filters directory listings for names that share a reference file name's base part and its
 * extension.
 */
package app.calsarel;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts file names that share the reference name's base part and its extension.
 */
public class ExtensionFileFilter implements FilenameFilter {

    public final String referenceName;

    public ExtensionFileFilter(String referenceName) {
        this.referenceName = referenceName;
    }

    @Override
    public boolean accept(File dir, String name) {
        if (name == null) {
            return false;
        }
        // The reference name must contain a dot, otherwise this substring call throws. For
        // "clip.mp4" the prefix is "clip" and the suffix is ".mp4", so "clip_2.mp4" passes but
        // "clip.mov" does not.
        String start = referenceName.substring(0, referenceName.lastIndexOf("."));
        if (!name.startsWith(start)) {
            return false;
        }
        String end = referenceName.substring(referenceName.lastIndexOf("."));
        return name.endsWith(end);
    }
}
