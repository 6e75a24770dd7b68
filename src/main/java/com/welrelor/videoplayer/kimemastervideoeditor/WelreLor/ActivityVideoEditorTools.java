/*
 * Reuses the lyrical editor unchanged and adds only a render task bound to this activity, so
 * render progress is reported to this screen.
 */
package com.welrelor.videoplayer.kimemastervideoeditor.WelreLor;

/**
 * The editor of the templates that are not lyrical. Its screen, player, photo picking and render
 * are those of LyricalVideoEditActivity, so it shares that code; the app.screens.Tools* listeners
 * take this type.
 */
public class ActivityVideoEditorTools extends LyricalVideoEditActivity {
    /**
     * A render of this screen, whose owner ToolsProgressCallback reports to.
     */
    public class ToolsProgressHost extends FfmpegRenderTask {
        public ToolsProgressHost() {
            // Hands the enclosing activity to the render as its owner; as an inner class, an
            // instance can only be made through an ActivityVideoEditorTools.
            super(ActivityVideoEditorTools.this);
        }
    }
}
