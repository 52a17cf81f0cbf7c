/*
 * Shows a playback-speed picker in a SingleSelectionDialog and reports the chosen speed through
 * ISettingsCallback.onSpeedControlChanged. The constructor fills six fixed labels that end in "f"
 * and reads the current speed from the player config once. Each showSpeedControlDialog call maps
 * that speed to a list index, builds the dialog, and maps the picked label back to the bare speed
 * string. Unlike SettingsHelper, a pick here does not call onSettingDismiss.
 */
package in.slike.player.ui.views.settings;

import android.content.Context;

import in.slike.player.ui.R;
import in.slike.player.v3core.ConfigLoader;
import in.slike.player.v3core.configs.PlayerConfig;

import java.util.ArrayList;
import java.util.List;

public class SpeedControlBuilder {

    private Context mContext;
    private ISettingsCallback mSpeedControlCallback;
    /**
     * Keeps "1.0" when the config is missing. It is set only in the constructor, so later picks do
     * not change it.
     */
    private final String[] selectedPlayBackSpeed = {"1.0"};
    private SingleSelectionDialog speedSelectionDialog;
    private List<String> optionItems = new ArrayList<>();

    public static final String TAG = "SlikeSpeedControl";

    public SpeedControlBuilder(Context context, ISettingsCallback callback) {
        this.mContext = context;
        this.mSpeedControlCallback = callback;
        initUI();
    }

    private void initUI() {
        setPlaybackOptionItems();
        PlayerConfig playerConfig = ConfigLoader.get().getPlayerConfig();

        if (playerConfig != null) {
            selectedPlayBackSpeed[0] = playerConfig.getSpeedModes();

        }
    }
    private void setPlaybackOptionItems(){

        optionItems.add("0.5f");
        optionItems.add("1.0f");
        optionItems.add("1.5f");
        optionItems.add("2.0f");
        optionItems.add("2.5f");
        optionItems.add("3.0f");
    }


    public void showSpeedControlDialog() {

        // Rebuilds the label form for the lookup: a config speed of "1.5" becomes "1.5f" at index
        // 2. Any speed not in the list falls back to index 1, the "1.0f" entry.
        String selectedItem = selectedPlayBackSpeed[0] + "f";
        int selectedIndex;
        if (optionItems.contains(selectedItem)) {
            selectedIndex = optionItems.indexOf(selectedItem);
        } else {
            selectedIndex = 1;
        }
        SingleSelectionDialog.OnClickInterface onClickInterface = new SingleSelectionDialog.OnClickInterface() {
            @Override
            public void onNegativeButtonClick() {
            }

            @Override
            public void onPositveButtonClick(int i) {
                String playbackSpeed = optionItems.get(i);
                // Strips the suffix by matching each known label; a label outside the six cases
                // sends nothing.
                switch (playbackSpeed.toLowerCase()) {
                    case "0.5f":
                        setPlaybackSpeed("0.5");
                        return;
                    case "1.0f":
                        setPlaybackSpeed("1.0");
                        return;
                    case "1.5f":
                        setPlaybackSpeed("1.5");
                        return;
                    case "2.0f":
                        setPlaybackSpeed("2.0");
                        return;
                    case "2.5f":
                        setPlaybackSpeed("2.5");
                        return;
                    case "3.0f":
                        setPlaybackSpeed("3.0");
                        return;
                }
            }
        };

        CharSequence[] charSequences = this.optionItems.toArray(new CharSequence[this.optionItems.size()]);

        SingleSelectionDialog.SingleSelectionDialogBuilder speedSelectionDialogBuilder = new SingleSelectionDialog.SingleSelectionDialogBuilder(mContext);
        speedSelectionDialogBuilder.setOptions(charSequences);
        speedSelectionDialogBuilder.setTitleText(
                this.mContext.getResources().getString(R.string._str_set_playback_Speed)
        );
        speedSelectionDialogBuilder.setPreSelected(selectedIndex);
        speedSelectionDialogBuilder.setOnClickInterface(onClickInterface);

        // Only the first call creates the dialog wrapper; later calls reuse it and build a new
        // AlertDialog from it each time.
        if (speedSelectionDialog == null)
            speedSelectionDialog = new SingleSelectionDialog(mContext, speedSelectionDialogBuilder);

        speedSelectionDialog.build().show();
    }

    private void setPlaybackSpeed(String speed) {
        if (mSpeedControlCallback != null) {
            mSpeedControlCallback.onSpeedControlChanged(speed);
        }
    }

}
