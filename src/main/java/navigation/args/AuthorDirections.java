/*
 * Builds the navigation action to the author detail screen, which carries an author id and an
 * optional ContentAuthor header. The static toAuthorDetail only passes its arguments to the nested
 * action, whose constructor stores both in a string-keyed map. getArguments later copies them into
 * a Bundle and writes the author as Parcelable or Serializable after a runtime class check. equals
 * and hashCode compare the same entries.
 */
package navigation.args;

import android.os.Bundle;
import android.os.Parcelable;

import com.ixvevel.indiatimes.R;

import indiatimes.android.model.pojo.network.ContentAuthor;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class AuthorDirections {

    /**
     * Arguments are passed in the same order the constructor takes them.
     */
    public static ActionGlobalAuthorDetailFragment toAuthorDetail(int contentAuthorId, ContentAuthor authorHeaderData) {
        return new ActionGlobalAuthorDetailFragment(contentAuthorId, authorHeaderData);
    }

    public static final class ActionGlobalAuthorDetailFragment implements NavDirections {
        /**
         * Public raw map keyed by argument names; getArguments writes only the keys that are
         * present in it.
         */
        public final HashMap arguments = new HashMap();

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("KEY_INTENT_CONTENT_AUTHOR_ID")) {
                bundle.putInt("KEY_INTENT_CONTENT_AUTHOR_ID", ((Integer) this.arguments.get("KEY_INTENT_CONTENT_AUTHOR_ID")).intValue());
            }
            if (this.arguments.containsKey("authorHeaderData")) {
                ContentAuthor contentAuthor = (ContentAuthor) this.arguments.get("authorHeaderData");
                // Serializable is chosen only when ContentAuthor is not Parcelable and the value
                // is non-null; a null author is written with putParcelable.
                if (!Parcelable.class.isAssignableFrom(ContentAuthor.class) && contentAuthor != null) {
                    if (!Serializable.class.isAssignableFrom(ContentAuthor.class)) {
                        // Thrown when ContentAuthor implements neither interface and the value is
                        // non-null.
                        throw new UnsupportedOperationException(ContentAuthor.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                    bundle.putSerializable("authorHeaderData", (Serializable) Serializable.class.cast(contentAuthor));
                } else {
                    bundle.putParcelable("authorHeaderData", (Parcelable) Parcelable.class.cast(contentAuthor));
                }
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_global_authorDetailFragment;
        }

        public ContentAuthor getAuthorHeaderData() {
            return (ContentAuthor) this.arguments.get("authorHeaderData");
        }

        public int getContentAuthorId() {
            // Unboxes the stored Integer; the constructor always stores it, so this fails only if
            // the public map was changed.
            return ((Integer) this.arguments.get("KEY_INTENT_CONTENT_AUTHOR_ID")).intValue();
        }

        @Override
        public boolean equals(Object object) {
            if (this != object) {
                if (object == null || getClass() != object.getClass()) {
                    return false;
                }
                ActionGlobalAuthorDetailFragment actionGlobalAuthorDetailFragment = (ActionGlobalAuthorDetailFragment) object;
                if (this.arguments.containsKey("KEY_INTENT_CONTENT_AUTHOR_ID") != actionGlobalAuthorDetailFragment.arguments.containsKey("KEY_INTENT_CONTENT_AUTHOR_ID")) {
                    return false;
                }
                // Both ids are unboxed; since presence matched above, this throws only if both
                // maps lack the id.
                if (getContentAuthorId() != actionGlobalAuthorDetailFragment.getContentAuthorId()) {
                    return false;
                }
                if (this.arguments.containsKey("authorHeaderData") != actionGlobalAuthorDetailFragment.arguments.containsKey("authorHeaderData")) {
                    return false;
                }
                // Authors are compared with their own equals, and two null authors count as equal.
                if (getAuthorHeaderData() != null) {
                    if (!getAuthorHeaderData().equals(actionGlobalAuthorDetailFragment.getAuthorHeaderData())) {
                        return false;
                    }
                } else if (actionGlobalAuthorDetailFragment.getAuthorHeaderData() != null) {
                    return false;
                }
                return true;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Example: id 7 with a null author gives ((7 + 31) * 31 + 0) * 31 + actionId, that is
            // 36518 + actionId.
            return ((((getContentAuthorId() + 31) * 31) + (getAuthorHeaderData() != null ? getAuthorHeaderData().hashCode() : 0)) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionGlobalAuthorDetailFragment(actionId=" + getActionId() + "){KEYINTENTCONTENTAUTHORID=" + getContentAuthorId() + ", authorHeaderData=" + getAuthorHeaderData() + "}";
        }

        public ActionGlobalAuthorDetailFragment(int KEYINTENTCONTENTAUTHORID, ContentAuthor contentAuthor) {
            this.arguments.put("KEY_INTENT_CONTENT_AUTHOR_ID", Integer.valueOf(KEYINTENTCONTENTAUTHORID));
            // A null author is accepted here, unlike the header check in the show detail action.
            this.arguments.put("authorHeaderData", contentAuthor);
        }
    }
}
