/*
 * Provides a shared fragment base that routes view model updates to overridable hooks and shows a
 * custom snack bar by inserting it into the fragment's root view. While the fragment is started, a
 * connectivity receiver shows a no-internet bar or removes it. onAttach requires the host to be a
 * BaseActivity and takes the preference store from it. setBaseViewModel must run before
 * observeViewModel, because the view model field is lateinit. Progress actions are forwarded to
 * the host activity, and Glide's memory cache is cleared at creation when the heap is at least
 * half allocated.
 */
package indiatimes.android.view.fragment

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.ixvevel.indiatimes.R
import app.content.BaseActivity
import indiatimes.android.view.customViews.SnakBarCustomView
import indiatimes.android.view.fragment.callback.FragmentCommunicationCallback
import java.lang.ref.WeakReference
import app.localstore.KeywordPrefStore2
import logging.Logger2
import app.viewmodel.widget.ContentViewModel

/**
 * Subclasses inherit the snack bar, connectivity and Glide handling; onStop is final, so the
 * receiver is always unregistered when the fragment stops.
 */
open class BaseFragment : Hilt_BaseFragment() {

    companion object {
        /**
         * Zero means "not set": showSnackBar applies a background or text colour only when the
         * value is above zero, and the Java helper always passes this value for the text colour.
         */
        const val DEFAULT_VALUE = 0

        /**
         * showSnackBar for Java callers that pass Kotlin's default-argument mask: bit 2 leaves the
         * close text out, bit 4 the background, bit 16 the auto-dismiss.
         */
        @JvmStatic
        fun showSnackbar(
            fragment: BaseFragment, message: String, closeButtonText: String?, bgColor: Int,
            autoDismiss: Boolean, mask: Int
        ) = fragment.showSnackBar(
            message,
            if (mask and 2 != 0) null else closeButtonText,
            if (mask and 4 != 0) DEFAULT_VALUE else bgColor,
            DEFAULT_VALUE,
            if (mask and 16 != 0) false else autoDismiss
        )
    }

    /**
     * This throws UninitializedPropertyAccessException if called before onAttach has assigned the
     * store.
     */
    fun getPrefHelper(): KeywordPrefStore2 {
        return prefHelper
    }

    /**
     * This is a weak reference, so the fragment does not keep the host activity reachable;
     * onAttach sets it only when the host implements the callback, and onDestroy clears it.
     */
    var callbackRef: WeakReference<FragmentCommunicationCallback>? = null
    internal lateinit var baseViewModel: ContentViewModel
    private lateinit var prefHelper: KeywordPrefStore2
    lateinit var glide: RequestManager

    private var snackBarView: SnakBarCustomView? = null
    private val connectivityReceiver = ConnectivityReceiver()

    /**
     * The launcher is registered in a field initializer, so registration happens at construction,
     * before the fragment is created, as the Activity Result API requires.
     */
    @JvmField
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

