package indiatimes.android.view.fragment.login

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import app.factory.ScreenEventLambda
import com.ixvevel.indiatimes.R
import app.databinding.PasswordVerificationBinding
import indiatimes.android.view.fragment.BaseFragment
import indiatimes.android.viewModel.login.PasswordVerificationViewModel

class PasswordVerificationFragment : BaseFragment() {

    companion object {
        // The state values the screen's observers (ObserverLambda, ScreenEventLambda) read before acting.
        const val DEFAULT_STATE: Int = 0
        const val STATE_IDLE: Int = 0
    }

    /**
     * Held only between onCreateView and onDestroyView; cleared there so the detached view
     * hierarchy is not kept alive by the fragment.
     */
    @JvmField var binding: PasswordVerificationBinding? = null

    /** ---- Timer ---- */
    @JvmField var timerHandler: Handler? = null
    @JvmField var countDownTimer: CountDownTimer? = null
    /**
     * Seconds shown at the start of a countdown; stopTimer resets it to this same value, so change
     * both together.
     */
    @JvmField var countdownSeconds = 10

    /** One second of the countdown (CountdownTick): the count goes down and the line shows it. */
    fun tick() {
        countdownSeconds--
        binding?.resendText?.text = "RESEND OTP IN $countdownSeconds SEC"
    }

    private val viewModel: PasswordVerificationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseViewModel(viewModel)
        observeViewModel()

        // Args
        viewModel.password = arguments?.getString("identifier")

        // UI states
        viewModel.retryCountView.observe(this) { }

        viewModel.isSuccessView.observe(this, ScreenEventLambda(this, 5))
        // The back icon of the screen posts refreshing = true: the screen is left.
        viewModel.refreshing.observe(this) { if (it == true) requireActivity().onBackPressedDispatcher.onBackPressed() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with a null binding component and cast to the generated type; the cast fails if
        // the layout's binding class changes.
        binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                R.layout.fragment_password_verification,
                container,
                false,
                null,
            ) as PasswordVerificationBinding
        // Ties LiveData bindings in the layout to this fragment's view lifecycle.
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.viewModel = viewModel
        return binding!!.root
    }



    override fun onDestroyView() {
        super.onDestroyView()
        // Timer stops before the binding is cleared, so no pending tick can touch a released view.
        stopTimer()
        binding = null
    }



    /**
     * Drops every pending handler message and the countdown, then restores the initial count;
     * calling it twice is harmless.
     */
    fun stopTimer() {
        timerHandler?.removeCallbacksAndMessages(null)
        timerHandler = null
        countDownTimer?.cancel()
        countDownTimer = null
        countdownSeconds = 10
    }
}
