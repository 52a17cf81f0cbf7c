/*
 * Shows one URL inside a custom WebView with a toolbar holding the page title, a back button and
 * an optional copy-link action. onCreate reads the URL and title from saved state or fragment
 * arguments and wires the injected view model's navigation events. onViewCreated configures the
 * WebView and loads the URL. onDestroyView tears the WebView down, and the pause and resume
 * callbacks are forwarded to it.
 */
package indiatimes.android.view.fragment

import androidx.navigation.findNavController
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import app.util.ui.fixChromeUserAgent
import app.ui.listeners.AdvancedWebChromeClient
import app.ui.listeners.AdvancedWebViewClient
import indiatimes.android.application.IndiaTimesApplication
import indiatimes.android.view.customViews.IndiatimesAdvancedWebView
import indiatimes.android.viewModel.profile.WebViewViewModel
import javax.inject.Inject
import app.databinding.FragmentAdvancedWebViewBinding

open class AdvancedWebViewFragment : Hilt_AdvancedWebViewFragment(),IndiatimesAdvancedWebView.Callback{

    /**
     * Set whenever onCreate finds a bundle, which hides the copy action; it stays false only when
     * there is neither saved state nor arguments.
     */
    private var copyLinkHidden = false
    private var url:String? = null
    private var title:String? = null
    @Inject
    @JvmField
    var viewModel: WebViewViewModel? = null
    private var _binding: FragmentAdvancedWebViewBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state takes priority over arguments, so a recreated fragment reloads the URL it
        // stored in onSaveInstanceState rather than the original argument.
        val safeArgs = savedInstanceState ?: this.arguments
        safeArgs?.run {
            url = this.getString("key_url","")
            title=this.getString("key_title","")
            copyLinkHidden = true
        }

        // Throws if the view model was not injected before onCreate.
        baseViewModel = viewModel!!
        viewModel!!.let {
            // Observes with the fragment as lifecycle owner, so events are delivered only while
            // the fragment is at least started.
            it.navigationEvent.observe(this, Observer { event ->
                handleContentAction(event)
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding= FragmentAdvancedWebViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        val webView: IndiatimesAdvancedWebView = binding.webview
        // Wrapped because the parent may be absent or not a ViewGroup, and a failure here must not
        // skip destroy().
        try {
            (webView.parent as ViewGroup).removeView(webView)
        } catch (_: Exception) { /* ignore */
        }
        try {
            webView.removeAllViews()

        } catch (_: Exception) { /* ignore */
        }
        webView.destroy()
        // Make sure you remove the WebView from its parent view before doing anything.
        super.onDestroyView()
        // Cleared after super so the binding is not reused across view recreations.
        _binding = null
    }

    override fun onDestroy() {
        viewModel = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding){
            toolbarTitle.text=title
            toolbar.setBackgroundColor(Color.WHITE)

            if(!copyLinkHidden){
                tvCopy.setOnClickListener{
                    if (isAdded && context != null) {
                        val clipboardManager = context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                        val data = ClipData.newPlainText(title, url)
                        clipboardManager!!.setPrimaryClip(data)
                        Toast.makeText(IndiaTimesApplication.appContext(),"Link copied to clipboard",
                            Toast.LENGTH_SHORT).show()
                    }
                }
            }
            else {
                tvCopy.visibility = View.GONE
                }


            toolbar.setNavigationOnClickListener {

                    // The toolbar back button steps back through the WebView's own history first.
                    if(webview.canGoBack())
                        webview.goBack()
                    else{
                        // No web history left: navigate up in the navigation graph
                        view.findNavController().navigateUp()
                    }
                }

                // Registers this fragment as the WebView's callback, with the hosting activity
                // passed alongside it.
                webview.setListener(activity, this@AdvancedWebViewFragment)

                webview.setGeolocationEnabled(false)
                webview.setMixedContentAllowed(true)
                webview.setCookiesEnabled(true)
                webview.setThirdPartyCookiesEnabled(true)
                webview.fixChromeUserAgent()
                webview.addHttpHeader("X-Requested-With", "")
                // set listener of initial loading events
                webview.webViewClient = AdvancedWebViewClient(this@AdvancedWebViewFragment)
                webview.webChromeClient = AdvancedWebChromeClient(this@AdvancedWebViewFragment)

            // Loads whatever onCreate resolved, which is null if no bundle was available.
            webview.loadUrl(url)
        }


    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.let {
            // Restored by onCreate through the same keys.
            it.putString("key_url", url)
            it.putString("key_title", title)
        }
    }

    override fun onPause() {
        // The WebView is paused before the fragment pauses, and in onResume it resumes only after
        // the fragment has.
        binding.webview.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webview.onResume()
    }

}
