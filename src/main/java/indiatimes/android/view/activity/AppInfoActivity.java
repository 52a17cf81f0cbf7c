/*
 * Builds the page in code rather than from a layout: a vertical LinearLayout holding the back
 * arrow, the app name and the version line. It is set as the content view only after all three are
 * added. The version text comes from the package manager and falls back to an empty string.
 */
package indiatimes.android.view.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvevel.indiatimes.R;

import app.content.AppInfoClickListener;

/**
 * The settings' "app info" page: the app's name and installed version, with a back arrow
 * (AppInfoClickListener) that closes the page.
 */
public final class AppInfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 dp to pixels and rounds, applied on all four sides. For example, density
        // 2.75 gives 44 px.
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        page.setPadding(padding, padding, padding, padding);

        ImageView back = new ImageView(this);
        back.setImageResource(R.drawable.icon_header_back_dark);
        back.setContentDescription(getString(R.string.app_info_back));
        back.setOnClickListener(new AppInfoClickListener(this));
        page.addView(back, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView name = new TextView(this);
        name.setText(R.string.app_name);
        // setTextSize(float) takes scaled pixels, so 20 follows the user's font size setting.
        name.setTextSize(20);
        // The name and version get the default vertical LinearLayout width, the full row, so
        // centring the text centres it on the page.
        name.setGravity(Gravity.CENTER_HORIZONTAL);
        page.addView(name);

        TextView version = new TextView(this);
        version.setText(getString(R.string.app_info_version, versionName()));
        version.setGravity(Gravity.CENTER_HORIZONTAL);
        page.addView(version);

        setContentView(page);
    }

    private String versionName() {
        try {
            // Flags 0 asks only for basic package info. versionName can be null, and both that and
            // a missing package put an empty version into the formatted string.
            String name = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            return name != null ? name : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The back arrow's click: closes the page. */
    public static void handleClick(AppInfoActivity activity) {
        activity.finish();
    }
}
