/*
 * Shows one story as a scrolling list whose rows come from ContentDetailPageViewModel and are
 * drawn by an ActionHolder adapter. onCreate copies the id, page index and any serialized
 * ContentDetail from the arguments into the view model, builds the adapter with click lambdas, and
 * observes navigation, progress, row changes and loading state. onViewCreated then attaches the
 * adapter and scroll listeners and starts the first load. Row changes reach the list when
 * PageUpdateObserver calls applyPageUpdate, and later pages load when the paging listener asks for
 * them. Clicks on images, categories, authors, videos, links and toolbar buttons open activities,
 * a bottom sheet or navigation targets, and liking and bookmarking first require a signed-in user.
 */
package indiatimes.android.view.fragment

import app.widget.adapter.ActionHolder
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ui.hasContentUserData
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixvevel.indiatimes.R
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager
import app.databinding.ContentDetailPageBinding
import de.hdodenhof.circleimageview.CircleImageView
import navigation.args.ActionGlobalAdvancedWebViewFragment
import navigation.args.AuthorDirections
import navigation.args.CategoryDirections
import app.util.ui.dpToPx as dpValue
import extensions.loadImage
import image.ImageUrlBuilder
import indiatimes.android.model.pojo.local.adapterHelper.ContentAnswerInfoAdapter
import indiatimes.android.model.pojo.local.adapterHelper.ContentAuthorInfoAdapter
import indiatimes.android.model.pojo.local.adapterHelper.ContentDetailTitle
import indiatimes.android.model.pojo.network.ContentAppDescription
import indiatimes.android.model.pojo.network.ContentDetail
import indiatimes.android.model.pojo.network.ContentRecords
import indiatimes.android.model.pojo.network.ContentVideoRecords
import indiatimes.android.model.pojo.network.ContentVideo_Records
import indiatimes.android.view.activity.ContentVideoActivity
import indiatimes.android.view.activity.ImagePagerActivity
import indiatimes.android.view.activity.LoginPopupActivity
import indiatimes.android.view.customViews.CustomLikeButton
import indiatimes.android.view.customViews.HtmlTextView
import indiatimes.android.view.fragment.callback.WidgetAdapterClickCallback
import indiatimes.android.viewModel.storydetail.ContentDetailPageViewModel
import app.ui.listeners.AuthorInfoClickListener
import recycler.ContentItemDecoration
import app.ui.decoration.PaginationScrollListener
import section.SectionType
import mapper.ContentRecordMapper
import app.util.ui.ScreenMetrics as ScreenMetricsHolder
import app.util.ui.dpToPx
import utils.hasUserData
import app.util.ui.isNotBlank
import app.util.ui.getColorCompat

