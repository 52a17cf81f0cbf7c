/*
 * inflate builds the layout, finds the player view by id and wraps both views. The root is cast to
 * FrameLayout, so the layout's top element must be one.
 */
package com.ixvevel.indiatimes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvevel.indiatimes.R;

import in.slike.player.ui.views.PlayerView;

/**
 * View binding of activity_youtube_player, the embedded-video screen (YoutubePlayerActivity): a
 * frame root holding the player view.
 */
public final class ActivityYoutubePlayerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final PlayerView playerView;
    /** The player view under the name the SDK's fullscreen runnables read. */
    @NonNull
    public final PlayerView d;

    private ActivityYoutubePlayerBinding(@NonNull FrameLayout rootView, @NonNull PlayerView playerView) {
        this.rootView = rootView;
        this.playerView = playerView;
        // Both fields point to the same PlayerView object, so code using either one acts on a
        // single player.
        this.d = playerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityYoutubePlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the caller must attach getRoot() itself.
        View root = inflater.inflate(R.layout.activity_youtube_player, null, false);
        PlayerView playerView = ViewBindings.findChildViewById(root, R.id.player_view);
        // If the layout has no R.id.player_view, this fails at once and names the resource in the
        // message, instead of failing later on a bare null.
        if (playerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.player_view)));
        }
        return new ActivityYoutubePlayerBinding((FrameLayout) root, playerView);
    }
}
