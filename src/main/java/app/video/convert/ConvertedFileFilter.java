/*
 * Accepts directory entries named "<format>-…<base>.<format>", where format is the activity's
 * static outputFormat and base is baseName up to its last dot.
 */
package app.video.convert;

import com.zalneza.allvideoeditor.videoconverter.VideoConverteractivity;

import java.io.File;
import java.io.FilenameFilter;

public class ConvertedFileFilter implements FilenameFilter {
    public final String baseName;

    public ConvertedFileFilter(String baseName) {
        this.baseName = baseName;
    }

    public boolean accept(File dir, String name) {
        // Example: outputFormat "mp4" and baseName "clip.avi" give base "clip", so "mp4-2clip.mp4"
        // passes. A baseName without a dot makes substring(0, -1) throw.
        return name != null && name.startsWith(VideoConverteractivity.outputFormat + "-") &&
                name.endsWith(this.baseName.substring(0, this.baseName.lastIndexOf(".")) + "." + VideoConverteractivity.outputFormat);
    }
}
