/*
 * Paging callback that only keeps a reference to the vertical player and defines no methods of its
 * own.
 */
package app.video.listener;

import com.welrelor.videoplayer.kimemastervideoeditor.ShortVideoActivity.ActivityShortVideoVerticalPlayer;

import app.paging.callback.PagingCallback;

public class PlayerHolderListener implements PagingCallback {
    public final ActivityShortVideoVerticalPlayer player;

    public PlayerHolderListener(ActivityShortVideoVerticalPlayer player) {
        this.player = player;
    }
}
