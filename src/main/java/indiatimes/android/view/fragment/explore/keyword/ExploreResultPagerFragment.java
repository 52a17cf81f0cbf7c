/*
 * Runs a keyword search screen that shows either a search box with a history list or a tabbed
 * pager of results. Which one it shows depends on an optional keyword navigation argument and on a
 * KeywordSharedViewModel held in the host activity's store, so its search state is shared with
 * other screens of that activity. onCreate seeds the selected keyword from the argument,
 * onCreateView builds the binding, and onViewCreated picks which panels are visible and wires the
 * listeners. performSearch trims the typed text, launches the search on the IO dispatcher in the
 * ViewModel's scope and switches to the result panels. Every binding read asserts non-null, so
 * these methods must run only between onCreateView and onDestroyView.
 */
package indiatimes.android.view.fragment.explore.keyword;

import common.CoroutineScopeFactory;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;
import androidx.lifecycle.ViewModelKt;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import keywordsearch.ShowKeyboardAction;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavArgsLazy;
import androidx.viewpager2.widget.ViewPager2;

import app.databinding.ToolbarIconTitleBinding;
import app.databinding.FragmentExploreResultBinding;
import app.explore2.PerformSearchContinuation;
import app.factory.TabTitleStrategy;
import app.util.ui.CommonUtilsKt;
import app.widget.adapter.ItemClickListener;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ixvevel.indiatimes.R;

import explore.ActionClickListener;
import explore.ExploreTabsAdapter;

import indiatimes.android.viewModel.explore.keyword.KeywordSharedViewModel;

import in.slike.player.ui.views.ViewClickDispatcher;
import in.slike.player.ui.views.settings.SettingsClickDispatcher;
import in.slike.player.ui.views.settings.ViewClickHandler;

import java.util.List;

import keywordsearch.ExploreArgs;
import keywordsearch.SearchEditorActionListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import tabs.ExploreTab;

import kotlin.collections.ArraysKt;

import observers.SelectedKeywordObserver;

