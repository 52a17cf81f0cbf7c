/*
 * Acts as a multi-purpose callback whose target object and kind code are fixed at construction.
 * apply ignores kind and reports per-transport counts of too-old events to a LogStore target. The
 * tab, extractor, DRM, ad-init and network-error methods each cast target to the type they need
 * and forward to it. onChanged uses kind 5 to turn an alert event into a toast, snackbar or dialog
 * on a fragment. Any other kind treats the value as a sign-up result and opens OTP verification.
 */
package app.store;

import app.ui.util.AlertHelper;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.BundledExtractorsAdapter;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ixvevel.indiatimes.R;

import in.slike.player.v3.player.CorePlayer;
import in.slike.player.v3core.IGenericListener;
import in.slike.player.v3core.Stream;
import in.slike.player.v3core.utils.SAException;

import indiatimes.android.application.IndiaTimesApplication;
import indiatimes.android.view.fragment.BaseFragment;
import indiatimes.android.view.fragment.login.OtpVerificationFragment;
import indiatimes.android.view.fragment.login.SignUpWithEmailFragment;
import indiatimes.android.viewModel.login.RegisterViewModel;

import app.util.ui.AlertEvent;

import enums.UnboxedEnums;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import tabs.BookmarkTab;
import android.view.View;
import kotlin.text.StringsKt;

public final class ResultHandler implements LogStore.TransactionTask, ProgressiveMediaExtractor.Factory, DrmSessionManagerProvider, IGenericListener, Response.ErrorListener, Observer, TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;
    public final Object target;

    @Override
    public final Object apply(Object obj) {
        // Expects rows of COUNT(*), transport_name, as produced by the query in
        // DeleteOldEventsTask; each row's count is recorded as dropped for being too old.
        LogStore store = (LogStore) this.target;
        Cursor cursor = (Cursor) obj;
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String transportName = cursor.getString(1);
            store.recordDroppedEvents(count, LogEventDropped.Reason.MESSAGE_TOO_OLD, transportName);
        }
        return null;
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        // Target is a BookmarkTab array indexed by tab position, so i must be within its bounds.
        tab.setText(((BookmarkTab[]) this.target)[i].title);
    }

    @Override // com.google.android.exoplayer2.source.ProgressiveMediaExtractor.Factory
    public final ProgressiveMediaExtractor createProgressiveMediaExtractor() {
        // Each call wraps the target extractors factory in a new adapter.
        return new BundledExtractorsAdapter((ExtractorsFactory) this.target);
    }

    @Override // com.google.android.exoplayer2.drm.DrmSessionManagerProvider
    public final DrmSessionManager get(MediaItem mediaItem) {
        // The same DRM session manager is returned for every media item; the item is not
        // consulted.
        return (DrmSessionManager) this.target;
    }

    @Override // in.slike.player.v3core.IGenericListener
    public final void onLoaded(Object obj, SAException sAException) {
        CorePlayer.handleInitAdResult((CorePlayer) this.target, obj, sAException);
    }

    @Override // network.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        // Forwards the network error to the stream helper, with target as the listener to notify.
        Stream.reportServerTimeError((IGenericListener) this.target, volleyError);
    }

    public ResultHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 5: {
                BaseFragment fragment = (BaseFragment) this.target;
                AlertEvent event = (AlertEvent) obj;
                // Nothing to show without a resource id or a non-blank message.
                if (event.messageRes == 0) {
                    String message = event.message;
                    if (message == null || StringsKt.isBlank(message)) {
                        return;
                    }
                }
                // Ordinal 0 shows a toast, 1 a plain snackbar, 2 a green snackbar with a close
                // action, 3 a close-action snackbar with colour 0, and any other ordinal an alert
                // dialog.
                int ordinal = UnboxedEnums.ordinal(event.type);
                if (ordinal != 0) {
                    String actionText;
                    int colorRes;
                    boolean showAction;
                    // Default-argument mask of the snackbar helper.
                    int mask;
                    String message;
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                // Dialog path: it prefers event.message, falls back to the
                                // resource string and returns early, so it never reaches the
                                // snackbar call.
                                FragmentActivity activity = fragment.getActivity();
                                String text = event.message;
                                if (text == null) {
                                    text = fragment.requireContext().getString(event.messageRes);
                                }
                                AlertHelper.showAlertDialogWithDefaults(activity, text, null, 28);
                                return;
                            }
                            message = event.message;
                            if (message == null) {
                                message = fragment.requireContext().getString(event.messageRes);
                            }
                            actionText = fragment.requireContext().getString(R.string.close);
                            colorRes = 0;
                        } else {
                            message = event.message;
                            if (message == null) {
                                message = fragment.requireContext().getString(event.messageRes);
                            }
                            actionText = fragment.requireContext().getString(R.string.close);
                            colorRes = R.color.green;
                        }
                        // Both close-action variants share these settings and differ only in
                        // colorRes.
                        showAction = true;
                        mask = 32;
                    } else {
                        message = event.message;
                        if (message == null) {
                            message = fragment.requireContext().getString(event.messageRes);
                        }
                        actionText = null;
                        colorRes = 0;
                        showAction = false;
                        mask = 62;
                    }
                    // message is non-null here: a null event.message means messageRes passed the
                    // guard above as non-zero, so the resource string was used instead.
                    fragment.showSnackBar(message, actionText, colorRes, BaseFragment.DEFAULT_VALUE, showAction, false);
                } else {
                    String message = event.message;
                    if (message == null) {
                        message = fragment.requireContext().getString(event.messageRes);
                    }
                    // The toast uses the application context; the fragment's context is needed
                    // only to look up the message.
                    Toast.makeText(IndiaTimesApplication.Companion.getAppContext(), message, Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                SignUpWithEmailFragment fragment = (SignUpWithEmailFragment) this.target;
                Boolean registered = (Boolean) obj;
                // Unboxing means a null observed value throws NullPointerException; false does
                // nothing.
                if (registered) {
                    Bundle bundle = new Bundle();
                    OtpVerificationFragment otpFragment = new OtpVerificationFragment();
                    // The email currently held in the view model is passed to the OTP screen under
                    // the key identifier.
                    bundle.putString("identifier", fragment.getViewModel().email.getValue());
                    otpFragment.setArguments(bundle);
                    // The sign-up view's parent is taken as the container, and the OTP screen
                    // replaces its content; adding to the back stack lets back return to sign-up.
                    fragment.getParentFragmentManager().beginTransaction().replace(((View) fragment.requireView().getParent()).getId(), otpFragment).addToBackStack(null).commit();
                }
                break;
            }
        }
    }
}
