package indiatimes.android.view.fragment.login

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import callbacks.ViewObserver
import com.google.android.exoplayer2.offline.g
import com.ixvevel.indiatimes.R
import databinding.FragmentLoginWithEmailBinding
import handlers.LoadingObserver
import indiatimes.android.view.fragment.BaseFragment
import indiatimes.android.viewModel.login.LoginWithEmailViewModel

class LoginWithEmailFragment : BaseFragment(){

    companion object {
        const val DEFAULT_VALUE5: Int = 0
    }

    /**
     * Valid only while the view exists; any use outside that window throws on the non-null
     * assertions.
     */
    private var binding: FragmentLoginWithEmailBinding? = null

    private val viewModel: LoginWithEmailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseViewModel(viewModel)
        observeViewModel()
        viewModel.events.observe(this, ViewObserver(this, 5))
        // Status codes, events and loading state are observed against the fragment lifecycle, not
        // the view's, so they attach once per instance.
        viewModel.statusCode.observe(this, g(this, 5))
        viewModel.loading.observe(this, LoadingObserver(this, 5))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<FragmentLoginWithEmailBinding>(inflater, R.layout.fragment_login_with_email, container, false)
        binding!!.lifecycleOwner = this
        binding!!.viewModel = viewModel
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adds the underline flag while keeping the paint flags already set on the terms text.
        binding!!.termsText.paintFlags = binding!!.termsText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    /**
     * Releases the binding so the destroyed view can be collected while the fragment stays in the
     * back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
