/*
 * A toolbar layout that inflates include_toolbar, binds its back, bookmark, share, separator and
 * title views, and configures them from XML attributes. The constructor throws if any bound view
 * is missing. Outside the layout editor, it then reads the title, light styling and visibility
 * flags from ToolbarStyleable.ToolbarAttrs. setTransparentToolbar later animates the background
 * transition and swaps icon sets, tracking its state in transparent. The setters attach listeners
 * and the bookmark state to the bound views.
 */
package indiatimes.android.view.customViews;

import androidx.viewbinding.ViewBindings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.ToolbarBinding;

import com.ixvevel.indiatimes.R;

import res.ToolbarStyleable;

import kotlin.text.StringsKt;

@SuppressLint("CustomViewStyleable")
public final class Toolbar extends ConstraintLayout {

    public ToolbarBinding binding;

    public boolean transparent;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);

        View inflate = View.inflate(context, R.layout.include_toolbar, this);
        // Bind the required child views, failing on the first one that is missing
        int missingId = R.id.iv_back;
        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_back);
        if (ivBack != null) {
            missingId = R.id.iv_bookmark;
            CustomLikeButton ivBookmark = (CustomLikeButton) ViewBindings.findChildViewById(inflate, R.id.iv_bookmark);
            if (ivBookmark != null) {
                missingId = R.id.iv_share;
                ImageView ivShare = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_share);
                if (ivShare != null) {
                    missingId = R.id.separator;
                    View separator = ViewBindings.findChildViewById(inflate, R.id.separator);
                    if (separator != null) {
                        missingId = R.id.toolbar_title;
                        TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(inflate, R.id.toolbar_title);
                        if (toolbarTitle != null) {
                            binding = new ToolbarBinding(inflate, ivBack, ivBookmark, ivShare, separator, toolbarTitle);

                            // Skipped in the layout editor, where no attributes are read and the
                            // inflated layout's defaults stay in place.
                            if (!isInEditMode()) {
                                TypedArray typedArray = context.obtainStyledAttributes(attrs, ToolbarStyleable.ToolbarAttrs, 0, 0);
                                // Attributes are read by index: 4 is the title, 2 selects light
                                // styling, 3 and 0 show share and bookmark, and 1 shows the
                                // separator. The separator flag is the only one that defaults to
                                // true.
                                String str = typedArray.getString(4);
                                boolean z = typedArray.getBoolean(2, false);
                                boolean z2 = typedArray.getBoolean(3, false);
                                boolean z3 = typedArray.getBoolean(0, false);
                                boolean z4 = typedArray.getBoolean(1, true);
                                setupToolbarColor(z);
                                setTitle(str);
                                View view = binding.ivBookmark;
                                view.setVisibility(z3 ? View.VISIBLE : View.GONE);
                                View view2 = binding.ivShare;
                                view2.setVisibility(z2 ? View.VISIBLE : View.GONE);
                                View view3 = binding.separator;
                                view3.setVisibility(z4 ? View.VISIBLE : View.GONE);
                                // Recycled once the values are copied out; the array must not be
                                // used after this.
                                typedArray.recycle();
                            }
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    private final void setupToolbarColor(boolean z) {
        // The light style installs the transition drawable as background along with light icons.
        // Otherwise the background is plain white, so setTransparentToolbar later finds no
        // TransitionDrawable and only swaps icons.
        if (z) {
            setBackgroundResource(R.drawable.toolbar_transition);
            binding.ivBack.setImageResource(R.drawable.back_arrow_light);
            binding.ivShare.setImageResource(R.drawable.share_white);
            binding.ivBookmark.setUnlikeDrawableRes(R.drawable.icon_header_white_bookmark);
            return;
        }
        setBackgroundResource(R.color.white);
    }

    public final void setLiked(boolean z) {
        binding.ivBookmark.setLiked(z);
    }

    public final void setOnBackClickListener(View.OnClickListener onClickListener) {
        binding.ivBack.setOnClickListener(onClickListener);
    }

    public final void setOnLikeListener(CustomLikeButton.LikeListener likeListener) {
        binding.ivBookmark.setOnLikeListener(likeListener);
    }

    public final void setOnShareClickListener(View.OnClickListener onClickListener) {
        binding.ivShare.setOnClickListener(onClickListener);
    }

    public final void setTitle(String str) {
        // Null, empty or whitespace-only titles hide the title view; any other text shows it.
        boolean z = true;
        if (!(str == null || StringsKt.isBlank(str))) {
            z = false;
        }
        if (z) {
            View view = binding.toolbarTitle;
            view.setVisibility(View.GONE);
            return;
        }
        View view2 = binding.toolbarTitle;
        view2.setVisibility(View.VISIBLE);
        binding.toolbarTitle.setText(str);
    }

    public final void setTransparentToolbar(boolean z) {
        // Only two state changes act, so repeated calls with the same argument never restart the
        // animation. Starting from transparent false, passing true does nothing. Passing false
        // runs startTransition over 500 ms, switches to dark icons and sets the flag. A later true
        // reverses the transition, restores the light icons and clears the flag.
        if (transparent && z) {
            Drawable drawable = getBackground();
            // A background that is not a TransitionDrawable becomes null, so the animation is
            // skipped while the icons are still swapped.
            if (!(drawable instanceof TransitionDrawable)) {
                drawable = null;
            }
            TransitionDrawable drawable2 = (TransitionDrawable) drawable;
            if (drawable2 != null) {
                drawable2.reverseTransition(500);
            }
            binding.ivBack.setImageResource(R.drawable.back_arrow_light);
            binding.ivShare.setImageResource(R.drawable.share_white);
            binding.ivBookmark.setUnlikeDrawableRes(R.drawable.icon_header_white_bookmark);
            transparent = false;
        } else if (!transparent && !z) {
            Drawable drawable = getBackground();
            if (!(drawable instanceof TransitionDrawable)) {
                drawable = null;
            }
            TransitionDrawable drawable2 = (TransitionDrawable) drawable;
            if (drawable2 != null) {
                drawable2.startTransition(500);
            }
            binding.ivBack.setImageResource(R.drawable.icon_header_back_dark);
            binding.ivShare.setImageResource(R.drawable.share_dark);
            binding.ivBookmark.setUnlikeDrawableRes(R.drawable.icon_header_dark_bookmark);
            transparent = true;
        }
    }
}
