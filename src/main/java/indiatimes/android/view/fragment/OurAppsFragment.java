/*
 * Shows a single app entry. onCreateView checks that the layout holds all its required views and
 * keeps the entry row and back icon in a ContainerIconHolder. onViewCreated wires clicks, and
 * tapping the row opens the store URL, read from string resources, in whatever app handles it.
 */
package indiatimes.android.view.fragment;

import androidx.viewbinding.ViewBindings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.databinding.ContainerIconHolder;

import com.ixvevel.indiatimes.R;

import in.slike.player.ui.views.settings.SettingsClickDispatcher;

public final class OurAppsFragment extends BaseFragment implements View.OnClickListener{

    public static final int INITIAL_POSITION = 0;
    public ContainerIconHolder binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_our_apps, null, false);
        // id tracks the view being checked so the exception names the first missing one; for
        // example, it is R.id.iv_back if the back icon is absent.
        int id = R.id.app_wh_select;
        RelativeLayout appSelect = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.app_wh_select);
        if (appSelect != null) {
            id = R.id.icon_wh;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.icon_wh) != null) {
                id = R.id.iv_back;
                ImageView back = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
                if (back != null) {
                    id = R.id.parent_layout;
                    if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.parent_layout) != null) {
                        id = R.id.toolbar;
                        if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.toolbar) != null) {
                            id = R.id.toolbar_title;
                            if ((TextView) ViewBindings.findChildViewById(view, R.id.toolbar_title) != null) {
                                id = R.id.tv_install_wh;
                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_install_wh) != null) {
                                    // The layout's root must be a LinearLayout, or this cast
                                    // throws ClassCastException.
                                    LinearLayout root = (LinearLayout) view;
                                    // Only the entry row and back icon are kept; the other views
                                    // are required but only checked.
                                    binding = new ContainerIconHolder(root, appSelect, back);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The row uses this fragment's onClick, while the icon gets its own dispatcher built with
        // argument 2.
        binding.container.setOnClickListener(this);
        binding.icon.setOnClickListener(new SettingsClickDispatcher(this, 2));
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == binding.container.getId()) {
            String shareBody = getString(R.string.wh_playstore_url);
            // startActivity throws ActivityNotFoundException if no installed app handles the URI.
            Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(shareBody));
            startActivity(myIntent);
        }
    }
}
