package indiatimes.android.view.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvevel.indiatimes.R;

/**
 * The app information screen opened from settings: the app's name and version, and a button
 * that closes it.
 */
public final class AppInfoActivity extends AppCompatActivity {

    /** The close button's action (AppInfoClickListener forwards to it). */
    public static void handleClick(AppInfoActivity activity) {
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView name = new TextView(this);
        name.setText(R.string.app_name);
        name.setTextSize(20f);
        layout.addView(name);
        TextView version = new TextView(this);
        String versionName = "";
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // the app always finds itself
        }
        version.setText(getString(R.string.app_version) + " " + versionName);
        layout.addView(version);
        Button close = new Button(this);
        close.setText(R.string.close);
        close.setOnClickListener(v -> handleClick(this));
        layout.addView(close);
        setContentView(layout);
    }
}
