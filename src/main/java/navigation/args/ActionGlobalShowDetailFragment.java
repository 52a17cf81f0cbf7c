/*
 * Navigation action to the show detail screen that carries a single non-null RalroTorHeader. The
 * constructor rejects null. getArguments writes the header into a Bundle as Parcelable or
 * Serializable, depending on its class. equals, hashCode and toString read it back through
 * getShowDetailHeader.
 */
package navigation.args;

import android.os.Bundle;
import android.os.Parcelable;

import com.ixvevel.indiatimes.R;

import indiatimes.android.model.pojo.local.adapterHelper.RalroTorHeader;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionGlobalShowDetailFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key is present from the constructor, so this check fails only if the public map was
        // changed.
        if (this.arguments.containsKey("showDetailHeader")) {
            RalroTorHeader ralroTorHeader = (RalroTorHeader) this.arguments.get("showDetailHeader");
            // Serializable is used only when the class is not Parcelable and the value is
            // non-null; a null value goes through putParcelable.
            if (!Parcelable.class.isAssignableFrom(RalroTorHeader.class) && ralroTorHeader != null) {
                if (!Serializable.class.isAssignableFrom(RalroTorHeader.class)) {
                    // Thrown when the class implements neither interface, so the header type must
                    // keep one of them.
                    throw new UnsupportedOperationException(RalroTorHeader.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                bundle.putSerializable("showDetailHeader", (Serializable) Serializable.class.cast(ralroTorHeader));
            } else {
                bundle.putParcelable("showDetailHeader", (Parcelable) Parcelable.class.cast(ralroTorHeader));
            }
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_global_showDetailFragment;
    }

    public RalroTorHeader getShowDetailHeader() {
        return (RalroTorHeader) this.arguments.get("showDetailHeader");
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalShowDetailFragment actionGlobalShowDetailFragment = (ActionGlobalShowDetailFragment) object;
            if (this.arguments.containsKey("showDetailHeader") != actionGlobalShowDetailFragment.arguments.containsKey("showDetailHeader")) {
                return false;
            }
            if (getShowDetailHeader() != null) {
                // Headers are compared with their own equals, and two nulls count as equal.
                if (!getShowDetailHeader().equals(actionGlobalShowDetailFragment.getShowDetailHeader())) {
                    return false;
                }
            } else if (actionGlobalShowDetailFragment.getShowDetailHeader() != null) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: a header that hashes to 10 gives (10 + 31) * 31 + actionId, that is 1271 +
        // actionId.
        return (((getShowDetailHeader() != null ? getShowDetailHeader().hashCode() : 0) + 31) * 31) + getActionId();
    }

    @Override
    public String toString() {
        return "ActionGlobalShowDetailFragment(actionId=" + getActionId() + "){showDetailHeader=" + getShowDetailHeader() + "}";
    }

    public ActionGlobalShowDetailFragment(RalroTorHeader ralroTorHeader) {
        if (ralroTorHeader == null) {
            // Null is refused here, so the header key is present after construction.
            throw new IllegalArgumentException("Argument \"showDetailHeader\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("showDetailHeader", ralroTorHeader);
    }
}
