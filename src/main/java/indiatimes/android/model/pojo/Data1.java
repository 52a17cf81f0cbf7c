/*
 * Groups a main menu list, a Meta object, a records list and a site settings list into one value
 * type. equals checks them in that order and stops at the first mismatch, and hashCode folds them
 * in the same order.
 */
package indiatimes.android.model.pojo;



import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Data1 {
    public static final int $stable = 8;

    private List<MainMenu> main_menu;

    private Meta meta;

    private List<Record1> records;

    private List<SiteSetting> site_settings;

    /**
     * Computes ((main_menu * 31 + meta) * 31 + records) * 31 + site_settings with no null checks,
     * so all four fields must be set. The terms are arranged differently inside the expression,
     * but their weights follow the declaration order.
     */
    @Override
    public final int hashCode() {
        return this.site_settings.hashCode() + ((this.meta.hashCode() + (this.main_menu.hashCode() * 31)) * 31 + this.records.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder f = new StringBuilder("Data1(main_menu=");
        f.append(this.main_menu);
        f.append(", meta=");
        f.append(this.meta);
        f.append(", records=");
        f.append(this.records);
        f.append(", site_settings=");
        f.append(this.site_settings);
        f.append(')');
        return f.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Data1)) {
            return false;
        }
        Data1 data1 = (Data1) obj;
        if (!Intrinsics.areEqual(this.main_menu, data1.main_menu)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.meta, data1.meta)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.records, data1.records)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.site_settings, data1.site_settings)) {
            return false;
        }
        return true;
    }
}
