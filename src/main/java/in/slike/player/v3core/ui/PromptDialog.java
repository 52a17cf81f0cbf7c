/*
 * Passcode prompt shown as a fragment dialog. onCreateDialog inflates the layout and routes cancel
 * and the back key to the listener's negative callback, and join to processNow. processNow reads
 * the field, rejects empty input and sends the event id and passcode to the stream's auth URL
 * through Volley. onAuthResult either shows an error or closes the dialog and passes the result to
 * the positive callback. setData must run before the dialog is built, since onCreateDialog reads
 * stream.
 */
package in.slike.player.v3core.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import in.slike.player.v3core.R;
import in.slike.player.v3core.Stream;
import in.slike.player.v3core.utils.SAException;
import in.slike.player.v3core.utils.Volley;

public class PromptDialog extends DialogFragment {


    private String evtid = null;
    private String passCode = null;
    private Stream stream = null;
    private Button btnCancel, btnJoinNow;
    private EditText txtPass;
    private TextView txterror;
    /**
     * Blocks a second auth request while one is pending; processNow sets it, and it is cleared on
     * empty input or in onAuthResult.
     */
    private boolean disableClick = false;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.SlikeRoundedAlertDialog);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.user_prompt, null);

        txtPass = view.findViewById(R.id.passcode);
        txterror = view.findViewById(R.id.txterror);
        btnCancel = view.findViewById(R.id.cancel);
        btnJoinNow = view.findViewById(R.id.joinNow);

        // Hides the error text as soon as the user edits the field.
        attachTextChangeListener();

        // Pre-fills any passcode given through setData and hides the field when the access type is
        // 1.
        updateInfo();

        updateUIForAccessType();

        builder.setView(view);

        // Back cancels and notifies the negative callback; returning true consumes the event so
        // default back handling does not run as well.
        DialogInterface.OnKeyListener keyListener = (dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                getDialog().cancel();

                if (mListener != null) {
                    mListener.onDialogNegativeClick(PromptDialog.this);
                }
                return true;
            }

            return false;
        };

        builder.setOnKeyListener(keyListener);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().cancel();

                if (mListener != null) {
                    mListener.onDialogNegativeClick(PromptDialog.this);
                }
            }
        });

        btnJoinNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processNow();
            }
        });

        AlertDialog alertDialog = builder.create();
        // Outside touches and default back do not close the dialog, so it closes only through
        // cancel, the key listener or a successful auth.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);

        alertDialog.setOnShowListener(dialog -> alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> onJoinClick(this, v)));

        return alertDialog;
    }

    private void attachTextChangeListener() {
        txtPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                txterror.setVisibility(View.GONE);
            }
        });
    }

    private void processNow() {
        // Taps that arrive while a request is pending are ignored.
        if (disableClick) return;

        disableClick = true;

        // The field's current text replaces any passcode passed to setData.
        updateVars();

        // With nothing typed, the message is shown and clicks are re-enabled without sending a
        // request.
        if (TextUtils.isEmpty(passCode)) {
            txterror.setVisibility(View.VISIBLE);
            txterror.setText(R.string.please_enter_passcode);
            disableClick = false;
            return;
        }

        txterror.setVisibility(View.GONE);
        txterror.setText("");

        // The callback hands control to onAuthResult, which clears the click guard whatever the
        // outcome.
        Volley.get().authUser(stream.getAurl(), evtid, passCode, (result, sae) -> onAuthResult(this, result, sae));
    }

    /**
     * May be null; every caller checks it before use.
     */
    public PromptDialogListener mListener;

    public interface PromptDialogListener {
        void onDialogPositiveClick(DialogFragment dialog, @Nullable Object object);

        void onDialogNegativeClick(DialogFragment dialog);
    }

    private void updateInfo() {
        // setData can run before the view exists; the values are then applied when onCreateDialog
        // calls these methods again.
        if (txtPass == null)
            return;

        if (!TextUtils.isEmpty(passCode))
            txtPass.setText(passCode);
    }

    private void updateUIForAccessType() {
        if (txtPass == null)
            return;

        // access type 1 needs no passcode field
        txtPass.setVisibility((stream.getAccessType() == 1) ? View.GONE : View.VISIBLE);
    }

    private void updateVars() {
        // Yields an empty string both for a missing and a blank field, so processNow's empty check
        // rejects either.
        passCode = (txtPass != null && txtPass.getText().length() > 0) ? txtPass.getText().toString() : "";
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Stores the event, passcode, stream and listener, and refreshes the view if it is already
     * built.
     */
    public void setData(String eventid, String passCode, Stream streamObj, PromptDialogListener listener) {

        this.evtid = eventid;
        this.passCode = passCode;
        this.stream = streamObj;
        this.mListener = listener;

        updateInfo();
        updateUIForAccessType();
    }

    /**
     * A non-null sae means auth failed; otherwise obj is forwarded to the positive callback after
     * the dialog is cancelled.
     */
    public static void onAuthResult(PromptDialog dialog, Object obj, SAException sae) {
        dialog.disableClick = false;

        if (sae != null) {
            dialog.txterror.setVisibility(View.VISIBLE);
            //noinspection ConstantConditions
            dialog.txterror.setText(R.string.enter_valid_passcode);
        } else {
            dialog.getDialog().cancel();

            if (dialog.mListener != null) {
                dialog.mListener.onDialogPositiveClick(dialog, obj);
            }
        }
    }

    /**
     * Static adapter used by the positive button's click handler; it takes the same path as the
     * join button.
     */
    public static void onJoinClick(PromptDialog dialog, View view) {
        dialog.processNow();
    }
}
