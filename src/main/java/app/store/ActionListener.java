/*
 * Routes callbacks from LiveData observers and the player library to one target object, with the
 * kind code given at construction choosing the behaviour. onChanged treats kind 4 as an alert
 * event for the onboarding activity and every other kind as a login result for the email login
 * fragment. result and onLoaded ignore kind and forward to static player handlers, passing target
 * cast to the player type. Each branch casts target, so the caller must pair kind and target
 * correctly or a ClassCastException follows.
 */
package app.store;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.google.android.exoplayer2.decoder.OutputBuffer;
import com.google.android.exoplayer2.text.SimpleSubtitleDecoder;
import com.google.android.exoplayer2.text.SubtitleOutputBuffer;

import app.content.BaseActivity;
import app.util.ui.AlertEvent;

import in.slike.player.v3.SlikePlayer3;
import in.slike.player.v3.player.CorePlayer;
import in.slike.player.v3core.IGenericListener;
import in.slike.player.v3core.utils.SAException;

import indiatimes.android.view.activity.OnBoardWithLanguageSelectionActivity;
import indiatimes.android.view.fragment.login.LoginWithEmailFragment;

import kotlin.text.StringsKt;

public final class ActionListener implements CorePlayer.IPreparePlayer, IGenericListener, Observer {
    /**
     * Only 4 is singled out in onChanged; any other value takes the login-result path.
     */
    public final int kind;
    /**
     * Receiver for every callback; the type it must have depends on the callback used and, in
     * onChanged, on kind.
     */
    public final Object target;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 4: {
                BaseActivity activity = (OnBoardWithLanguageSelectionActivity) this.target;
                AlertEvent event = (AlertEvent) obj;
                // Nothing to show without a resource id or a non-blank message.
                if (event.messageRes == 0) {
                    String message = event.message;
                    if (message == null || StringsKt.isBlank(message)) {
                        return;
                    }
                }
                // An event with a non-zero messageRes reaches here even when its message is null.
                activity.showMessage(event);
                break;
            }
            default: {
                Fragment fragment = (LoginWithEmailFragment) this.target;
                Boolean loggedIn = (Boolean) obj;
                // Unboxing means a null observed value throws NullPointerException here.
                if (loggedIn) {
                    // Set before finish so the calling activity receives it.
                    fragment.requireActivity().setResult(Activity.RESULT_OK);
                    fragment.requireActivity().finish();
                }
                break;
            }
        }
    }

    public ActionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // in.slike.player.v3.player.CorePlayer.IPreparePlayer
    public final void result(int i) {
        // Passes the target player and the prepare status code unchanged to the static start
        // handler.
        SlikePlayer3.onPlayerStarted((SlikePlayer3) this.target, i);
    }

    @Override // in.slike.player.v3core.IGenericListener
    public final void onLoaded(Object obj, SAException sAException) {
        CorePlayer.handleStatusAdResult((CorePlayer) this.target, obj, sAException);
    }
}
