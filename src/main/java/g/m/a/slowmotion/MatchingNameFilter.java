package g.m.a.slowmotion;

import java.io.File;
import java.io.FilenameFilter;

public class MatchingNameFilter implements FilenameFilter {
    public final String sourcePath;

    public MatchingNameFilter(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    // Accepts names that start with the source's base name and end with its extension.
    @Override
    public boolean accept(File dir, String name) {
        // sourcePath must contain a dot, or substring gets -1 and throws. For example, "clip.mp4"
        // accepts "clip_slow.mp4".
        boolean startsWith = name != null && name.startsWith(sourcePath.substring(0, sourcePath.lastIndexOf(".")));
        return startsWith && name.endsWith(sourcePath.substring(sourcePath.lastIndexOf(".")));
    }
}
