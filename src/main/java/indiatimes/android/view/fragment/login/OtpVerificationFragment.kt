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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseViewModel(viewModel)
        observeViewModel()
        // The "identifier" argument is passed through as the otp value; null when absent.
        viewModel.otp = this.arguments?.getString("identifier")
        viewModel.events.observe(this, ResultHandler(this, 5))
        viewModel.isVerified.observe(this, VerifiedObserver(this, 8))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentOtpVerificationBinding>(inflater, R.layout.fragment_otp_verification, container, false)
        this.binding = binding
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        return binding.root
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
