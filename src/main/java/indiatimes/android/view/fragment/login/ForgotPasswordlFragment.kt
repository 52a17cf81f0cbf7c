/*
 * Runs the forgot-password screen, whose layout binds straight to ForgotPasswordViewModel.
 * onCreate puts the "identifier" argument into the view model's message and registers observers.
 * When otpSent emits an address, the fragment swaps itself for PasswordVerificationFragment in the
 * same container, passing the address on, with a back-stack entry.
 */
package indiatimes.android.view.fragment.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.ixvevel.indiatimes.R
import app.databinding.ForgotPasswordBinding as FragmentForgotPasswordBinding
import indiatimes.android.view.fragment.BaseFragment
import indiatimes.android.viewModel.login.ForgotPasswordViewModel
import app.store.ResultHandler

class ForgotPasswordlFragment : BaseFragment() {

    companion object {
        const val DEFAULT_VALUE4: Int = 0
    }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentForgotPasswordBinding? = null

    private val viewModel: ForgotPasswordViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseViewModel(viewModel)
        observeViewModel()
        (viewModel.message).value = this.arguments?.getString("identifier")
        // These observers use the fragment itself as owner, so they survive view recreation and
        // stop only when the fragment is destroyed.
        viewModel.events.observe(this, ResultHandler(this, 5))
        // The back icon of the screen posts refreshing = true: the screen is left.
        viewModel.refreshing.observe(this) { if (it == true) requireActivity().onBackPressedDispatcher.onBackPressed() }
        // A sent code leads on to the new-password screen, which gets the e-mail address under
        // "identifier".
        viewModel.otpSent.observe(this) { email ->
            val container = view?.parent as? View ?: return@observe
            val next = PasswordVerificationFragment()
            next.arguments = Bundle().apply { putString("identifier", email) }
            // A null view makes the observer return before this step.
            parentFragmentManager.beginTransaction().replace(container.id, next).addToBackStack(null).commit()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<FragmentForgotPasswordBinding>(inflater, R.layout.fragment_forgot_password, container, false)
        // Ties the layout's LiveData bindings to the view lifecycle, so they stop updating once
        // the view is destroyed.
        binding!!.lifecycleOwner = viewLifecycleOwner
        binding!!.viewModel = viewModel
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

}
