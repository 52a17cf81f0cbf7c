/*
 * Passes the local bookmark refresh broadcast to onPageRefresh while the fragment is started. The
 * receiver is registered in onStart and removed in onStop, so broadcasts sent while the fragment
 * is stopped are never seen.
 */
package indiatimes.android.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.ui.listeners.BaseHiltFragment;

import kotlin.text.StringsKt;

public abstract class BasePageRefreshRecieverFragment extends BaseHiltFragment {
    public final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // A null action compares unequal. Matching is case sensitive because ignoreCase is
            // false.
            if (StringsKt.equals(intent.getAction(), "action.Refresh.Bookmark", false)) {
                BasePageRefreshRecieverFragment.this.onPageRefresh();
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(this.refreshReceiver, new IntentFilter("action.Refresh.Bookmark"));
    }

    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(this.refreshReceiver);
    }

    /**
     * Subclasses put their reload logic here. It runs once for each matching broadcast that
     * arrives while the fragment is started.
     */
    public abstract void onPageRefresh();
}
