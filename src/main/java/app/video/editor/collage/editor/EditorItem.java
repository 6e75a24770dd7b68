package app.video.editor.collage.editor;

/**
 * An item placed in an editor (list element type of EditorState and FolderConfig).
 */
public class EditorItem {
}
