/*
 * Shows the sign-up screen from fragment_signup, bound to a RegisterViewModel that is handed to
 * the base fragment before observeViewModel runs. Results on isRegistered go to a ResultHandler,
 * and a true refreshing value pops the screen through the activity's back dispatcher. The binding
 * exists only between onCreateView and onDestroyView, so any binding!! use must stay within that
 * window.
 */
package indiatimes.android.view.fragment.login

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import com.ixvevel.indiatimes.R
import app.databinding.RegisterBinding
import app.store.ResultHandler
import indiatimes.android.view.fragment.BaseFragment
import indiatimes.android.viewModel.login.RegisterViewModel

class SignUpWithEmailFragment : BaseFragment() {

    val viewModel: RegisterViewModel by viewModels()
    private var binding: RegisterBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseViewModel(viewModel)
        observeViewModel()
        viewModel.isRegistered.observe(this, ResultHandler(this, 0))
        // The back icon of the screen posts refreshing = true: the screen is left.
        viewModel.refreshing.observe(this) { if (it == true) requireActivity().onBackPressedDispatcher.onBackPressed() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.fragment_signup,
            container,
            false,
            null,
        ) as RegisterBinding

        // Lets the layout observe LiveData from the view model for as long as this fragment's view lives.
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.viewModel = viewModel

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LinkMovementMethod makes link spans in the label's text respond to taps; without it they
        // show but do nothing.
        binding!!.firstLabel.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment, which can outlive its view, from holding
        // the destroyed view tree.
        binding = null
    }
}