@AndroidEntryPoint
class ContentDetailPageFragment : Hilt_ContentDetailPageFragment(),
    HtmlTextView.LinkClickListener, WidgetAdapterClickCallback {

    private val viewModel by viewModels<ContentDetailPageViewModel>()
    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses below assume the view
     * exists.
     */
    private var binding: ContentDetailPageBinding? = null

    /**
     * Built in onCreate, so it exists before onViewCreated attaches it and before the first row
     * change reaches applyPageUpdate.
     */
    private lateinit var contentDetailAdapter: ActionHolder
    /**
     * Holds the latest scrolling flag reported by contentPagingCallback.
     */
    private var isScrolling = false

    /** Asked to refresh when this page has no content id; set by whoever hosts the page. */
    fun interface Refresher {
        fun refresh()
    }

    /**
     * Held weakly, so this fragment does not keep the host reachable; if get() returns null, no
     * refresh is asked for.
     */
    var refresher: java.lang.ref.WeakReference<Refresher>? = null

    /** Applies a change of the view model's rows to the list. */
    fun applyPageUpdate(change: adapter.ItemRangeChange) {
        // The adapter receives the view model's whole current row list together with the range
        // that changed.
        contentDetailAdapter.updateWidgets(viewModel.items, change)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseViewModel(viewModel)
        // A missing argument reads as NO_VALUE (0), so an absent id takes the refresh branch
        // below.
        val pageIndex = arguments?.getInt("KEY_INTENT_CONTENT_ID", NO_VALUE) ?: NO_VALUE
        if (pageIndex <= NO_VALUE) {
            refresher?.get()?.refresh()
        }
        viewModel.apply {
            // Both values fall back to 0 when the fragment has no arguments.
            instantPage = arguments?.getInt("KEY_INTENT_CONTENT_PAGE_INDEX", NO_VALUE) ?: NO_VALUE
            page = pageIndex
            (arguments?.getSerializable("KEY_INTENT_CONTENT_URL_DETAIL")).let { it }?.let {
                // The cast assumes that any serialized value stored under this key is a
                // ContentDetail.
                updateData(it as ContentDetail)
            }
        }
        // The lambdas handle image clicks, category navigation, the image pager, author clicks,
        // answer rows and scrolling, and this fragment is passed twice, once as the link listener
        // and once as the widget callback.
        contentDetailAdapter = ActionHolder(
            this,
            mediaClickHandler,
            likeActionHandler,
            imagePagerLauncher,
            ::openAuthorDetail,
            { pos ->
                viewModel.answers?.takeIf { it.isNotEmpty() }
                    ?.let { ContentAnswerInfoAdapter(viewModel.answers, 2) }
            },
            { pos -> binding!!.recyclerView.scrollToPosition(pos) },
            this
        )
        // Observed with the fragment as owner, so these observers stay registered across view
        // recreation until the fragment is destroyed.
        viewModel.navigationEvent.observe(
            this,
            Observer {
                it?.let { handleContentAction(it) }
            }
        )

        // ProgressObserver turns the percentage into a show or hide call.
        viewModel.progress.observe(
            this,
            ProgressObserver(this)
        )

        // Each ItemRangeChange is applied to the adapter through applyPageUpdate.
        viewModel.pageUpdates.observe(
            this,
            PageUpdateObserver(this)
        )

        viewModel.loadingState.observe(
            this,
            BaseRenewContentTokenViewModel()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            ContentDetailPageBinding.inflate(inflater, container, false)
        return binding?.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The listeners are fields that outlive the view, so they are detached from the old
        // RecyclerView before the binding is dropped.
        binding!!.recyclerView.removeOnScrollListener(contentPagingCallback)
        binding!!.recyclerView.removeOnScrollListener(toolbarScrollListener)
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            // Uses the view lifecycle so data-bound LiveData stops updating once the view is
            // destroyed.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@ContentDetailPageFragment.viewModel
            recyclerView.addItemDecoration(ContentItemDecoration())
            recyclerView.addOnScrollListener(contentPagingCallback)
            recyclerView.addOnScrollListener(toolbarScrollListener)
            recyclerView.adapter = this@ContentDetailPageFragment.contentDetailAdapter
            // Starts the first page load; the paging listener asks for later pages by calling the
            // same method.
            this@ContentDetailPageFragment.viewModel.loadContentDetail()
            toolbar.apply {
                // The like icon starts from whether this page id is in the shared likedIds set;
                // refreshLikeState reads the same set again later.
                setLiked(ContentRecordMapper.likedIds.contains(this@ContentDetailPageFragment.viewModel.page))
                setOnBackClickListener {
                    activity?.onBackPressed()
                }
                setOnShareClickListener {
                    app.viewmodel.widget.ContentViewModel.share(requireActivity(), this@ContentDetailPageFragment.viewModel.getContent(), app.analytics.ShowItemEvent.more, 1, showProgressAction, dismissProgressAction)
                }
                setOnLikeListener(object : CustomLikeButton.LikeListener {
                    override fun onLikeClick(likeButton: CustomLikeButton?) {
                        // A user without stored user data gets the button forced back to unliked
                        // and the login popup instead of a like change.
                        if (requireContext().hasUserData().not()) {
                            likeButton?.setLiked(false)
                            val intent1 = Intent(
                                activity,
                                LoginPopupActivity::class.java
                            )
                            startActivity(intent1)
                        } else
                            this@ContentDetailPageFragment.viewModel.toggleLike(
                                this@ContentDetailPageFragment.viewModel.getContent()
                            )
                    }

                    // Unlike follows the same rule as like, and both branches call toggleLike,
                    // which flips the current state.
                    override fun onUnlikeClick(likeButton: CustomLikeButton?) {
                        if (requireContext().hasUserData().not()) {
                            likeButton?.setLiked(false)
                            val intent1 = Intent(
                                activity,
                                LoginPopupActivity::class.java
                            )
                            startActivity(intent1)
                        } else
                            this@ContentDetailPageFragment.viewModel.toggleLike(
                                this@ContentDetailPageFragment.viewModel.getContent()
                            )
                    }
                })
            }
        }
    }

    private val contentPagingCallback = object : PaginationScrollListener() {
        // Stops the listener from asking for another page while a load is still in progress.
        override fun isLoading(): Boolean = viewModel.isLoading
        override fun isLastPage(): Boolean = viewModel.isFirstPage()
        // Returns null when there is no binding or no layout manager, so the listener gets nothing
        // to measure against.
        override fun getLayoutManager(): LinearLayoutManager? =
            if (binding?.recyclerView?.layoutManager != null)
        binding?.recyclerView?.layoutManager as LinearLayoutManager
        else null

        override fun loadNextPage() {
            viewModel.loadContentDetail()
        }
        override fun onScrollingChanged(scrolling: Boolean) {
            isScrolling = scrolling
        }
    }

    /**
     * Finds the image URL of the clicked row by its section type and opens the full image list at
     * that image.
     */
    private val mediaClickHandler: (position: Int) -> Unit = rr@ { position ->
        val viewModel = viewModel
        val item = viewModel.items[position]
        // Only the four listed section types give a URL; for any other type it is null and the
        // click does nothing.
        var url = when (true) {
            (item.type == SectionType.IMAGE) -> (item.value as ContentAppDescription).imageurl
            (item.type == SectionType.PHOTO_GALLERY) -> (item.value as ContentRecords).media?.mediaPath
            (item.type == SectionType.CONTENT_HEADER) -> (item.value as ContentAuthorInfoAdapter).mediaInfo?.mediaPath
            (item.type == SectionType.CONTENT_TOP_IMAGE_VIEW) -> viewModel.defaultReviewImage
            else -> null
        }
        if (url.isNullOrEmpty()) return@rr else {
            // position of the clicked image among all image urls of the page
            var index = 0
            for (urlItem in viewModel.imageUrls) {
                // Matches by suffix. For example, with imageUrls a/x.jpg and a/y.jpg and a clicked
                // y.jpg, the loop stops at index 1; if nothing matches, index ends equal to the
                // list size.
                if (urlItem.endsWith(url!!)) {
                    break
                }
                index++
            }
            OpenImagesAction(this).invoke(viewModel.imageUrls, index)
        }
    }

    /**
     * Builds the pager's image list from the records' media paths and opens it at the given
     * position.
     */
    private val imagePagerLauncher: (Int, List<ContentRecords>) -> Unit =
        rr@ { position, listOfItems ->
            val images = ArrayList<String>()
            // Records without a media path add nothing, so the list can be shorter than
            // listOfItems.
            listOfItems.forEach { records ->
                records.media?.mediaPath?.let {
                    // Paths that already start with http are used as they are, and any other path
                    // gets the image host put in front of it.
                    val url = if (it.startsWith("http")) it else "https://img.newsportal.example$it"
                    images.add(url)
                }
            }
            val intent = Intent(activity, ImagePagerActivity::class.java).apply {
                putStringArrayListExtra("images", images)
                putExtra("currentPosition", position)
            }
            activity?.startActivity(intent)
        }

    /**
     * Navigates to a category detail page from a seo string and an id.
     */
    private val likeActionHandler: (seo: String, id: Int?) -> Unit =
        rr@ { seo, id ->
            if (!isNotBlank(seo) || id == null) return@rr else
                id.let {
                    findNavController().navigate(
                        CategoryDirections.toCategoryDetail(
                            it,
                            seo
                        )
                    )
                }
        }



    /**
     * contentAdapter and its authorInfo must be non-null, since the !! calls throw otherwise; with
     * no authors nothing happens.
     */
    private fun openAuthorDetail(contentAdapter: ContentDetailTitle?) {
        when (true) {
            (contentAdapter!!.authorInfo!!.size > 1) -> {
                // The same pixel size is used for the width and height in the image query and for
                // loadImage.
                val imageSize = dpToPx(36f)
                val url =
                    "w=${imageSize}&h=${imageSize}&cc=1&q=100"
                val dialog = BottomSheetDialog(activity as AppCompatActivity)
                val inflater =
                    LayoutInflater.from(context).inflate(R.layout.story_dialog_multiple_author, null, false)
                val authorLayout = inflater.findViewById<LinearLayout>(R.id.parent_layout)!!
                authorLayout.setBackgroundResource(R.drawable.rounded_corner_white_fill)
                contentAdapter.authorInfo!!.forEach { item ->
                    val parentLayout = LinearLayout(context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        orientation = LinearLayout.HORIZONTAL
                        // Spacing scales with ScreenMetrics scale, so a scale of 3 gives a top
                        // padding of 60 px and a 90 px square image.
                        val padding = ScreenMetricsHolder.get().scale * 20
                        setPadding(
                            0, padding, 0, 0
                        )
                    }
                    val authorImageView = CircleImageView(context as ViewComponentManager.FragmentContextWrapper).apply {
                        val authorImageHeightWidth = ScreenMetricsHolder.get().scale * 30
                        layoutParams = LinearLayout.LayoutParams(
                            authorImageHeightWidth,
                            authorImageHeightWidth
                        )
                    }
                    val authorName = TextView(context).apply {
                        val padding = ScreenMetricsHolder.get().scale * 10
                        setPadding(
                            padding,
                            0,
                            padding,
                            0
                        )
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            ScreenMetricsHolder.get().scale * 30
                        )
                        gravity = Gravity.CENTER_VERTICAL
                    }
                    // The image is requested only when the author has a media path; otherwise
                    // loadImage is not called.
                    item.mediaInfo?.mediaPath?.let {
                        authorImageView.loadImage(
                            ImageUrlBuilder.build(
                                "https://images.example", item.mediaInfo?.mediaPath,
                                url
                            ), imageSize,
                            imageSize, drawableResId = R.drawable.default_user_pic
                        )
                    }

                    item.contentAuthor?.takeIf { item.contentAuthor != null }
                        ?.let { authorName.text = it.name }
                    authorName.setTextColor(getColorCompat(R.color.dark_black))
                    parentLayout.addView(authorImageView)
                    parentLayout.addView(authorName)
                    // The row carries its author as its tag, and AuthorInfoClickListener gets the
                    // author, this fragment and the dialog so it can close the sheet after
                    // handling the click.
                    parentLayout.tag = item
                    parentLayout.id = R.id.author_layout
                    parentLayout.setOnClickListener(AuthorInfoClickListener(item, this, dialog))
                    authorLayout.addView(parentLayout)
                }
                val closePopup = inflater.findViewById<View>(R.id.close_popup) as ImageView
                closePopup.setOnClickListener({ dialog.dismiss() })
                // Tapping the close icon, the overlay or outside the sheet all dismiss it.
                inflater.findViewById<View>(R.id.background_overlay)!!.setOnClickListener { dialog.dismiss() }
                dialog.setCanceledOnTouchOutside(true)
                dialog.addContentView(
                    inflater, LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                )
                dialog.show()
            }
            (contentAdapter.authorInfo!!.size == 1) -> {
                // With exactly one author, navigation happens only if that author has a
                // contentAuthor, whose id must be non-null.
                contentAdapter.authorInfo?.get(0)?.takeIf { it.contentAuthor != null }?.let {
                    val action =
                        AuthorDirections.toAuthorDetail(it.contentAuthor!!.id!!, it.contentAuthor)
                    findNavController().navigate(action)
                }
            }
            else -> {}
        }
    }


    /**
     * Makes the toolbar see-through while the story's top image row is still mostly on screen.
     */
    private val toolbarScrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerview: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerview, dx, dy)
                val layoutManager = recyclerview.layoutManager as? LinearLayoutManager
                layoutManager?.let {
                    layoutManager.findViewByPosition(0)?.let { view ->
                        if (isNotBlank(viewModel.defaultReviewImage) && layoutManager.findFirstVisibleItemPosition() == 0 &&
                            (view.y + view.height.toFloat()) > dpValue(90)
                        ) {
                            binding!!.toolbar.setTransparentToolbar(true)
                        } else
                            binding!!.toolbar.setTransparentToolbar(
                                false
                            )
                    }
                }
            }
        }

    /**
     * Does nothing for a null or blank link.
     */
    override fun onLinkClicked(url: Uri?) {
        url?.toString().let { link ->
            if (link?.isNotBlank() == true) {
                when (true) {
                    (link.startsWith("https://www.newsportal.example/")) -> {
                        viewModel.loadUrl(link)
                    }
                    else -> findNavController().navigate(
                        ActionGlobalAdvancedWebViewFragment(link).apply {
                            hideCopyButton()
                        }
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Stands for an int argument that is absent; ids of 0 or below count as no content id.
         */
        const val NO_VALUE = 0

        /** The same zero under the name the author sheet reads it by. */
        const val DEFAULT_INDEX = NO_VALUE
    }

    /**
     * Needs a live view, since it reads the binding with !!.
     */
    fun refreshLikeState() {
        binding!!.toolbar.setLiked(ContentRecordMapper.likedIds.contains(viewModel.page))
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the fragment becomes visible, so the view model can check whether it
        // needs to refresh.
        viewModel.checkRefresh()
    }

    /**
     * Opens the video screen only while an activity is attached and the item is non-null, passing
     * the item's content id.
     */
    override fun onVideoClick(playItem: ContentVideo_Records?) {
        activity?.let {
            playItem?.let {
                Intent(activity, ContentVideoActivity::class.java).apply {
                    putExtra("KEY_INTENT_CONTENT_ID", playItem.contentId)
                }.also {
                    activity?.startActivity(it)
                }
            }
        }
    }

    override fun onHeaderClick() {
    }

    override fun onSeeAllClick() {
    }

    override fun onMoreClick() {
    }

    /**
     * Retry opens the latest-videos destination with an empty bundle.
     */
    override fun onRetryClick() {
        val bundleOf_2 = Bundle()
        findNavController().navigate(
            R.id.action_global_latestVideosFragment, bundleOf_2
        )
    }

    override fun onRecordBookmark(saveData: ContentVideoRecords) {
        // Without stored user data the login popup opens and nothing is bookmarked.
        if (!hasContentUserData(getPrefHelper())) startActivity(Intent(activity, LoginPopupActivity::class.java)) else viewModel.addToBookMark(saveData)
    }

}

/** Applies the story page's row changes (ContentDetailPageViewModel.pageUpdates) to its list. */
class PageUpdateObserver(private val fragment: ContentDetailPageFragment) : Observer<adapter.ItemRangeChange> {
    /**
     * Each change is forwarded as it arrives.
     */
    override fun onChanged(value: adapter.ItemRangeChange) {
        fragment.applyPageUpdate(value)
    }
}

/** Shows the page's loading progress (a percentage) while it is between 0 and 100. */
class ProgressObserver(private val fragment: ContentDetailPageFragment) : Observer<Int> {
    override fun onChanged(value: Int) {
        // Only values from 1 to 99 show the loader. For example, 0 and 100 both hide it.
        fragment.displayLoadingProgress(value in 1..99)
    }
}

/** Notes in the log when the story page's first rows have loaded (ContentDetailPageViewModel.loadingState). */
class BaseRenewContentTokenViewModel : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // Logs only the flag's value and has no effect on the UI.
        logging.Logger2.log("ContentDetailPage", "loaded: $value")
    }
}
