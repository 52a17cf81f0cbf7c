/*
 * Hosts a view pager of content detail pages for a content id passed in the fragment arguments,
 * along with an optional serializable URL detail object. When the id is missing or not positive,
 * the fragment leaves by popping the navigation back stack instead of showing an empty pager. The
 * binding exists only between onCreateView and onDestroyView.
 */
package indiatimes.android.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.ixvevel.indiatimes.R;

import app.databinding.ContentPagerBinding;

import java.io.Serializable;

import androidx.navigation.fragment.FragmentKt;

import app.widget.adapter.ContentDetailPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ContentDetailPagerFragment extends Fragment {
    public ContentPagerBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        LayoutInflater layoutInflater = this.getLayoutInflater();
        // Inflated against the container for layout parameters but not attached, as the fragment
        // manager adds the root itself.
        this.binding = (ContentPagerBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.fragment_content_detail_pager, container, false);
        Intrinsics.checkNotNull(binding);
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        // Missing arguments and a missing key both give 0, which the check below treats as
        // invalid.
        int contentId = bundle != null ? bundle.getInt("KEY_INTENT_CONTENT_ID", 0) : 0;

        Bundle bundle1 = getArguments();
        // May be null; it is passed to the pager adapter unchanged.
        Serializable contentUrlDetail = bundle1 != null ? bundle1.getSerializable("KEY_INTENT_CONTENT_URL_DETAIL") : null;

        // Example: id 42 builds ContentDetailPagerAdapter(this, 42, detail), while id 0 or -3 pops
        // the back stack, so no pager is set up without a valid id.
        if (contentId > 0) {
            ContentPagerBinding currentBinding = this.binding;
            Intrinsics.checkNotNull(currentBinding);
            currentBinding.viewPager.setAdapter(new ContentDetailPagerAdapter(this, contentId, contentUrlDetail));
        } else {
            FragmentKt.findNavController(this).popBackStack();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view hierarchy is not held while the fragment waits on the back
        // stack.
        this.binding = null;
    }

}
