/*
 * Navigation action that carries a URL and an optional hide-copy flag for the advanced web view
 * destination. The constructor and hideCopyButton fill a string-keyed map with the arguments, and
 * getArguments copies them into a Bundle. equals and hashCode compare which keys are present as
 * well as their values.
 */
package navigation.args;

import android.os.Bundle;

import com.ixvevel.indiatimes.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionGlobalAdvancedWebViewFragment implements NavDirections {
    /**
     * Raw map keyed by the argument names; it is public, so entries put here directly also reach
     * the Bundle.
     */
    public final HashMap arguments = new HashMap();

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("key_url")) {
            bundle.putString("key_url", (String) this.arguments.get("key_url"));
        }
        // The flag is always written, as false when hideCopyButton was never called.
        bundle.putBoolean("KEY_INTENT_HIDE_COPY_BTN", this.arguments.containsKey("KEY_INTENT_HIDE_COPY_BTN") ? ((Boolean) this.arguments.get("KEY_INTENT_HIDE_COPY_BTN")).booleanValue() : false);
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_global_advancedWebViewFragmentKT;
    }

    public boolean isHideCopyBtn() {
        // Boolean.TRUE.equals gives false for a missing entry instead of failing on unboxing.
        return Boolean.TRUE.equals(this.arguments.get("KEY_INTENT_HIDE_COPY_BTN"));
    }

    public String getKeyUrl() {
        return (String) this.arguments.get("key_url");
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalAdvancedWebViewFragment actionGlobalAdvancedWebViewFragmentKT = (ActionGlobalAdvancedWebViewFragment) object;
            if (this.arguments.containsKey("key_url") != actionGlobalAdvancedWebViewFragmentKT.arguments.containsKey("key_url")) {
                return false;
            }
            if (getKeyUrl() != null) {
                if (!getKeyUrl().equals(actionGlobalAdvancedWebViewFragmentKT.getKeyUrl())) {
                    return false;
                }
            } else if (actionGlobalAdvancedWebViewFragmentKT.getKeyUrl() != null) {
                return false;
            }
            if (this.arguments.containsKey("KEY_INTENT_HIDE_COPY_BTN") != actionGlobalAdvancedWebViewFragmentKT.arguments.containsKey("KEY_INTENT_HIDE_COPY_BTN")) {
                return false;
            }
            if (isHideCopyBtn() != actionGlobalAdvancedWebViewFragmentKT.isHideCopyBtn()) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: a null URL and no hidden button give ((0 + 31) * 31 + 0) * 31 + actionId, that
        // is 29791 + actionId.
        return (((((getKeyUrl() != null ? getKeyUrl().hashCode() : 0) + 31) * 31) + (isHideCopyBtn() ? 1 : 0)) * 31) + getActionId();
    }

    @Override
    public String toString() {
        return "ActionGlobalAdvancedWebViewFragmentKT(actionId=" + getActionId() + "){keyUrl=" + getKeyUrl() + ", KEYINTENTHIDECOPYBTN=" + isHideCopyBtn() + "}";
    }

    public ActionGlobalAdvancedWebViewFragment(String keyUrl) {
        // A null URL is stored too, so key_url is present from construction and is written as a
        // null string.
        this.arguments.put("key_url", keyUrl);
    }

    public void hideCopyButton() {
        this.arguments.put("KEY_INTENT_HIDE_COPY_BTN", true);
    }
}
