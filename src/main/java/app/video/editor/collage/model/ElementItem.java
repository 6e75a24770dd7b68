package app.video.editor.collage.model;

/**
 * An element placed on a collage (list element type of EditorState).
 */
public class ElementItem {
}
