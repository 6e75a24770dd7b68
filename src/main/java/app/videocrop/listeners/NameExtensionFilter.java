package app.videocrop.listeners;

import java.io.File;
import java.io.FilenameFilter;

/**
 * FilenameFilter that accepts File names based on the matching beginning & ending strings
 */
public class NameExtensionFilter implements FilenameFilter {
    /**
     * Pattern file path. It must contain a '.', since accept splits it at the last dot.
     */
    public final String filePath;

    public NameExtensionFilter(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Given "clip.mp4", this accepts "clip_01.mp4" and "clip.mp4" but rejects "clip.mov" and
     * "a_clip.mp4". A null name is rejected.
     */
    @Override
    public boolean accept(File dir, String name) {
        return (name != null) && name.startsWith(filePath.substring(0, filePath.lastIndexOf("."))) && name.endsWith(filePath.substring(filePath.lastIndexOf(".")));
    }


}
