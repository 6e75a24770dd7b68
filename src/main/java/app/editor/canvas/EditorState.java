/*
 * Static lists, canvas size and output path shared by every class in the process; they keep their
 * contents across screens until something reassigns or clears them.
 */
package app.editor.canvas;

import com.zalneza.allvideoeditor.videocollage.utils.BorderFrameLayout;

import app.video.editor.collage.editor.EditorItem;
import app.video.editor.collage.model.ElementItem;
import app.video.editor.collage.model.StickerItem;

import java.util.ArrayList;

public class EditorState {

    public static ArrayList<StickerItem> stickers = new ArrayList<>();
    public static ArrayList<BorderFrameLayout> frames = new ArrayList<>();
    public static ArrayList<EditorItem> items = new ArrayList<>();
    public static ArrayList<ElementItem> elements = new ArrayList<>();
    public static int width, height;
    public static String outputPath;

}
