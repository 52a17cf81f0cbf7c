/*
 * Keeps analytics sharing policy in two layers: a user-level PolicyConfig, changed by the GDPR and
 * ad-skip switches, and per-chapter PolicyConfigs keyed by lowercased chapter id. Each addPolicy
 * stores or merges a chapter config, then rebuilds one combined policy by overlaying every chapter
 * in insertion order, so a later chapter wins on any field it sets. The ad, media and other
 * getters read the combined policy, while canSendData and isSkipAd read only the user layer.
 */
package in.slike.player.v3core;

import android.text.TextUtils;

import in.slike.player.v3core.configs.PolicyConfig;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;

public final class PolicyEnforceConfig implements Serializable {
    private static final long serialVersionUID = -200482035708790427L;

    private PolicyConfig userPolicy;
    public String chapterId;
    private PolicyConfig policyConfig;
    /**
     * Insertion order matters, because updatePolicy overlays the entries in this order.
     */
    private LinkedHashMap<String, PolicyConfig> map;

    public PolicyEnforceConfig() {
        userPolicy = new PolicyConfig(0, -10, 1, 1, 1);
        chapterId = "-1";
        map = new LinkedHashMap<>();
    }

    /**
     * Starts from a fresh PolicyConfig each time, so a field that no chapter sets keeps
     * PolicyConfig's default rather than a value left from an earlier rebuild.
     */
    private void updatePolicy() {
        policyConfig = new PolicyConfig();
        for (Map.Entry<String, PolicyConfig> entry : map.entrySet()) {
            mergeConfig(entry.getValue(), policyConfig);
        }
    }

    /**
     * chapterId must be non-null, and lowercasing makes "News" and "news" share one entry. A
     * repeat id does not replace the stored config: the new config's set fields are copied into
     * the existing object, and its -10 fields keep the old values.
     */
    public void addPolicy(String chapterId, PolicyConfig config) {
        if (config == null) return;
        chapterId = chapterId.toLowerCase();
        PolicyConfig c = map.get(chapterId);
        if (c == null) {
            map.put(chapterId, config);
        } else {
            mergeConfig(config, c);
        }
        updatePolicy();
    }

    /**
     * Items become strings through optString, with "" for null or missing entries. A null or empty
     * array adds nothing.
     */
    public void addPolicy(String chapterId, JSONArray ar) {
        if (ar == null) return;

        int len = ar.length();
        if (len == 0) return;

        String[] lines = new String[len];
        for (int i=0; i<len; i++) {
            lines[i] = ar.optString(i, "");
        }

        addPolicy(chapterId, lines);
    }

    public void addPolicy(String chapterId, String[] ar) {
        PolicyConfig config = new PolicyConfig();
        config.parseRules(ar);
        addPolicy(chapterId, config);
    }

    public int canSendAdData() {
        return getPolicy().getAdRules();
    }

    public boolean canSendData() {
        return getUserPolicy().getAdRules() == 1 || getUserPolicy().getMediaRules() == 1
                || getUserPolicy().getOtherRules() == 1;
    }

    public int canSendMediaData() {
        return getPolicy().getMediaRules();
    }

    public int canSendOtherData() {
        return getPolicy().getOtherRules();
    }

    public String getChapterId() {
        return chapterId;
    }

    public PolicyConfig getPolicy() {
        if (policyConfig == null) policyConfig = new PolicyConfig();
        return policyConfig;
    }

    /**
     * An unknown chapter first gets an empty config stored, and the combined policy is rebuilt.
     * The stored object itself is returned, so edits to it reach the combined policy only on the
     * next addPolicy.
     */
    public PolicyConfig getPolicy(String chapterId) {
        if (TextUtils.isEmpty(chapterId)) return getPolicy();

        chapterId = chapterId.toLowerCase();
        if (!map.containsKey(chapterId)) {
            addPolicy(chapterId, new PolicyConfig());
        }

        return map.get(chapterId);
    }

    public PolicyConfig getUserPolicy() {
        return userPolicy;
    }

    public boolean isSkipAd() {
        return getUserPolicy().getBlocked() != 0;
    }

    /**
     * Treats -10 as unset and copies into cf2 each field of cf1 whose raw value differs from it;
     * cf2 must not be null. Example: cf1 with blocked 2 and every other field -10 changes only
     * cf2's blocked.
     */
    public void mergeConfig(PolicyConfig cf1, PolicyConfig cf2) {
        if (cf1 == null) return;

        if (cf1.getRawBlocked() != -10) cf2.setBlocked(cf1.getRawBlocked());
        if (cf1.getAdProvider() != -10) cf2.setAdProvider(cf1.getAdProvider());
        if (cf1.getRawMediaRules() != -10) cf2.setMediaRules(cf1.getRawMediaRules());
        if (cf1.getRawAdRules() != -10) cf2.setAdRules(cf1.getRawAdRules());
        if (cf1.getRawOtherRules() != -10) cf2.setOtherRules(cf1.getRawOtherRules());
    }


    public void resetChapterId() {
        chapterId = "-1";
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setGDPREnabled(boolean isGDPR) {
        getUserPolicy().setAdRules(isGDPR ? 1 : 0);
        getUserPolicy().setMediaRules(isGDPR ? 1 : 0);
        getUserPolicy().setOtherRules(isGDPR ? 1 : 0);
    }

    public void setUserPolicy(PolicyConfig policyConfig) {
        this.userPolicy = policyConfig == null ? new PolicyConfig() : policyConfig;
    }

    /**
     * isSkipAd reports any nonzero blocked value, so the 2 written here reads back as true.
     */
    public void skipAds(boolean skip) {
        getUserPolicy().setBlocked(skip ? 2 : 0);
    }
}
