/*
 * Inflates the panel and shows the saved switch state. On each toggle it calls the scheduler and
 * then saves the new state; the preference is only written from this switch.
 */
package com.ixvevel.indiatimes.lockscreenwidget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.fragment.app.Fragment;

import com.ixvevel.indiatimes.R;
import com.ixvevel.indiatimes.util.SharedPreference;

/**
 * The lock-screen news settings panel that LockScreenActivity slides over its news: one switch
 * that turns the lock-screen news off (and on again), kept in the "LockScreenEnabled" preference.
 */
public class LockScreenSettings extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.old_lockscreen_settings, container, false);
        Switch lockScreenSwitch = view.findViewById(R.id.lockscreen_switch);
        // Set before the listener is attached, so restoring the saved state does not call the
        // scheduler; it defaults to off when nothing is saved.
        lockScreenSwitch.setChecked(SharedPreference.getBooleanPrefrences(getContext(), "LockScreenEnabled", false));
        lockScreenSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The service is started before lock-screen news is enabled; turning the
                    // switch off calls disable alone.
                    LockScreenJobScheduler.startLockScreenService(getContext());
                    LockScreenJobScheduler.enableLockScreenNews(getContext());
                } else {
                    LockScreenJobScheduler.disableLockScreenNews(getContext());
                }
                // Saved on every change, so the switch reopens in the state last chosen.
                SharedPreference.writeToPrefrences(getContext(), "LockScreenEnabled", isChecked);
            }
        });
        return view;
    }
}
