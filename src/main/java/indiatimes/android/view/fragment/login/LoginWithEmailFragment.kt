package indiatimes.android.view.fragment.login

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.store.ResultHandler as ViewObserver
import indiatimes.android.view.fragment.login.SignUpClickObserver as g
import com.ixvevel.indiatimes.R
import app.databinding.LoginWithEmailBinding as FragmentLoginWithEmailBinding
import app.store.ActionListener as LoadingObserver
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
        // Signed in to the content server (ValidateUserCoroutine): the screen closes with RESULT_OK.
        viewModel.loginStatus.observe(this, LoadingObserver(this, 5))
        // The back icon of the screen posts refreshing = true: the screen is left.
        viewModel.refreshing.observe(this) { if (it == true) requireActivity().onBackPressedDispatcher.onBackPressed() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<FragmentLoginWithEmailBinding>(inflater, R.layout.fragment_login_with_email, container, false)
        binding!!.lifecycleOwner = viewLifecycleOwner
        binding!!.viewModel = viewModel
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adds the underline flag while keeping the paint flags already set on the terms text.
        binding!!.termsText.paintFlags = binding!!.termsText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // "Forgot password?" puts the forgot-password screen in place of this one, in the same
        // container, with the e-mail typed so far under "identifier" and a way back.
        requireView().findViewById<View>(R.id.tv_forgot_password)?.setOnClickListener {
            val next = ForgotPasswordlFragment()
            next.arguments = Bundle().apply { putString("identifier", viewModel.emailInput.value) }
            parentFragmentManager.beginTransaction().replace((requireView().parent as View).id, next).addToBackStack(null).commit()
        }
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

/**
 * The e-mail login screen's observer of its view model's status code: code 1 (the sign-up link was
 * tapped) puts the sign-up screen in place of the login screen, in the same container, with a way
 * back to it. Other codes change nothing.
 */
class SignUpClickObserver(private val target: Any, private val kind: Int) : Observer<Int?> {
    override fun onChanged(value: Int?) {
        val fragment = target as LoginWithEmailFragment
        val container = fragment.view?.parent as? View ?: return
        if (value != 1) return
        fragment.parentFragmentManager.beginTransaction()
            .replace(container.id, SignUpWithEmailFragment())
            .addToBackStack(null)
            .commit()
    }
}
