/*
 * Keeps one named set of AdObject lists, one list per ad type code. Codes 1 to 4 select buckets 0
 * to 3, and any other code falls into bucket 0. Code -10 is ignored by add and answered with a new
 * empty list by getAdsList.
 */
package in.slike.player.v3core;

import in.slike.player.v3core.mdos.AdObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class Ads implements Serializable {

    private static final long serialVersionUID = -299482035708790500L;
    private String name = "";

    private ArrayList<ArrayList<AdObject>> arr = new ArrayList<>();

    @SuppressWarnings("UnusedDeclaration")
    public Ads(String name) {
        this.name = name;
        // Exactly four buckets must exist here, since typeToInt can return indexes 0 to 3 and
        // arr.get would otherwise throw.
        arr.add(new ArrayList<AdObject>());
        arr.add(new ArrayList<AdObject>());
        arr.add(new ArrayList<AdObject>());
        arr.add(new ArrayList<AdObject>());
    }

    private int typeToInt(final int type) {
        if (type == 1) {
            return 0;
        } else if (type == 2) {
            return 1;
        } else if (type == 3) {
            return 2;
        } else if (type == 4) {
            return 3;
        }

        return 0;
    }

    public void add(final int type, final AdObject ao) {
        if (type == -10)
            return;

        arr.get(typeToInt(type)).add(ao);
    }

    /**
     * For codes other than -10 this is the stored list itself, so a caller adding to it changes
     * this Ads.
     */
    public List<AdObject> getAdsList(final int type) {
        if (type == -10)
            return new ArrayList<>();

        return arr.get(typeToInt(type));
    }

    public String getName() {
        return name;
    }
}
