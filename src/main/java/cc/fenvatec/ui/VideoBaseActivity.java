package cc.fenvatec.ui;

import cc.fenvatec.ui.video.ui.BaseVideoActivity;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Base of FullScreenActivity: the same player base as the player screen's.
 */
public abstract class VideoBaseActivity<T extends VideoView> extends BaseVideoActivity<T> {
}