            // Only RESULT_OK triggers the hook; cancelled or other result codes are ignored.
            if (it.resultCode == Activity.RESULT_OK) {
                handleSuccessfulAuthentication()
            }

        }

    /**
     * The fragment itself is the lifecycle owner, so both observers stay registered across view
     * recreation until the fragment is destroyed.
     */
    fun observeViewModel() {
        baseViewModel.refreshing.observe(this) { progress ->
            displayLoadingProgress(progress)
        }

        baseViewModel.state.observe(this) { toast ->

            if (toast != null) {
                // The message is picked in order: the text if non-null, else the string resource
                // if non-zero, else an empty string. For example, a null message with messageRes 0
                // calls displayToast("").
                displayToast(toast.message ?: if (toast.messageRes != 0) getString(toast.messageRes) else "")
            }
        }
    }

    open fun displayToast(message: String) {}

    open fun handleSuccessfulAuthentication() {}

    fun showSnackBar(
        message: String, closeButtonText: String? = null,
        bgColor: Int = DEFAULT_VALUE, textColor: Int = DEFAULT_VALUE,
        autoDismiss: Boolean = false, closeIfChildAvailable: Boolean = false
    ) {
        // Without a view there is no parent to attach to. The closeIfChildAvailable flag makes
        // nested fragments skip the bar, so only the top-level fragment shows it.
        val parent = view ?: return
        if (closeIfChildAvailable && parentFragment != null) return
        // Any earlier bar is removed first, so at most one bar is attached by this fragment.
        dismissSnackBar()
        snackBarView =
            LayoutInflater.from(context).inflate(R.layout.inflate_snackbar, parent as ViewGroup, false)
                    as SnakBarCustomView
        val textView = snackBarView!!.findViewById<TextView>(R.id.tv_text)!!
        val closeView = snackBarView!!.findViewById<TextView>(R.id.tv_close)!!
        textView.text = message
        closeView.text = closeButtonText
        // bgColor is applied as a drawable or colour resource id, while textColor goes to
        // setTextColor as a colour value.
        if (bgColor > 0) {
            snackBarView!!.setBackgroundResource(bgColor)
        }
        if (textColor > 0) {
            textView.setTextColor(textColor)
            closeView.setTextColor(textColor)
        }
        closeView.setOnClickListener { dismissSnackBar() }
        // NestedScrollView and ScrollView extend FrameLayout, so they must be matched before the
        // FrameLayout branch. For these parents, and for unknown ones, the inflated bar is never
        // added.
        when (parent) {
            is NestedScrollView, is ScrollView, is RecyclerView -> return
            is RelativeLayout -> {
                parent.addView(snackBarView)
                val layoutParams = snackBarView!!.layoutParams as RelativeLayout.LayoutParams
                layoutParams.width = MATCH_PARENT
                layoutParams.height = WRAP_CONTENT
                // Without autoDismiss the bar stays until its close view is tapped or
                // dismissSnackBar runs. With autoDismiss, execution falls through to
                // dismissAfterDelay.
                if (!autoDismiss) return
            }
            is LinearLayout -> {
                // Index 1 places the bar right after the layout's first child rather than at the
                // end.
                parent.addView(snackBarView, 1)
                val layoutParams = snackBarView!!.layoutParams as LinearLayout.LayoutParams
                layoutParams.width = MATCH_PARENT
                layoutParams.height = WRAP_CONTENT
                if (!autoDismiss) return
            }
            is CoordinatorLayout -> {
                parent.addView(snackBarView)
                val layoutParams = snackBarView!!.layoutParams as CoordinatorLayout.LayoutParams
                layoutParams.width = MATCH_PARENT
                layoutParams.height = WRAP_CONTENT
                if (!autoDismiss) return
            }
            is FrameLayout -> {
                parent.addView(snackBarView)
                val layoutParams = snackBarView!!.layoutParams as FrameLayout.LayoutParams
                layoutParams.width = MATCH_PARENT
                layoutParams.height = WRAP_CONTENT
                if (!autoDismiss) return
            }
            is ConstraintLayout -> {
                parent.addView(snackBarView)
                val layoutParams = snackBarView!!.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.width = MATCH_PARENT
                layoutParams.height = WRAP_CONTENT
                // ConstraintSet connects views by id, so an inflated bar with no id needs a
                // generated one before it can be constrained.
                snackBarView!!.id = View.generateViewId()
                val constraintSet = ConstraintSet()
                constraintSet.clone(parent)
                // Pin the snack bar to the top of the parent
                constraintSet.connect(
                    snackBarView!!.id, ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID, ConstraintSet.TOP
                )
                constraintSet.applyTo(parent)
                if (!autoDismiss) return
            }
            else -> return
        }
        // This is reached only after the bar was added to a supported parent with autoDismiss
        // true.
        snackBarView!!.dismissAfterDelay()
    }

    /**
     * The bar is removed from the root view using the same parent types as showSnackBar. The
     * reference is kept, and only onDestroyView clears it.
     */
    fun dismissSnackBar() {
        snackBarView ?: return
        when (val parent = view) {
            is RelativeLayout -> parent.removeView(snackBarView)
            is LinearLayout -> parent.removeView(snackBarView)
            is CoordinatorLayout -> parent.removeView(snackBarView)
            is FrameLayout -> parent.removeView(snackBarView)
            is ConstraintLayout -> parent.removeView(snackBarView)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Glide.with(this) ties image requests to this fragment's lifecycle.
        glide = com.bumptech.glide.Glide.with(this)

        val maxMemory: Long = Runtime.getRuntime().maxMemory()
        val totalMemory: Long = Runtime.getRuntime().totalMemory()
        // totalMemory is the heap the runtime currently holds, not live objects. For example, max
        // 512 MB and total 256 MB gives 100 × (1 − 0.5) = 50, which triggers clearing.
        val percentAvailable = 100f * (1f - totalMemory.toFloat() / maxMemory)

        Logger2.log("memtrace", "available: $maxMemory")
        Logger2.log("memtrace", "used: $totalMemory")
        Logger2.log("memtrace", "percentAvailable: $percentAvailable")

        // At least half of the heap is taken: release Glide resources
        if (percentAvailable <= 50f) {
            Logger2.log("memtrace", "handle low memory")

            // Glide.get returns the process-wide Glide instance, so each call clears that
            // instance's memory cache.
            com.bumptech.glide.Glide.get(requireContext()).clearMemory()
            com.bumptech.glide.Glide.get(requireActivity()).clearMemory()
            com.bumptech.glide.Glide.get(requireContext().applicationContext).clearMemory()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        glide.onStart()
        // This registration pairs with the unregister in onStop, so the receiver is active only
        // while the fragment is started.
        context?.registerReceiver(connectivityReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
    }

    final override fun onStop() {
        super.onStop()
        glide.onStop()
        context?.unregisterReceiver(connectivityReceiver)
    }

    override fun onDestroyView() {
        // Dropping the reference keeps the inflated bar from outliving the destroyed view
        // hierarchy.
        snackBarView = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        this.callbackRef = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not a BaseActivity makes this cast throw a ClassCastException.
        val baseActivity = getActivity() as BaseActivity
        this.prefHelper = baseActivity.getPrefHelper()
        val activity = getActivity() as BaseActivity
        activity.connectivityManager
        if (getActivity() is FragmentCommunicationCallback) {
            callbackRef = WeakReference((getActivity() as FragmentCommunicationCallback?)!!)
        }
    }

    fun setBaseViewModel(viewModel: ContentViewModel) {
        this.baseViewModel = viewModel
    }

    open fun displayLoadingProgress(progress: Boolean) {}

    fun notifyCallbackAttached(fragment: BaseFragment?) {
        // This does nothing when the host did not implement the callback or has already been
        // collected.
        callbackRef?.get()?.onFragmentAttached(fragment, true)
    }

    /**
     * The activity is looked up on each call. requireActivity throws if the fragment is detached,
     * and nothing happens if the host is not a BaseActivity or its action is null.
     */
    val showProgressAction: () -> Unit = {
        (requireActivity() as? BaseActivity)?.showProgressAction?.invoke()
    }
    val dismissProgressAction: () -> Unit = {
        (requireActivity() as? BaseActivity)?.dismissProgressAction?.invoke()
    }

    /** The show and dismiss progress actions under the names the Java fragments pass them by. */
    @JvmField
    val activityCallbackI: () -> Unit = { showProgressAction() }

    @JvmField
    val activityCallbackJ: () -> Unit = { dismissProgressAction() }

    /**
     * The receiver is an inner class so it can reach the fragment's context and its snack bar
     * methods.
     */
    inner class ConnectivityReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent) {
            if (intent.action.equals(
                    "android.net.conn.CONNECTIVITY_CHANGE",
                    false
                )
            ) {
                val cm = this@BaseFragment.context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetworkInfo = cm.activeNetworkInfo
                // A connected or connecting network removes the bar. Otherwise a bar with no close
                // text and no auto-dismiss is shown, and it stays until a later connected
                // broadcast or a tap on its close view.
                if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting) {
                    dismissSnackBar()
                } else {
                    showSnackBar(getString(R.string.no_internet_connection), closeIfChildAvailable = true)
                }
            }
        }
    }

}
