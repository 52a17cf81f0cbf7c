/*
 * Holds one policy as five int rules: blocked state, ad provider, and media, ad and other rules,
 * each -10 until set. Values arrive through the setters or parseRules. ConfigResolver reads
 * blocked, where 1 blocks media and any set non-zero value blocks ads.
 */
package in.slike.player.v3core.configs;

import java.io.Serializable;

public final class PolicyConfig implements Serializable {
    private static final long serialVersionUID = -200082035708790424L;
    private int blocked, adProvider, mediaRules, adRules, otherRules;

    public PolicyConfig() {
        blocked = -10;
        adProvider = -10;
        mediaRules = -10;
        adRules = -10;
        otherRules = -10;
    }

    public PolicyConfig(int blocked, int adProvider, int mediaRules, int adRules, int otherRules) {
        this.blocked = blocked;
        this.adProvider = adProvider;
        this.mediaRules = mediaRules;
        this.adRules = adRules;
        this.otherRules = otherRules;
    }

    public int getAdProvider() {
        return adProvider;
    }

    public int getAdRules() {
        return adRules;
    }

    public int getBlocked() {
        return blocked;
    }

    public int getMediaRules() {
        return mediaRules;
    }

    public int getOtherRules() {
        return otherRules;
    }

    public int getRawAdRules() {
        return adRules;
    }

    public int getRawBlocked() {
        return blocked;
    }

    public int getRawMediaRules() {
        return mediaRules;
    }

    public int getRawOtherRules() {
        return otherRules;
    }

    /**
     * Needs at least five entries, else nothing changes. Entries 0, 2, 3 and 4 are parsed as ints,
     * and one that fails to parse leaves its field as it was. Entry 1 names the ad provider: three
     * recognised names map case-insensitively to 1, 3 and 2, with two spellings accepted for 2,
     * and any other name leaves it unchanged. Example: {"1","x","2","bad","0"} sets blocked 1,
     * media 2 and other 0, keeping adRules and adProvider.
     */
    public void parseRules(String[] args) {
        if (args == null)
            return;

        if (args.length < 5)
            return;

        try {
            blocked = Integer.parseInt(args[0]);
        } catch (Exception ignore) {}

        if (args[1] != null) {
            if (args[1].equalsIgnoreCase("ima"))
                adProvider = 1;
            else if (args[1].equalsIgnoreCase("fan"))
                adProvider = 3;
            else if (args[1].equalsIgnoreCase("columbia") || args[1].equalsIgnoreCase("colambia"))
                adProvider = 2;
        }

        try {
            mediaRules = Integer.parseInt(args[2]);
        } catch (Exception ignore) {}

        try {
            adRules = Integer.parseInt(args[3]);
        } catch (Exception ignore) {}

        try {
            otherRules = Integer.parseInt(args[4]);
        } catch (Exception ignore) {}
    }

    public void setAdProvider(int adProvider) {
        this.adProvider = adProvider;
    }

    public void setAdRules(int adRules) {
        this.adRules = adRules;
    }

    public void setBlocked(int blocked) {
        this.blocked = blocked;
    }

    public void setMediaRules(int mediaRules) {
        this.mediaRules = mediaRules;
    }

    public void setOtherRules(int otherRules) {
        this.otherRules = otherRules;
    }
}
