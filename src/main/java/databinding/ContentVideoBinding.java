/*
 * Declares the video screen's four bound views for data binding; ContentVideoBindingImpl fills
 * them from the views mapped out of the layout. inflate is the entry point and always yields that
 * subclass.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.indiatimes.R;

import in.slike.player.ui.views.PlayerView;
import indiatimes.android.view.widgetsHelper.customImageView.MoveableFrameLayout;

/**
 * Binding of the video screen (content_video): the draggable root, the player, the back button
 * and the list under the player. It has no variables.
 */
public abstract class ContentVideoBinding extends ViewDataBinding {
    @NonNull
    public final MoveableFrameLayout root;
    @NonNull
    public final PlayerView slikePlayer;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RecyclerView contentVideoRecyclerview;

    public ContentVideoBinding(Object _bindingComponent, View _root, MoveableFrameLayout root,
                               PlayerView slikePlayer, ImageView ivBack, RecyclerView contentVideoRecyclerview) {
        // Zero local fields means the binding registers no observable fields to listen to.
        super(_bindingComponent, _root, 0);
        this.root = root;
        this.slikePlayer = slikePlayer;
        this.ivBack = ivBack;
        this.contentVideoRecyclerview = contentVideoRecyclerview;
    }

    /**
     * Inflates content_video without a parent and binds it, as the layout's binder does.
     */
    @NonNull
    public static ContentVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes make no LayoutParams until it is added
        // to a parent. The default component comes from DataBindingUtil.
        View view = inflater.inflate(R.layout.content_video, null, false);
        return new ContentVideoBindingImpl(DataBindingUtil.getDefaultComponent(), view);
    }
}
