package indiatimes.android.view.fragment.login

import app.store.ResultHandler
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.ixvevel.indiatimes.R
import app.login2.OtpCountDownTimer
import app.databinding.VerifyOtpBinding as FragmentOtpVerificationBinding
import indiatimes.android.view.fragment.BaseFragment
import indiatimes.android.viewModel.login.VerifyOtpViewModel
import `in`.slike.player.ui.audio.CallbackDispatcher as VerifiedObserver

class OtpVerificationFragment : BaseFragment() {

    companion object {
        const val DEFAULT_VALUE6: Int = 0
    }

    @JvmField var binding: FragmentOtpVerificationBinding? = null

    private val viewModel: VerifyOtpViewModel by viewModels()

    private var timer: OtpCountDownTimer? = null
    @JvmField var handler: Handler? = null
    /**
     * Seconds left on the countdown; stopTimer resets it to 10 so the next start begins from the
     * full count.
     */
    private var countdownSeconds = 10

    /** One second of the countdown (CountdownTick): the count goes down and the line shows it. */
    fun tick() {
        countdownSeconds--
        binding?.resendText?.text = "RESEND OTP IN $countdownSeconds SEC"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseViewModel(viewModel)
        observeViewModel()
        // The "identifier" argument is the e-mail address the code was sent to; null when absent.
        viewModel.email = this.arguments?.getString("identifier")
        viewModel.events.observe(this, ResultHandler(this, 5))
        viewModel.isVerified.observe(this, VerifiedObserver(this, 8))
        // Signed in to the content server too (ValidateUserCoroutine): the screens answer RESULT_OK
        // and the code is verified, which closes them.
        viewModel.loginStatus.observe(this) { if (it == true) { requireActivity().setResult(android.app.Activity.RESULT_OK); viewModel.isVerified.value = true } }
        // The back icon of the screen posts refreshing = true: the screen is left.
        viewModel.refreshing.observe(this) { if (it == true) requireActivity().onBackPressedDispatcher.onBackPressed() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentOtpVerificationBinding>(inflater, R.layout.fragment_otp_verification, container, false)
        this.binding = binding
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    // The code can be sent again only once the countdown has run out (OtpCountDownTimer.onFinish
    // shows the resend line again).
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stopTimer()
        handler = Handler(android.os.Looper.getMainLooper())
        binding?.timerText?.visibility = View.GONE
        binding?.resendText?.text = "RESEND OTP IN $countdownSeconds SEC"
        timer = OtpCountDownTimer(this).also { it.start() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer and handler are stopped before the binding is cleared, so no pending callback
        // runs after the view is gone.
        stopTimer()
        binding = null
    }

    fun stopTimer() {
        // A null token removes every pending callback and message on this handler.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        timer?.cancel()
        timer = null
        countdownSeconds = 10
    }
}

/**
 * One second of the resend countdown on the code screens, posted by OtpCountDownTimer (kind 9,
 * the sign-up code screen) and PasswordCountDownTimer (kind 5, the new-password screen).
 */
class CountdownTick(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 9) (target as OtpVerificationFragment).tick() else (target as PasswordVerificationFragment).tick()
    }
}
