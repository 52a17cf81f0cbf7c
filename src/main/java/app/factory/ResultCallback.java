/*
 * Bundles four unrelated callbacks around one target whose type depends on the role in use. The
 * activity-result handler navigates a fragment to a detail screen. The Firebase component factory
 * and the DRM provider simply return the target. The log-store transaction task groups cursor rows
 * into a map. Each method casts target to what it needs, so an instance built for one role fails
 * with ClassCastException in the others.
 */
package app.factory;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import indiatimes.android.model.pojo.local.adapterHelper.RalroTorHeader;
import indiatimes.android.view.fragment.BaseFragment;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import logging.Logger2;
import androidx.navigation.fragment.NavHostFragment;
import app.store.LogStore;
import navigation.args.ActionGlobalShowDetailFragment;

public final class ResultCallback implements LogStore.TransactionTask, DrmSessionManagerProvider, ActivityResultCallback<ActivityResult>, ComponentFactory {
    public final Object target;

    public ResultCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public void onActivityResult(ActivityResult activityResult) {
        // Target must be a BaseFragment here, because its NavController performs the navigation.
        BaseFragment baseFragment = (BaseFragment) this.target;
        int i = BaseFragment.DEFAULT_VALUE;
        // Cancelled and other results are ignored.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent intent = activityResult.getData();
            RalroTorHeader ralroTorHeader = null;
            Bundle extras;
            Serializable serializable;
            if (intent != null && (extras = intent.getExtras()) != null) {
                // The header comes from the "showDetailHeader" extra. A missing intent, no extras,
                // or a value of another type all leave it null, and navigation is skipped.
                serializable = extras.getSerializable("showDetailHeader");
            } else {
                serializable = null;
            }
            if (serializable instanceof RalroTorHeader) {
                ralroTorHeader = (RalroTorHeader) serializable;
            }
            if (ralroTorHeader != null) {
                ActionGlobalShowDetailFragment action = new ActionGlobalShowDetailFragment(ralroTorHeader);
                NavHostFragment.findNavController(baseFragment).navigate(action);
            }
        }
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        // Returns the same target for every container, so each request shares one object rather
        // than getting a new one.
        return this.target;
    }

    @Override
    public DrmSessionManager get(MediaItem mediaItem) {
        // Returns the target unchanged for every media item, ignoring mediaItem.
        return (DrmSessionManager) this.target;
    }

    @Override
    public Object apply(Object obj) {
        // The target map is filled in place, and existing sets are extended rather than replaced,
        // so earlier entries survive.
        Map<Long, Set<LogStore.Record>> map = (Map<Long, Set<LogStore.Record>>) this.target;
        Cursor cursor = (Cursor) obj;
        Logger2.AppLogger logger2 = LogStore.LOGGER;
        // groups the rows of the cursor by the id in its first column
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Set<LogStore.Record> set = map.get(id);
            if (set == null) {
                set = new HashSet<>();
                map.put(id, set);
            }
            // Columns 1 and 2 become a Record under the id key; for example, rows (7,a,b) and
            // (7,c,d) leave key 7 with a set holding both Records.
            set.add(new LogStore.Record(cursor.getString(1), cursor.getString(2)));
        }
        // Always returns null; the grouped rows reach callers only through the target map.
        return null;
    }
}
