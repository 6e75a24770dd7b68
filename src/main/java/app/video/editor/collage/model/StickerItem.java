package app.video.editor.collage.model;

/**
 * A sticker placed on a collage (list element type of EditorState).
 */
public class StickerItem {
}
