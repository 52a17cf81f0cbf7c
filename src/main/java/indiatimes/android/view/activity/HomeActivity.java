/*
 * Hosts the app's bottom-navigation screen. onCreate inflates and binds the layout, builds the
 * four tab nav hosts when there is no saved state, starts a bookmark sync, and then routes an
 * optional launch intent by its integer detail type. setupBottomNavigation gets one
 * NavHostFragment per tab graph, attaches only the selected one, and publishes its NavController
 * through a LiveData stored in the inherited currentNavController. The routing code reads that
 * LiveData and does nothing when it or its value is null. When there is saved state, setup runs
 * later, from onRestoreInstanceState. onResume refreshes the profile screen when it is the
 * destination being shown.
 */
package indiatimes.android.view.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.ixvevel.indiatimes.R;

import app.content.HomeBaseActivity;
import app.databinding.ActivityHomeBinding;
import navigation.args.ActionGlobalAdvancedWebViewFragment;
import navigation.args.CategoryDirections;
import navigation.args.ActionGlobalContentDetailPagerFragment;
import navigation.args.AuthorDirections;
import navigation.args.ActionGlobalSubCategoryDetailFragment;
import indiatimes.android.model.pojo.network.Content;
import indiatimes.android.model.pojo.network.ContentData;
import indiatimes.android.model.pojo.network.ContentDetail;
import indiatimes.android.view.fragment.ProfileFragment;
import indiatimes.android.viewModel.bookmark.BookmarkViewModel;
import indiatimes.android.viewModel.login.LanguageSelectionViewModel;
import listeners.NavItemReselectedListener;
import logging.Logger2;
import app.ui.decoration.NavBackStackListener;
import navigation.NavItemSelectedListener;
import app.util.ui.CommonUtilsKt;
import viewhelpers.Preconditions;
import androidx.viewbinding.ViewBindings;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

/**
 * Inherits currentNavController, which setupBottomNavigation assigns and the intent routing in
 * onCreate reads.
 */
public final class HomeActivity extends HomeBaseActivity {

    /**
     * Assigned in onCreate before setup runs. selectVideoTab and setupBottomNavigation read
     * navView from it, so calling either one before onCreate binds the layout fails on a null
     * binding.
     */
    public ActivityHomeBinding binding;
    /**
     * Creates BookmarkViewModel on the first getValue call, using this activity's ViewModelStore,
     * default factory and default creation extras through the three getter lambdas. Later calls
     * return the instance kept in that store.
     */
    public final ViewModelLazy bookmarkViewModel$delegate = new ViewModelLazy<BookmarkViewModel>(Reflection.getOrCreateKotlinClass(BookmarkViewModel.class), 
        new BookmarkStoreGetter(this),
        new BookmarkFactoryGetter(this),
        new BookmarkExtrasGetter(this));

    /**
     * Index in navGraphIds of the start tab. Its graph id becomes the start destination, and only
     * its host can be made the activity's primary navigation fragment during setup.
     */
    public static final int DEFAULT_INDEX = 0;

    public HomeActivity() {
        super();
        new LanguageFactoryGetter(this);
        Reflection.getOrCreateKotlinClass(LanguageSelectionViewModel.class);
        new LanguageStoreGetter(this);
        new LanguageExtrasGetter(this);
    }