import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ExploreResultPagerFragment extends Hilt_ExploreResultPagerFragment {
    /**
     * Always 0; the click listeners read it but nothing in them depends on its value.
     */
    public static final int DEFAULT_STATE = 0;

    // Set in onCreateView and cleared in onDestroyView.
    public FragmentExploreResultBinding binding;
    /**
     * Resolved on the first getValue from the host activity's store, extras and factory rather
     * than the fragment's, so every fragment of the same activity gets the same
     * KeywordSharedViewModel instance. The first access needs the fragment attached, since each
     * supplier calls requireActivity.
     */
    public final ViewModelLazy sharedViewModelProvider = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(KeywordSharedViewModel.class), new ViewModelStoreSupplier(this), new CreationExtrasSupplier(this), new ViewModelFactorySupplier(this));
    /**
     * Parses ExploreArgs from the fragment's arguments on the first getValue; if the fragment has
     * no arguments Bundle, ArgumentsSupplier throws IllegalStateException at that point. The
     * keyword accessor a() can yield null.
     */
    public final NavArgsLazy navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(ExploreArgs.class), new ArgumentsSupplier(this));
    /**
     * Only afterTextChanged acts, refreshing the clear icon after each edit; the other two
     * callbacks just assert non-null input. It is removed in onDestroyView before the binding is
     * cleared, because a late callback would otherwise read a null binding and throw.
     */
    public final TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public final void afterTextChanged(Editable editable) {
            Intrinsics.checkNotNullParameter(editable, "editable");
            updateClearIconVisibility();
        }

        @Override
        public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            Intrinsics.checkNotNullParameter(charSequence, "charSequence");
        }

        @Override
        public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            Intrinsics.checkNotNullParameter(charSequence, "charSequence");
        }
    };

    /**
     * Requires a live view: each binding read asserts non-null and throws once onDestroyView has
     * run.
     */
    public final void performSearch() {
        FragmentExploreResultBinding fragmentExploreResultBinding = this.binding;
        Intrinsics.checkNotNull(fragmentExploreResultBinding);
        // Whitespace-only input is ignored entirely: for "   " nothing happens, the keyboard stays
        // open and no visibility changes.
        if (!StringsKt.isBlank(fragmentExploreResultBinding.etSearchBox.getText().toString())) {
            FragmentExploreResultBinding fragmentExploreResultBinding2 = this.binding;
            Intrinsics.checkNotNull(fragmentExploreResultBinding2);
            // The query passed on is trimmed, so "  cricket " is searched and stored as "cricket".
            String obj = StringsKt.trim(fragmentExploreResultBinding2.etSearchBox.getText().toString()).toString();
            FragmentExploreResultBinding fragmentExploreResultBinding3 = this.binding;
            Intrinsics.checkNotNull(fragmentExploreResultBinding3);
            EditText editText = fragmentExploreResultBinding3.etSearchBox;
            Intrinsics.checkNotNullExpressionValue(editText, "binding.etSearchBox");
            CoroutineScopeFactory.hideKeyboard(editText);
            KeywordSharedViewModel sharedViewModel = getSharedViewModel();
            sharedViewModel.getClass();
            Intrinsics.checkNotNullParameter(obj, "query");
            // Runs on the IO dispatcher in the ViewModel's own scope, so the search keeps going if
            // this view is destroyed and stops only when the shared ViewModel is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(sharedViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new PerformSearchContinuation(sharedViewModel, obj, null));
            // Records the trimmed query as the selected keyword on the calling thread, apart from
            // the background search just started.
            sharedViewModel.selectedKeyword.setValue(obj);
            FragmentExploreResultBinding fragmentExploreResultBinding4 = this.binding;
            Intrinsics.checkNotNull(fragmentExploreResultBinding4);
            TabLayout tabLayout = fragmentExploreResultBinding4.tabLayout;
            Intrinsics.checkNotNullExpressionValue(tabLayout, "binding.tabLayout");
            // After a search, tabs and results are shown in place of the history list.
            tabLayout.setVisibility(View.VISIBLE);
            FragmentExploreResultBinding fragmentExploreResultBinding5 = this.binding;
            Intrinsics.checkNotNull(fragmentExploreResultBinding5);
            ViewPager2 viewPager2 = fragmentExploreResultBinding5.searchResultContainer;
            Intrinsics.checkNotNullExpressionValue(viewPager2, "binding.searchResultContainer");
            viewPager2.setVisibility(View.VISIBLE);
            FragmentExploreResultBinding fragmentExploreResultBinding6 = this.binding;
            Intrinsics.checkNotNull(fragmentExploreResultBinding6);
            LinearLayout linearLayout = fragmentExploreResultBinding6.searchHistoryContainer;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.searchHistoryContainer");
            linearLayout.setVisibility(View.GONE);
            // The box text itself is left as typed, untrimmed, so the icon reflects what the user
            // still sees.
            updateClearIconVisibility();
        }
    }

    /**
     * Shows the clear icon whenever the box holds any character, including only spaces: " " shows
     * it and "" hides it. This is a length check, unlike the blank check in performSearch.
     */
    public final void updateClearIconVisibility() {
        boolean z;
        FragmentExploreResultBinding fragmentExploreResultBinding = this.binding;
        Intrinsics.checkNotNull(fragmentExploreResultBinding);
        ImageView imageView = fragmentExploreResultBinding.ivClearIcon;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivClearIcon");
        FragmentExploreResultBinding fragmentExploreResultBinding2 = this.binding;
        Intrinsics.checkNotNull(fragmentExploreResultBinding2);
        CharSequence text = fragmentExploreResultBinding2.etSearchBox.getText();
        Intrinsics.checkNotNullExpressionValue(text, "binding.etSearchBox.text");
        if (text.length() > 0) {
            z = true;
        } else {
            z = false;
        }
        imageView.setVisibility(z ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Reset once per fragment instance; onCreate does not run again when only the view is
        // recreated, so a later onViewCreated sees whatever value isEnabled holds by then.
        getSharedViewModel().isEnabled = false;
        KeywordSharedViewModel sharedViewModel = getSharedViewModel();
        // A null keyword is stored as the empty string, so selectedKeyword never receives null
        // from here. This also forces the lazy ViewModel and nav arguments, which needs the
        // fragment to be attached and to have arguments.
        String a2 = ((ExploreArgs) this.navArgs.getValue()).a();
        sharedViewModel.selectedKeyword.setValue(a2 == null ? "" : a2);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates with the fragment's own layout inflater rather than the one passed in, and does
        // not attach to the container, which the fragment manager does itself.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_explore_result, viewGroup, false);
        // i always holds the ID being looked up, so when a lookup fails the exception at the end
        // names the first missing view.
        int i = R.id.app_bar_layout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(inflate, i);
        if (appBarLayout != null) {
            i = R.id.collapsing_toolbar;
            // The collapsing toolbar, and further down the search box container, are only checked
            // for presence and are not kept in the binding.
            if (((CollapsingToolbarLayout) ViewBindings.findChildViewById(inflate, i)) != null) {
                i = R.id.et_search_box;
                EditText editText = (EditText) ViewBindings.findChildViewById(inflate, i);
                if (editText != null) {
                    i = R.id.iv_clear_history;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
                    if (imageView != null) {
                        i = R.id.iv_clear_icon;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, i);
                        if (imageView2 != null) {
                            i = R.id.ll_history_items;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                            if (linearLayout != null) {
                                // The layout root must be a CoordinatorLayout; any other root type
                                // fails this cast with ClassCastException.
                                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflate;
                                i = R.id.search_box_container;
                                if (((LinearLayout) ViewBindings.findChildViewById(inflate, i)) != null) {
                                    i = R.id.search_history_container;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                                    if (linearLayout2 != null) {
                                        i = R.id.search_result_container;
                                        ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, i);
                                        if (viewPager2 != null) {
                                            i = R.id.separator;
                                            View requireViewById = ViewBindings.findChildViewById(inflate, i);
                                            if (requireViewById != null) {
                                                i = R.id.tab_layout;
                                                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, i);
                                                if (tabLayout != null) {
                                                    i = R.id.toolbar;
                                                    View requireViewById2 = ViewBindings.findChildViewById(inflate, i);
                                                    if (requireViewById2 != null) {
                                                        // The toolbar is an included layout with its own
                                                        // binding, reached later as binding.toolbar.
                                                        ToolbarIconTitleBinding bind = ToolbarIconTitleBinding.bind(requireViewById2);
                                                        i = R.id.toolbar_container;
                                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                                                        if (linearLayout3 != null) {
                                                            i = R.id.toolbar_search;
                                                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                                                            if (constraintLayout != null) {
                                                                i = R.id.tv_cancel;
                                                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                if (textView != null) {
                                                                    i = R.id.tv_clear;
                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                    if (textView2 != null) {
                                                                        i = R.id.tv_recent;
                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                        if (textView3 != null) {
                                                                            // The binding is assigned only after every required
                                                                            // view has been found, so a failed lookup leaves the
                                                                            // field unchanged.
                                                                            this.binding = new FragmentExploreResultBinding(editText, imageView, imageView2, linearLayout, coordinatorLayout, linearLayout2, viewPager2, requireViewById, tabLayout, bind, linearLayout3, constraintLayout, textView, textView2, textView3);
                                                                            Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "binding.root");
                                                                            return coordinatorLayout;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; i is the ID of that lookup, so the message
        // carries its resource name.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        FragmentExploreResultBinding fragmentExploreResultBinding = this.binding;
        Intrinsics.checkNotNull(fragmentExploreResultBinding);
        // The watcher is removed before the binding is nulled, since its callback reads the
        // binding.
        fragmentExploreResultBinding.etSearchBox.removeTextChangedListener(this.searchTextWatcher);
        FragmentExploreResultBinding fragmentExploreResultBinding2 = this.binding;
        Intrinsics.checkNotNull(fragmentExploreResultBinding2);
        EditText editText = fragmentExploreResultBinding2.etSearchBox;
        Intrinsics.checkNotNullExpressionValue(editText, "binding.etSearchBox");
        // Hides the keyboard while the EditText is still reachable through the binding.
        CoroutineScopeFactory.hideKeyboard(editText);
        // From here on, any binding access asserts and throws until onCreateView runs again.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Adapter pages follow the declaration order of ExploreTab.
        List<ExploreTab> list = ArraysKt.toList(ExploreTab.values());
        // Tab titles in position order: index 0 is the stories string, index 1 the videos string.
        String[] strArr = new String[2];
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        String string = requireContext.getString(R.string.stories);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(id)");
        strArr[0] = string;
        Context requireContext2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
        String string2 = requireContext2.getString(R.string.videos);
        Intrinsics.checkNotNullExpressionValue(string2, "context.getString(id)");
        // i starts at 0, the value of View.VISIBLE, and is reused further down as the history
        // panel's visibility.
        int i = 0;
        strArr[1] = string2;
        String[] strArr2 = strArr;
        FragmentExploreResultBinding fragmentExploreResultBinding = this.binding;
        Intrinsics.checkNotNull(fragmentExploreResultBinding);
        fragmentExploreResultBinding.searchResultContainer.setAdapter(new ExploreTabsAdapter(this, list));
        FragmentExploreResultBinding fragmentExploreResultBinding2 = this.binding;
        Intrinsics.checkNotNull(fragmentExploreResultBinding2);
        TabLayout tabLayout = fragmentExploreResultBinding2.tabLayout;
        FragmentExploreResultBinding fragmentExploreResultBinding3 = this.binding;
        Intrinsics.checkNotNull(fragmentExploreResultBinding3);
        ViewPager2 viewPager2 = fragmentExploreResultBinding3.searchResultContainer;
        // The mediator asks this strategy for each tab's text by position, using the title array
        // above.
        TabTitleStrategy tabTitleStrategy = new TabTitleStrategy(strArr2, 7);
        // The pager's adapter is set above first, because TabLayoutMediator.attach throws
        // IllegalStateException when the pager has no adapter.
        new TabLayoutMediator(tabLayout, viewPager2, tabTitleStrategy).attach();
        // A keyword argument that passes this check opens the screen on that keyword: its title
        // goes in the toolbar, the search bar and history are hidden, and the tabs and results are
        // shown. Otherwise the search-box branch below runs.
        if (CommonUtilsKt.isNotBlank(((ExploreArgs) this.navArgs.getValue()).a())) {
            // isLoaded is false for the fixed-keyword branch and true for the search-box branch;
            // this method only writes it.
            getSharedViewModel().isLoaded = false;
            FragmentExploreResultBinding fragmentExploreResultBinding4 = this.binding;
            Intrinsics.checkNotNull(fragmentExploreResultBinding4);
            ((TextView) fragmentExploreResultBinding4.toolbar.toolbarTitle).setText(((ExploreArgs) this.navArgs.getValue()).a());
            FragmentExploreResultBinding fragmentExploreResultBinding5 = this.binding;
            Intrinsics.checkNotNull(fragmentExploreResultBinding5);
            TabLayout tabLayout2 = fragmentExploreResultBinding5.tabLayout;
            Intrinsics.checkNotNullExpressionValue(tabLayout2, "binding.tabLayout");
            tabLayout2.setVisibility(View.VISIBLE);
            FragmentExploreResultBinding fragmentExploreResultBinding6 = this.binding;
            Intrinsics.checkNotNull(fragmentExploreResultBinding6);
            ConstraintLayout constraintLayout = fragmentExploreResultBinding6.toolbarSearch;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.toolbarSearch");
            constraintLayout.setVisibility(View.GONE);
            FragmentExploreResultBinding fragmentExploreResultBinding7 = this.binding;
            Intrinsics.checkNotNull(fragmentExploreResultBinding7);
            LinearLayout linearLayout = fragmentExploreResultBinding7.toolbarContainer;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.toolbarContainer");
            linearLayout.setVisibility(View.VISIBLE);
            FragmentExploreResultBinding fragmentExploreResultBinding8 = this.binding;
            Intrinsics.checkNotNull(fragmentExploreResultBinding8);
            ViewPager2 viewPager22 = fragmentExploreResultBinding8.searchResultContainer;
            Intrinsics.checkNotNullExpressionValue(viewPager22, "binding.searchResultContainer");
            viewPager22.setVisibility(View.VISIBLE);
            FragmentExploreResultBinding fragmentExploreResultBinding9 = this.binding;
            Intrinsics.checkNotNull(fragmentExploreResultBinding9);
            LinearLayout linearLayout2 = fragmentExploreResultBinding9.searchHistoryContainer;
            Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.searchHistoryContainer");
            linearLayout2.setVisibility(View.GONE);
        } else {
            getSharedViewModel().isLoaded = true;
            FragmentExploreResultBinding fragmentExploreResultBinding10 = this.binding;
            Intrinsics.checkNotNull(fragmentExploreResultBinding10);
            TabLayout tabLayout3 = fragmentExploreResultBinding10.tabLayout;
            Intrinsics.checkNotNullExpressionValue(tabLayout3, "binding.tabLayout");
            // With no keyword argument, isEnabled picks between results and history: true shows
            // the tabs and pager, false hides them, shows the history list and opens the keyboard.
            tabLayout3.setVisibility(getSharedViewModel().isEnabled ? View.VISIBLE : View.GONE);
            FragmentExploreResultBinding fragmentExploreResultBinding11 = this.binding;
            Intrinsics.checkNotNull(fragmentExploreResultBinding11);
            ConstraintLayout constraintLayout2 = fragmentExploreResultBinding11.toolbarSearch;
            Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.toolbarSearch");
            constraintLayout2.setVisibility(View.VISIBLE);
            FragmentExploreResultBinding fragmentExploreResultBinding12 = this.binding;
            Intrinsics.checkNotNull(fragmentExploreResultBinding12);
            LinearLayout linearLayout3 = fragmentExploreResultBinding12.toolbarContainer;
            Intrinsics.checkNotNullExpressionValue(linearLayout3, "binding.toolbarContainer");
            linearLayout3.setVisibility(View.GONE);
            FragmentExploreResultBinding fragmentExploreResultBinding13 = this.binding;
            Intrinsics.checkNotNull(fragmentExploreResultBinding13);
            ViewPager2 viewPager23 = fragmentExploreResultBinding13.searchResultContainer;
            Intrinsics.checkNotNullExpressionValue(viewPager23, "binding.searchResultContainer");
            viewPager23.setVisibility(getSharedViewModel().isEnabled ? View.VISIBLE : View.GONE);
            FragmentExploreResultBinding fragmentExploreResultBinding14 = this.binding;
            Intrinsics.checkNotNull(fragmentExploreResultBinding14);
            LinearLayout linearLayout4 = fragmentExploreResultBinding14.searchHistoryContainer;
            Intrinsics.checkNotNullExpressionValue(linearLayout4, "binding.searchHistoryContainer");
            // Worked case: isEnabled true gives i = 8 (View.GONE), hiding history behind the
            // results; false keeps i = 0 (View.VISIBLE).
            if (getSharedViewModel().isEnabled) {
                i = 8;
            }
            linearLayout4.setVisibility(i);
            if (!getSharedViewModel().isEnabled) {
                FragmentExploreResultBinding fragmentExploreResultBinding15 = this.binding;
                Intrinsics.checkNotNull(fragmentExploreResultBinding15);
                // Posted rather than run at once, so the keyboard request waits until the EditText
                // has been attached to the window.
                fragmentExploreResultBinding15.etSearchBox.post(new ShowKeyboardAction(this, 8));
            }
        }
        FragmentExploreResultBinding fragmentExploreResultBinding16 = this.binding;
        Intrinsics.checkNotNull(fragmentExploreResultBinding16);
        // Listeners are wired after visibility is set, the same way for both branches.
        fragmentExploreResultBinding16.etSearchBox.addTextChangedListener(this.searchTextWatcher);
        FragmentExploreResultBinding fragmentExploreResultBinding17 = this.binding;
        Intrinsics.checkNotNull(fragmentExploreResultBinding17);
        fragmentExploreResultBinding17.etSearchBox.setOnEditorActionListener(new SearchEditorActionListener(this));
        FragmentExploreResultBinding fragmentExploreResultBinding18 = this.binding;
        Intrinsics.checkNotNull(fragmentExploreResultBinding18);
        ((ImageView) fragmentExploreResultBinding18.toolbar.toolbarIcon).setOnClickListener(new ActionClickListener(this, 2));
        FragmentExploreResultBinding fragmentExploreResultBinding19 = this.binding;
        Intrinsics.checkNotNull(fragmentExploreResultBinding19);
        fragmentExploreResultBinding19.tvCancel.setOnClickListener(new ViewClickDispatcher(this, 4));
        FragmentExploreResultBinding fragmentExploreResultBinding20 = this.binding;
        Intrinsics.checkNotNull(fragmentExploreResultBinding20);
        fragmentExploreResultBinding20.ivClearHistory.setOnClickListener(new ItemClickListener(this, 1));
        FragmentExploreResultBinding fragmentExploreResultBinding21 = this.binding;
        Intrinsics.checkNotNull(fragmentExploreResultBinding21);
        fragmentExploreResultBinding21.tvClear.setOnClickListener(new SettingsClickDispatcher(this, 4));
        FragmentExploreResultBinding fragmentExploreResultBinding22 = this.binding;
        Intrinsics.checkNotNull(fragmentExploreResultBinding22);
        fragmentExploreResultBinding22.ivClearIcon.setOnClickListener(new ViewClickHandler(this, 4));
        // Observed with the view's lifecycle owner, so the observer detaches at onDestroyView and
        // a recreated view registers a fresh one instead of stacking observers.
        getSharedViewModel().keywords.observe(getViewLifecycleOwner(), new SelectedKeywordObserver(this, 5));
    }

    /**
     * The first call creates or fetches the activity-scoped ViewModel; later calls return the same
     * cached instance.
     */
    public final KeywordSharedViewModel getSharedViewModel() {
        return (KeywordSharedViewModel) this.sharedViewModelProvider.getValue();
    }
}
