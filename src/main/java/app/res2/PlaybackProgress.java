/*
 * Holds an index, a start/end pair and a label. length gives end minus start (2000 to 5000 gives
 * 3000), and hasProgress is true only when end exceeds start.
 */
package app.res2;

public class PlaybackProgress {
    public int index = 0;
    public int start = 0;
    public int end = 0;
    public String label;

    public int length() {
        return end - start;
    }

    public boolean hasProgress() {
        return end > start;
    }
}
