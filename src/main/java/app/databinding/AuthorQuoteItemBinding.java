package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvevel.indiatimes.R;

/**
 * View holder for a quote row with author name and quote text.
 */
public final class AuthorQuoteItemBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView authorNameText;

    @NonNull
    public final TextView quoteText;
    public AuthorQuoteItemBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout contentLayout,
                                   @NonNull TextView authorNameText,@NonNull TextView quoteText){
        this.rootLayout = root;
        this.contentLayout = contentLayout;
        this.authorNameText = authorNameText;
        this.quoteText = quoteText;
    }

    /** As inflate(inflater, parent), attaching the row to parent when attachToParent is set. */
    @NonNull
    public static AuthorQuoteItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent){
        AuthorQuoteItemBinding binding = inflate(inflater, parent);
        if (attachToParent && parent != null) {
            parent.addView(binding.rootLayout);
        }
        return binding;
    }

    @NonNull
    public static AuthorQuoteItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent){
        // The view is not attached to the parent; the parent only supplies layout params.
        View root = inflater.inflate(R.layout.story_quotes_view, parent, false);
        int id;
        // The id is recorded before each lookup so that the error message names the missing view.
        missingId:
        {
            ConstraintLayout contentRoot = (ConstraintLayout) root;
            id = R.id.tv_author_name;
            TextView authorNameText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if(authorNameText == null) break missingId;
            id = R.id.tv_quote;
            TextView quoteText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if(quoteText == null) break missingId;
            // The root doubles as the content layout.
            return new AuthorQuoteItemBinding(contentRoot, contentRoot,authorNameText,quoteText);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