    /**
     * Every early return below leaves the activity on whatever tab setup selected; none of them
     * reports an error.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with a null parent and left unattached, because setContentView attaches the
        // root further down.
        View view = getLayoutInflater().inflate(R.layout.activity_home, null, false);
        // Every child view of the layout is required; the first missing one is reported
        int missingId = R.id.adViewFrame;
        FrameLayout adView = (FrameLayout) ViewBindings.findChildViewById(view, R.id.adViewFrame);
        FragmentContainerView navHostContainer = null;
        BottomNavigationView navView = null;
        // missingId moves to the next id only after the previous view is found, so the error names
        // the first absent view. For example, if adViewFrame is found but nav_host_container is
        // not, navView stays null and the message names nav_host_container.
        if (adView != null) {
            missingId = R.id.nav_host_container;
            navHostContainer = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.nav_host_container);
            if (navHostContainer != null) {
                missingId = R.id.nav_view;
                navView = (BottomNavigationView) ViewBindings.findChildViewById(view, R.id.nav_view);
            }
        }
        if (navView == null) {
            // getResourceName returns the full package:type/name form, which is what appears in
            // the exception message.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The cast requires the layout's root element to be a ConstraintLayout; any other root
        // throws ClassCastException.
        ConstraintLayout root = (ConstraintLayout) view;
        this.binding = new ActivityHomeBinding(root, adView, navHostContainer, navView);
        setContentView(root);

        // On recreation, onRestoreInstanceState runs setup instead, so setup runs once for each
        // creation.
        if (savedInstanceState == null) {
            setupBottomNavigation();
        }

        // The first access creates the ViewModel through the lazy delegate. syncBookMark runs on
        // every onCreate, including recreations.
        BookmarkViewModel bookmarkViewModel = (BookmarkViewModel) bookmarkViewModel$delegate.getValue();
        bookmarkViewModel.syncBookMark();

        // Each read falls back when the intent or the extra is absent: the entity id becomes 0,
        // the detail type becomes -1 (no routing), and the detail object becomes null.
        int categoryEntityId = getIntent() != null ? getIntent().getIntExtra("KEY_CATEGORY_ENTITY_ID", 0) : 0;
        int detailType = getIntent() != null ? getIntent().getIntExtra("KEY_INTENT_DETAIL_TYPE", -1) : -1;
        Serializable contentUrlDetail = getIntent() != null ? getIntent().getSerializableExtra("KEY_INTENT_CONTENT_URL_DETAIL") : null;

        Logger2.AppLogger appLogger = Logger2.appLogger;
        appLogger.log("detailType: " + detailType);
        appLogger.log("contentUrlDetail is null: " + (contentUrlDetail != null));

        // Only non-negative types route. Types 1 and 2 open the link in the in-app web view, 3
        // opens the content pager, 4 starts ContentVideoActivity, and 6 selects the video tab.
        // Types 8, 9 and 11 open category, sub-category and author screens, and 0, 7 and 10 try an
        // external browser first. Type 5, and any other value, does nothing.
        if (detailType > -1) {
            // The cast throws ClassCastException if the extra holds some other Serializable type.
            ContentDetail contentDetail = contentUrlDetail != null ? (ContentDetail) contentUrlDetail : null;

            NavDirections result;
            LiveData<NavController> liveData;

            if (detailType == 2) {
                String deepLinkUrl = getIntent() != null ? getIntent().getStringExtra("KEY_INTENT_DEEP_LINK_URL") : null;
                // The web view receives the URL returned by appendNoHeaderParam. If isNotBlank
                // rejects that result, routing stops.
                String verifiedUrl = CommonUtilsKt.appendNoHeaderParam(deepLinkUrl);
                if (!CommonUtilsKt.isNotBlank(verifiedUrl)) {
                    return;
                }

                // isNotBlank has already rejected the bad URLs, so this check is not expected to
                // throw.
                Intrinsics.checkNotNull(verifiedUrl);
                NavDirections deepLinkResult = new ActionGlobalAdvancedWebViewFragment(verifiedUrl);
                result = deepLinkResult;
                ((ActionGlobalAdvancedWebViewFragment) deepLinkResult).hideCopyButton();
                // Navigation needs the visible tab's controller. If setup has not published one,
                // the request is dropped and nothing retries it.
                liveData = this.currentNavController;
                if (liveData == null) {
                    return;
                }

                NavController navController = liveData.getValue();
                if (navController == null) {
                    return;
                }

                navController.navigate(result);
            } else if (detailType == 3) {
                // A positive content id inside the detail object overrides the intent's entity id.
                // For example, an intent id of 12 with a content id of 40 opens 40, while a
                // content id of 0 keeps 12.
                int contentId = 0;
                if (contentDetail != null) {
                    ContentData data = contentDetail.getData();
                    if (data != null) {
                        Content content = data.getContent();
                        if (content != null) {
                            contentId = content.getId();
                        }
                    }
                }
                if (contentId > 0) {
                    // This reads the same chain again. It cannot be null here because the positive
                    // contentId above came from it, so checkNotNull passes.
                    Integer id = null;
                    if (contentDetail != null) {
                        ContentData data = contentDetail.getData();
                        if (data != null) {
                            Content content = data.getContent();
                            if (content != null) {
                                id = content.getId();
                            }
                        }
                    }
                    Intrinsics.checkNotNull(id);
                    categoryEntityId = id;
                }

                // Neither the detail object nor the intent gave a positive id, so there is nothing
                // to open.
                if (categoryEntityId <= 0) {
                    return;
                }

                NavDirections shortStory = new ActionGlobalContentDetailPagerFragment(categoryEntityId);
                result = shortStory;
                ((ActionGlobalContentDetailPagerFragment) shortStory).arguments.put("KEY_INTENT_CONTENT_URL_DETAIL", contentDetail);
                liveData = this.currentNavController;
                if (liveData == null) {
                    return;
                }

                NavController navController = liveData.getValue();
                if (navController == null) {
                    return;
                }

                navController.navigate(result);
            } else if (detailType == 4) {
                // Same id choice as type 3: a positive content id wins over the intent's entity
                // id.
                int contentId = 0;
                if (contentDetail != null) {
                    ContentData data = contentDetail.getData();
                    if (data != null) {
                        Content content = data.getContent();
                        if (content != null) {
                            contentId = content.getId();
                        }
                    }
                }
                if (contentId > 0) {
                    Integer id = null;
                    if (contentDetail != null) {
                        ContentData data = contentDetail.getData();
                        if (data != null) {
                            Content content = data.getContent();
                            if (content != null) {
                                id = content.getId();
                            }
                        }
                    }
                    Intrinsics.checkNotNull(id);
                    categoryEntityId = id;
                }

                if (categoryEntityId <= 0) {
                    return;
                }

                // Video opens in a separate activity, not through the tab NavController, so this
                // path works even when no controller has been published.
                Intent videoIntent = new Intent(this, ContentVideoActivity.class);
                videoIntent.putExtra("KEY_INTENT_CONTENT_ID", categoryEntityId);
                // The extra is added only when present, so without a detail object the receiving
                // activity sees no key at all.
                if (contentDetail != null) {
                    videoIntent.putExtra("KEY_INTENT_CONTENT_URL_DETAIL", contentDetail);
                }
                startActivity(videoIntent);
            } else if (detailType == 5) {
                return;
            } else if (detailType == 6) {
                // setSelectedItemId goes through the item-selected listener installed by
                // setupBottomNavigation, so this relies on setup having run.
                selectVideoTab();
            } else if (detailType == 8) {
                // Types 8, 9 and 11 take the overriding id from getIdFromDeepLink instead of the
                // content id. For example, a deep-link id of 7 replaces an intent id of 3, while a
                // missing or non-positive one keeps 3.
                int entityId = 0;
                if (contentDetail != null) {
                    ContentData data = contentDetail.getData();
                    if (data != null) {
                        Integer dataEntityId = data.getIdFromDeepLink();
                        if (dataEntityId != null) {
                            entityId = dataEntityId;
                        }
                    }
                }
                if (entityId > 0) {
                    ContentData data;
                    Integer id;
                    if (contentDetail != null && (data = contentDetail.getData()) != null) {
                        id = data.getIdFromDeepLink();
                    } else {
                        id = null;
                    }
                    Intrinsics.checkNotNull(id);
                    categoryEntityId = id;
                }

                if (categoryEntityId <= 0) {
                    return;
                }

                // Takes null first and the id second; the author directions below take the id
                // first.
                NavDirections photoGallery = new CategoryDirections.ActionGlobalCategoryDetailFragment(null, categoryEntityId);
                result = photoGallery;
                liveData = this.currentNavController;
                if (liveData == null) {
                    return;
                }

                NavController navController = liveData.getValue();
                if (navController == null) {
                    return;
                }

                navController.navigate(result);
            } else if (detailType == 9) {
                int entityId = 0;
                if (contentDetail != null) {
                    ContentData data = contentDetail.getData();
                    if (data != null) {
                        Integer dataEntityId = data.getIdFromDeepLink();
                        if (dataEntityId != null) {
                            entityId = dataEntityId;
                        }
                    }
                }
                if (entityId > 0) {
                    ContentData data;
                    Integer id;
                    if (contentDetail != null && (data = contentDetail.getData()) != null) {
                        id = data.getIdFromDeepLink();
                    } else {
                        id = null;
                    }
                    Intrinsics.checkNotNull(id);
                    categoryEntityId = id;
                }

                if (categoryEntityId <= 0) {
                    return;
                }

                NavDirections talkingPoint = new ActionGlobalSubCategoryDetailFragment(null, categoryEntityId);
                result = talkingPoint;
                liveData = this.currentNavController;
                if (liveData == null) {
                    return;
                }

                NavController navController = liveData.getValue();
                if (navController == null) {
                    return;
                }

                navController.navigate(result);
            } else if (detailType == 11) {
                int entityId = 0;
                if (contentDetail != null) {
                    ContentData data = contentDetail.getData();
                    if (data != null) {
                        Integer dataEntityId = data.getIdFromDeepLink();
                        if (dataEntityId != null) {
                            entityId = dataEntityId;
                        }
                    }
                }
                if (entityId > 0) {
                    ContentData data;
                    Integer id;
                    if (contentDetail != null && (data = contentDetail.getData()) != null) {
                        id = data.getIdFromDeepLink();
                    } else {
                        id = null;
                    }
                    Intrinsics.checkNotNull(id);
                    categoryEntityId = id;
                }

                if (categoryEntityId <= 0) {
                    return;
                }

                // The argument order is reversed here: the id comes first, then null.
                NavDirections storyDetail = new AuthorDirections.ActionGlobalAuthorDetailFragment(categoryEntityId, null);
                result = storyDetail;
                liveData = this.currentNavController;
                if (liveData == null) {
                    return;
                }

                NavController navController = liveData.getValue();
                if (navController == null) {
                    return;
                }

                navController.navigate(result);
            } else if (detailType == 1) {
                // Type 1 follows the same in-app web view path as type 2.
                String deepLinkUrl = getIntent() != null ? getIntent().getStringExtra("KEY_INTENT_DEEP_LINK_URL") : null;
                String verifiedUrl = CommonUtilsKt.appendNoHeaderParam(deepLinkUrl);
                if (!CommonUtilsKt.isNotBlank(verifiedUrl)) {
                    return;
                }

                Intrinsics.checkNotNull(verifiedUrl);
                NavDirections deepLinkResult = new ActionGlobalAdvancedWebViewFragment(verifiedUrl);
                result = deepLinkResult;
                ((ActionGlobalAdvancedWebViewFragment) deepLinkResult).hideCopyButton();
                liveData = this.currentNavController;
                if (liveData == null) {
                    return;
                }

                NavController navController = liveData.getValue();
                if (navController == null) {
                    return;
                }

                navController.navigate(result);
            } else if (!(detailType == 10 ||
                detailType == 7 ||
                detailType == 0)) {
                return;
            } else {
                String deepLinkUrl = getIntent() != null ? getIntent().getStringExtra("KEY_INTENT_DEEP_LINK_URL") : null;
                // The raw link is checked here, not the appended one, because it goes to the
                // external browser unchanged.
                if (!CommonUtilsKt.isNotBlank(deepLinkUrl)) {
                    return;
                }

                try {
                    Uri uri = Uri.parse(deepLinkUrl);
                    // On success the method returns at once; only a thrown exception reaches the
                    // in-app fallbacks below.
                    CommonUtilsKt.openInChrome(this, uri, false);
                    return;
                } catch (ActivityNotFoundException e) {
                    // Fall back to opening the link inside the app
                    String fixedUrl = CommonUtilsKt.appendNoHeaderParam(deepLinkUrl);
                    // If appendNoHeaderParam returns null, checkNotNull throws from inside this
                    // catch block, and the next catch clause does not handle it.
                    Intrinsics.checkNotNull(fixedUrl);
                    NavDirections deepLinkResult = new ActionGlobalAdvancedWebViewFragment(fixedUrl);
                    result = deepLinkResult;
                    ((ActionGlobalAdvancedWebViewFragment) deepLinkResult).hideCopyButton();
                    liveData = this.currentNavController;
                    if (liveData == null) {
                        return;
                    }

                    NavController navController = liveData.getValue();
                    if (navController == null) {
                        return;
                    }

                    navController.navigate(result);
                } catch (Exception e2) {
                    String fixedUrl = CommonUtilsKt.appendNoHeaderParam(deepLinkUrl);
                    Intrinsics.checkNotNull(fixedUrl);
                    NavDirections deepLinkResult = new ActionGlobalAdvancedWebViewFragment(fixedUrl);
                    result = deepLinkResult;
                    ((ActionGlobalAdvancedWebViewFragment) deepLinkResult).hideCopyButton();
                    liveData = this.currentNavController;
                    if (liveData == null) {
                        return;
                    }

                    NavController navController = liveData.getValue();
                    if (navController == null) {
                        return;
                    }

                    navController.navigate(result);
                }
            }
        }
    }

    /**
     * Runs the bottom-navigation setup that onCreate skips when there is saved state, after the
     * base class has restored that state.
     */
    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        setupBottomNavigation();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Expects the activity's primary navigation fragment to be a NavHostFragment. checkNotNull
        // throws if none is set, and the cast throws if it is some other fragment.
        final NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().getPrimaryNavigationFragment();
        Intrinsics.checkNotNull(navHostFragment);
        final FragmentManager childFragmentManager = navHostFragment.getChildFragmentManager();

