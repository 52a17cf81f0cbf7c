/*
 * Builds a settings panel with a row of quality chips and a row of speed chips inside a container
 * the caller supplies, and reports taps through ISettingsCallback. The constructor only stores its
 * arguments; nothing is shown until build stores the quality values and the callback and draws the
 * panel. The current choices come from the player config when it exists, otherwise from the
 * defaults. A chip tap sends its tag value and then onSettingDismiss. The close icon and a tap on
 * the panel background clear the container before calling onSettingDismiss.
 */
package in.slike.player.ui.views.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import in.slike.player.ui.R;
import in.slike.player.v3core.ConfigLoader;
import in.slike.player.v3core.K;
import in.slike.player.v3core.configs.PlayerConfig;

public class SettingsHelper {

    private static final String TAG = SettingsHelper.class.getSimpleName();
    private ViewGroup bitrateContainer;
    private Context mContext;
    private ISettingsCallback mSpeedControlCallback;
    /**
     * Defaults used when the player config is missing; they decide which chip gets the selected
     * style.
     */
    private String lastSelectedSpeed = "1.0";
    private String lastSelectedQuality = "AUTO";
    private boolean isLive = false;

    private String[] qualityValues;
    private String[] speedValues;

    /**
     * The chip's tag holds the raw value set when the chip was built, so the tap needs no index
     * lookup.
     */
    public static void handleBitrateClick(SettingsHelper settingsHelper, View v) {
        settingsHelper.setBitrateQuality((String) v.getTag());
    }

    public static void handleCloseClick(SettingsHelper settingsHelper, View v) {
        settingsHelper.dismissSettingLayout();
    }

    public static void handleSpeedClick(SettingsHelper settingsHelper, View v) {
        settingsHelper.setPlaybackSpeed((String) v.getTag());
    }

    public SettingsHelper(Context context, ViewGroup container, boolean islive) {
        bitrateContainer = container;
        mContext = context;
        isLive = islive;
    }
    public void build(String[] q11, ISettingsCallback callback) {
        mSpeedControlCallback = callback;
        qualityValues = q11;
        showSpeedControl();
    }

    /**
     * Returns early when there is no container, so build then only stores its arguments.
     */
    private void showSpeedControl() {
        if (bitrateContainer == null) return;
        View view = LayoutInflater.from(mContext).inflate(R.layout.setting_bitrate_playbackspeed_view_dynamic, null);

        ViewGroup containerQuality = view.findViewById(R.id.containerQuality);
        ViewGroup containerSpeedControl = view.findViewById(R.id.containerSpeedControl);
        ImageView close = view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSettingLayout();
            }
        });
        // An empty array hides the quality row; a null array leaves the row shown but adds no
        // chips.
        if (qualityValues != null && qualityValues.length == 0) {
            View containerQualityRoot = view.findViewById(R.id.rootContainerQuality);
            containerQualityRoot.setVisibility(View.GONE);
        }
        // Live streams hide the speed row, though its chips are still built below.
        if (isLive) {
            View containerSpeedControlRoot = view.findViewById(R.id.rootContainerSpeedControl);
            containerSpeedControlRoot.setVisibility(View.GONE);
        }

        speedValues = K.getSpeedModes();
        PlayerConfig playerConfig = ConfigLoader.get().getPlayerConfig();
        if (playerConfig != null) {
            lastSelectedSpeed = playerConfig.getSpeedModes();
            lastSelectedQuality = playerConfig.getBitrateModes();
        }

        // Each chip shows its value and carries it as the tag. Quality matching is case-sensitive,
        // so a chip "AUTO" is highlighted only when the config returns exactly "AUTO".
        for (int i = 0; qualityValues != null && i < qualityValues.length; i++) {
            TextView textView = new TextView(mContext);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
            textView.setText(qualityValues[i]);
            textView.setId(i + 1);
            textView.setTag(qualityValues[i]);
            textView.setTextSize(12);
            textView.setOnClickListener(v -> handleBitrateClick(this, v));
            textView.setPadding(15, 7, 15, 7);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(10, 0, 10, 0);
            textView.setLayoutParams(params);
            if (lastSelectedQuality.equals(qualityValues[i])) {
                setSelectedBG(textView);
            }
            containerQuality.addView(textView);
        }


        // Speed chips show the value plus the localized postfix but keep the bare value as the
        // tag, and they match the config without regard to case.
        for (int i = 0; i < speedValues.length; i++) {
            TextView textView = new TextView(mContext);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
            textView.setText(String.format("%s%s", speedValues[i], mContext.getString(R.string.speed_X_postfix)));
            textView.setId(i + 1);
            textView.setTag(speedValues[i]);
            textView.setOnClickListener(v -> handleSpeedClick(this, v));
            textView.setTextSize(12);
            textView.setPadding(15, 7, 15, 7);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(10, 0, 10, 0);
            textView.setLayoutParams(params);
            if (lastSelectedSpeed.equalsIgnoreCase(speedValues[i])) {
                setSelectedBG(textView);
            }
            containerSpeedControl.addView(textView);
        }

        // Clearing first leaves only this panel in the container, even when build runs again.
        bitrateContainer.removeAllViews();
        bitrateContainer.addView(view);
        setUpUI(view);
    }

    /**
     * The callback is told only when there is a container to clear.
     */
    private void dismissSettingLayout() {
        if (bitrateContainer != null) {
            bitrateContainer.removeAllViews();
            if (mSpeedControlCallback != null) {
                mSpeedControlCallback.onSettingDismiss();
            }
        }
    }

    /**
     * Does not clear the container itself; closing the panel after a pick is left to the
     * callback's onSettingDismiss.
     */
    private void setBitrateQuality(String quality) {
        if (mSpeedControlCallback != null) {
            mSpeedControlCallback.setBitrateQuality(quality);
            mSpeedControlCallback.onSettingDismiss();
        }
    }

    private void setPlaybackSpeed(String speed) {
        if (mSpeedControlCallback != null) {
            mSpeedControlCallback.onSpeedControlChanged(speed);
            mSpeedControlCallback.onSettingDismiss();
        }
    }

    private void setSelectedBG(TextView textView) {
        textView.setBackgroundResource(R.drawable.setting_button_bg_filled_round);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.setting_selected_text_color));
    }

    /**
     * Kind 0 sends a tap on the panel background to handleCloseClick, which has the same effect as
     * the close icon.
     */
    private void setUpUI(View view) {
        view.setOnClickListener(new SettingsClickDispatcher(this, 0));
    }

}
