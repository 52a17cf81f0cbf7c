package indiatimes.android.model.pojo;



import kotlin.jvm.internal.Intrinsics;

/**
 * Menu entry value holder; all nine fields decide equality, and hashCode needs every String field
 * non-null.
 */
public final class MainMenu {
    public static final int $stable = 0;

    private String caption;
    private int category_id;
    private int display_order;
    private int id;
    private int media_id;
    private String media_path;
    private String platform;
    private String url;
    private String utm;

    @Override
    public final int hashCode() {
        // Fields fold in declaration order with multiplier 31, caption first and utm added last;
        // each String's hash is added to the running total before it is multiplied. Reordering the fields changes every
        // hash.
        return this.utm.hashCode() + (((((((((((this.caption.hashCode() * 31) + this.category_id) * 31) + this.display_order) * 31) + this.id) * 31) + this.media_id) * 31 + this.media_path.hashCode()) * 31 + this.platform.hashCode()) * 31 + this.url.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MainMenu(caption=");
        sb.append(this.caption);
        sb.append(", category_id=");
        sb.append(this.category_id);
        sb.append(", display_order=");
        sb.append(this.display_order);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", media_id=");
        sb.append(this.media_id);
        sb.append(", media_path=");
        sb.append(this.media_path);
        sb.append(", platform=");
        sb.append(this.platform);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", utm=");
        return sb.append(this.utm).append(')').toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MainMenu)) {
            return false;
        }
        MainMenu mainMenu = (MainMenu) obj;
        // Int fields are compared directly and String fields through Intrinsics.areEqual; any mismatch stops the
        // chain early.
        return Intrinsics.areEqual(this.caption, mainMenu.caption) && this.category_id == mainMenu.category_id && this.display_order == mainMenu.display_order && this.id == mainMenu.id && this.media_id == mainMenu.media_id && Intrinsics.areEqual(this.media_path, mainMenu.media_path) && Intrinsics.areEqual(this.platform, mainMenu.platform) && Intrinsics.areEqual(this.url, mainMenu.url) && Intrinsics.areEqual(this.utm, mainMenu.utm);
    }
}
