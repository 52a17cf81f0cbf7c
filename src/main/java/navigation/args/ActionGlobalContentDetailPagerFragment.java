/*
 * Navigation action to the content detail pager that holds a content id and an optional
 * ContentDetail in a string-keyed map. The constructor stores only the id. getArguments turns the
 * map into a Bundle and chooses putParcelable or putSerializable for the detail by a runtime check
 * of its class. equals, hashCode and toString read the same entries through the getters.
 */
package navigation.args;

import android.os.Bundle;
import android.os.Parcelable;

import com.ixvevel.indiatimes.R;

import indiatimes.android.model.pojo.network.ContentDetail;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionGlobalContentDetailPagerFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    @Override
    public Bundle getArguments() {
        Serializable serializable;
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("KEY_INTENT_CONTENT_ID")) {
            bundle.putInt("KEY_INTENT_CONTENT_ID", ((Integer) this.arguments.get("KEY_INTENT_CONTENT_ID")).intValue());
        }
        if (this.arguments.containsKey("KEY_INTENT_CONTENT_URL_DETAIL")) {
            ContentDetail contentDetail = (ContentDetail) this.arguments.get("KEY_INTENT_CONTENT_URL_DETAIL");
            // A null detail also takes the Parcelable branch, and this branch returns early, so
            // the trailing putSerializable is skipped.
            if (Parcelable.class.isAssignableFrom(ContentDetail.class) || contentDetail == null) {
                bundle.putParcelable("KEY_INTENT_CONTENT_URL_DETAIL", (Parcelable) Parcelable.class.cast(contentDetail));
                return bundle;
            } else if (Serializable.class.isAssignableFrom(ContentDetail.class)) {
                serializable = (Serializable) Serializable.class.cast(contentDetail);
            } else {
                // Reached only if ContentDetail is neither Parcelable nor Serializable and the
                // stored value is non-null.
                throw new UnsupportedOperationException(ContentDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // An unset detail is still written, as null
            serializable = null;
        }
        bundle.putSerializable("KEY_INTENT_CONTENT_URL_DETAIL", serializable);
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_global_contentDetailPagerFragment;
    }

    public int getContentId() {
        // Unboxes the stored Integer, so this throws NullPointerException if the id entry was
        // removed from the public map.
        return ((Integer) this.arguments.get("KEY_INTENT_CONTENT_ID")).intValue();
    }

    public ContentDetail getContentDetail() {
        return (ContentDetail) this.arguments.get("KEY_INTENT_CONTENT_URL_DETAIL");
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalContentDetailPagerFragment actionGlobalContentDetailPagerFragment = (ActionGlobalContentDetailPagerFragment) object;
            if (this.arguments.containsKey("KEY_INTENT_CONTENT_ID") != actionGlobalContentDetailPagerFragment.arguments.containsKey("KEY_INTENT_CONTENT_ID")) {
                return false;
            }
            // Both ids are unboxed here, which relies on the id key being present; the constructor
            // ensures that.
            if (getContentId() != actionGlobalContentDetailPagerFragment.getContentId()) {
                return false;
            }
            if (this.arguments.containsKey("KEY_INTENT_CONTENT_URL_DETAIL") != actionGlobalContentDetailPagerFragment.arguments.containsKey("KEY_INTENT_CONTENT_URL_DETAIL")) {
                return false;
            }
            // Details are compared with their own equals, and two nulls count as equal.
            if (getContentDetail() != null) {
                if (!getContentDetail().equals(actionGlobalContentDetailPagerFragment.getContentDetail())) {
                    return false;
                }
            } else if (actionGlobalContentDetailPagerFragment.getContentDetail() != null) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: id 5 with no detail gives ((5 + 31) * 31 + 0) * 31 + actionId, that is 34596 +
        // actionId.
        return ((((getContentId() + 31) * 31) + (getContentDetail() != null ? getContentDetail().hashCode() : 0)) * 31) + getActionId();
    }

    @Override
    public String toString() {
        return "ActionGlobalContentDetailPagerFragment(actionId=" + getActionId() + "){KEYINTENTCONTENTID=" + getContentId() + ", KEYINTENTCONTENTURLDETAIL=" + getContentDetail() + "}";
    }

    public ActionGlobalContentDetailPagerFragment(int KEYINTENTCONTENTID) {
        // Only the id is stored; a detail reaches the Bundle only if an entry is put into the
        // public map.
        this.arguments.put("KEY_INTENT_CONTENT_ID", Integer.valueOf(KEYINTENTCONTENTID));
    }
}
