/*
 * Handles a tap on the author entry in a content detail bottom sheet. It reads the author from the
 * adapter, navigates the detail page's nav controller to the author detail destination with the
 * author's id and object, and then dismisses the sheet.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import navigation.args.AuthorDirections;

import indiatimes.android.model.pojo.local.adapterHelper.ContentAuthorInfoAdapter;
import indiatimes.android.model.pojo.network.ContentAuthor;
import indiatimes.android.view.fragment.ContentDetailPageFragment;

import java.util.Objects;

import androidx.navigation.fragment.NavHostFragment;

public final class AuthorInfoClickListener implements View.OnClickListener {
    public final ContentAuthorInfoAdapter authorInfoAdapter;
    public final ContentDetailPageFragment fragment;
    public final BottomSheetDialog bottomSheet;

    @Override
    public final void onClick(View it) {
        ContentAuthorInfoAdapter adapter = this.authorInfoAdapter;
        ContentDetailPageFragment pageFragment = this.fragment;
        BottomSheetDialog dialog = this.bottomSheet;
        int defaultIndex =
                ContentDetailPageFragment.DEFAULT_INDEX;
        ContentAuthor author = adapter.getContentAuthor();
        Integer authorId = author != null ? author.getId() : null;
        // Throws NullPointerException when the adapter has no author or the author has no id, so
        // navigation only happens with a real id.
        Objects.requireNonNull(authorId);
        // The author is read from the adapter again and passed alongside the id as navigation
        // arguments.
        AuthorDirections.ActionGlobalAuthorDetailFragment action = AuthorDirections.toAuthorDetail(authorId, adapter.getContentAuthor());
        NavHostFragment.findNavController(pageFragment).navigate(action);
        // The sheet closes only after navigate returns; if navigate throws, it stays open.
        dialog.dismiss();
    }

    public AuthorInfoClickListener(ContentAuthorInfoAdapter authorInfoAdapter, ContentDetailPageFragment fragment, BottomSheetDialog bottomSheet) {

        this.authorInfoAdapter = authorInfoAdapter;
        this.fragment = fragment;
        this.bottomSheet = bottomSheet;
    }

}