        // Inside a NavHostFragment, the child primary navigation fragment is the destination
        // currently shown.
        Fragment currentFragment = childFragmentManager.getPrimaryNavigationFragment();
        if (currentFragment instanceof ProfileFragment) {
            ProfileFragment profileFragment = (ProfileFragment) currentFragment;
            profileFragment.updateUserViews();
        }
    }

    /**
     * This only changes the selection; the tab switch happens in the listener installed by
     * setupBottomNavigation. The video graph's id must equal this menu item id, as every tab key
     * must.
     */
    public final void selectVideoTab() {
        final NavigationBarView bottomNavigationView = (BottomNavigationView) binding.navView;
        bottomNavigationView.setSelectedItemId(R.id.video_nav_graph);
    }

    /**
     * The active NavController is published only at the end, after the selection, back-stack and
     * reselection listeners are all in place.
     */
    public final void setupBottomNavigation() {
        final BottomNavigationView bottomNavigationView = (BottomNavigationView) binding.navView;

        // ColorStateList uses the first row that matches. Unchecked items match the negated state
        // and get solid_grey; checked items fall through to the second row and get colorPrimary.
        final ColorStateList colorStateList = new ColorStateList(new int[][]{{-android.R.attr.state_checked}, {android.R.attr.state_checked}},
            new int[]{CommonUtilsKt.getColorCompat(R.color.solid_grey), CommonUtilsKt.getColorCompat(R.color.colorPrimary)});
        bottomNavigationView.setItemIconTintList(colorStateList);
        bottomNavigationView.setItemTextColor(colorStateList);

        // Array order fixes each tab's tag by index (bottomNavigation#0 for feed, and so on), and
        // DEFAULT_INDEX picks the start tab from this order.
        final Integer[] navGraphIds = {
            R.navigation.feed_nav_graph,
            R.navigation.video_nav_graph,
            R.navigation.explore_nav_graph,
            R.navigation.more_nav_graph
        };

        final FragmentManager navHostFragmentManager = getSupportFragmentManager();
        // These Ref holders are mutable cells shared with the listeners built below: the start
        // graph id, the selected tag and the first-tab flag.
        final Ref.IntRef startDestinationTag = new Ref.IntRef();
        final Ref.ObjectRef selectedTag = new Ref.ObjectRef();

        // Maps each graph id, which doubles as its menu item id, to the tab's fragment tag. For
        // example, the feed graph's id maps to bottomNavigation#0.
        final SparseArray navIdToTag = new SparseArray();
        // Holds the visible tab's NavController and is passed to the selection, back-stack and
        // reselection listeners.
        final MutableLiveData<NavController> liveData = new MutableLiveData<>();

        for (int i = 0; i < navGraphIds.length; i++) {
            final int graphId = navGraphIds[i];
            final String fragTag = "bottomNavigation#" + i;
            // Called here and again in the deep-link loop with the same tag and graph, so both
            // loops work on the same host for each tab.
            final NavHostFragment navHostFragment = Preconditions.obtainNavHostFragment(navHostFragmentManager, fragTag, graphId);

            // The graph id is used as the tab key; it must equal the menu item id for
            // the selection to match.
            final int graphStartDestinationId = navHostFragment.getNavController().getGraph().getId();

            // Records the start tab's graph id for the back-stack listener.
            if (i == DEFAULT_INDEX) {
                startDestinationTag.element = graphStartDestinationId;
            }

            navIdToTag.put(graphStartDestinationId, fragTag);

            // Only the tab matching the selected menu item is attached and published. If no item
            // matches, liveData stays empty and routing finds no controller.
            if (bottomNavigationView.getSelectedItemId() == graphStartDestinationId) {
                liveData.setValue(navHostFragment.getNavController());
                // Only the default tab becomes the activity's primary navigation fragment here. A
                // selected non-default tab is attached without that status.
                final boolean isPrimaryNavFragment = i == DEFAULT_INDEX;
                final FragmentTransaction transaction = navHostFragmentManager.beginTransaction();
                transaction.attach(navHostFragment);

                if (isPrimaryNavFragment) {
                    transaction.setPrimaryNavigationFragment(navHostFragment);
                }

                // commitNow applies the change immediately, so later iterations and the lookups
                // after the loop see the attached or detached state.
                transaction.commitNow();
            } else {
                final FragmentTransaction transaction = navHostFragmentManager.beginTransaction();
                // Detaching keeps the fragment in the manager under its tag instead of removing
                // it.
                transaction.detach(navHostFragment);
                transaction.commitNow();
            }
        }

        // This is the tag of the selected tab, or null when the selected item id is not one of the
        // graph ids.
        final Object selectedItemId = (String) navIdToTag.get(bottomNavigationView.getSelectedItemId());
        selectedTag.element = selectedItemId;

        final String startDestinationTagValue = (String) navIdToTag.get(startDestinationTag.element);
        final Ref.BooleanRef isOnFirstFragment = new Ref.BooleanRef();
        // True when the selected tab is the start tab. For example, with the feed item selected,
        // both tags are bottomNavigation#0.
        isOnFirstFragment.element = Intrinsics.areEqual(selectedTag.element, startDestinationTagValue);

        // Shares the first-tab flag, the start tag and the LiveData with the back-stack listener
        // registered below.
        bottomNavigationView.setOnItemSelectedListener(new NavItemSelectedListener(
            navHostFragmentManager,
            navIdToTag,
            selectedTag,
            startDestinationTagValue,
            isOnFirstFragment,
            liveData
        ));

        // Offers the launch intent to each tab's controller. A tab whose controller handles it
        // gets selected through the listener just installed, which is why this loop comes after
        // that listener.
        for (int i = 0; i < navGraphIds.length; i++) {
            final int graphId = navGraphIds[i];
            final String fragTag = "bottomNavigation#" + i;
            final NavHostFragment navHostFragment = Preconditions.obtainNavHostFragment(navHostFragmentManager, fragTag, graphId);

            if (navHostFragment.getNavController().handleDeepLink(getIntent())) {
                if (bottomNavigationView.getSelectedItemId() != navHostFragment.getNavController().getGraph().getId()) {
                    bottomNavigationView.setSelectedItemId(navHostFragment.getNavController().getGraph().getId());
                }
            }
        }

        // Registered on the activity's fragment manager, the same one that holds the tab hosts, so
        // it sees back stack changes made by tab switches.
        final NavBackStackListener backStackListener = new NavBackStackListener(isOnFirstFragment, navHostFragmentManager,
            startDestinationTagValue, bottomNavigationView, startDestinationTag, liveData);
        navHostFragmentManager.addOnBackStackChangedListener(backStackListener);
        bottomNavigationView.setOnItemReselectedListener(new NavItemReselectedListener(this, liveData));
        // Assigned last, after the deep-link loop may have changed tabs. The routing in onCreate
        // reads it right after setup returns.
        this.currentNavController = liveData;
    }
}
