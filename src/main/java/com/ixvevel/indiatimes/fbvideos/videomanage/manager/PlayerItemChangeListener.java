/*
 * Callback the single-player manager calls after it has asked a new item's view to play.
 */
package com.ixvevel.indiatimes.fbvideos.videomanage.manager;

import com.ixvevel.indiatimes.fbvideos.videomanage.meta.MetaData;

/** Told when the manager plays another list item's video. */
public interface PlayerItemChangeListener {
    void onPlayerItemChanged(MetaData currentItemMetaData);
}
