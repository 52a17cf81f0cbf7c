/*
 * Shows a login bottom sheet. onCreateView inflates the layout, checks that every required child
 * exists, and keeps seven of them plus the root in a LoginPopupBinding. onViewCreated then makes
 * this fragment the click listener for six of those views. onClick tells them apart by id: the
 * close icon pops the navigation back stack, the more button reveals the collapsed section and
 * hides itself, and sign-up starts LoginContainerActivity.
 */
package indiatimes.android.view.fragment;

import androidx.viewbinding.ViewBindings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import databinding.LoginPopupBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ixvevel.indiatimes.R;

import indiatimes.android.view.activity.LoginContainerActivity;

import androidx.navigation.fragment.FragmentKt;

public final class LoginFragmentView extends BottomSheetDialogFragment implements View.OnClickListener{

    public LoginPopupBinding binding;

    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // setStyle must run before the dialog is created, which happens after onCreate, so the
        // bottom-sheet theme reaches the dialog.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);

    }



    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment

        View view = getLayoutInflater().inflate(R.layout.fragment_login_view, null, false);

        // id always names the view being looked up, so the exception below names whichever view is
        // missing; for example, if the facebook row is absent, id is R.id.facebook when the chain
        // stops.
        int id = R.id.close_popup;

        // Lookups run in a fixed order and stop at the first missing view.
        ImageView closePopup = (ImageView) ViewBindings.findChildViewById(view, R.id.close_popup);

        if (closePopup != null) {

            id = R.id.facebook;

            RelativeLayout facebook = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.facebook);

            if (facebook != null) {

                id = R.id.google;

                RelativeLayout google = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.google);

                if (google != null) {

                    id = R.id.iv_fb;

                    // The icons, sheet container, email row and title are only checked for
                    // presence and are not kept in the binding.
                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_fb) != null) {

                        id = R.id.iv_g;

                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_g) != null) {

                            id = R.id.iv_login;

                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_login) != null) {

                                id = R.id.iv_signup;

                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_signup) != null) {

                                    id = R.id.ll_login_bottom_sheet;

                                    if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_login_bottom_sheet) != null) {

                                        id = R.id.rl_collapsed;

                                        LinearLayout collapsed = (LinearLayout) ViewBindings.findChildViewById(view, R.id.rl_collapsed);

                                        if (collapsed != null) {

                                            id = R.id.rl_use_email;

                                            if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_use_email) != null) {

                                                id = R.id.tv_manual_login;

                                                RelativeLayout manualLogin = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.tv_manual_login);

                                                if (manualLogin != null) {

                                                    id = R.id.tv_more;

                                                    RelativeLayout more = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.tv_more);

                                                    if (more != null) {

                                                        id = R.id.tv_popup_title;

                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_popup_title) != null) {

                                                            id = R.id.tv_sign_up;

                                                            RelativeLayout signUp = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.tv_sign_up);

                                                            if (signUp != null) {

                                                                // The layout's root must be a LinearLayout; any
                                                                // other root type throws ClassCastException here.
                                                                LinearLayout root = (LinearLayout) view;

                                                                binding = new LoginPopupBinding(root, closePopup, facebook, google, collapsed,

                                                                        manualLogin, more, signUp);

                                                                return root;

                                                            }

                                                        }

                                                    }

                                                }

                                            }

                                        }

                                    }

                                }

                            }

                        }

                    }

                }

            }

        }

        // Reached only when some lookup returned null; getResourceName turns the id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));

    }



    @Override

    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // All six views share one listener, this fragment, which onClick separates by view id;
        // binding must already be set by onCreateView.
        binding.closePopup.setOnClickListener(this);

        binding.facebook.setOnClickListener(this);

        binding.more.setOnClickListener(this);

        binding.google.setOnClickListener(this);

        binding.manualLogin.setOnClickListener(this);

        binding.signUp.setOnClickListener(this);

    }



    @Override

    public void onClick(View view) {

        // Branches compare ids in order and the first match wins, so each clickable view needs a
        // distinct id in the layout for its branch to be reached.
        if(view.getId() == binding.closePopup.getId()){

            // findNavController throws IllegalStateException when the fragment is not hosted
            // through a NavController, so closing depends on the sheet being a navigation
            // destination.
            FragmentKt.findNavController(LoginFragmentView.this).popBackStack();

        } else if (view.getId() == binding.facebook.getId()){



        } else if (view.getId() == binding.more.getId()){

            // Expanding is one-way: with the more button hidden, this branch cannot run again
            // until the view is recreated.
            binding.collapsed.setVisibility(View.VISIBLE);

            binding.more.setVisibility(View.GONE);

        }else if (view.getId() == binding.google.getId()){



        }else if (view.getId() == binding.manualLogin.getId()){



        }else if (view.getId() == binding.signUp.getId()){

            // Passes false under KEY_INTENT_FROM_LOGIN; nothing here closes the sheet, so it stays
            // open behind the new activity.
            startActivity(new Intent(getActivity(), LoginContainerActivity.class).putExtra("KEY_INTENT_FROM_LOGIN", false));

        }

    }

}
