/*
 * Describes one menu entry: badge text, caption, category id, ordering, media, platform, type,
 * link and tracking strings, plus follow and loader states. Through its child list it can nest
 * entries of the same type, forming a tree. equals, hashCode and toString cover all thirteen
 * fields in one order, which ends with isFollowed and isLoader. Each of the three recurses into
 * the children through the list's own methods, so their cost grows with the size of the subtree.
 * Two setters change isFollowed and media_path, and both fields take part in equals and hashCode.
 */
package indiatimes.android.model.pojo.network;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FreshOnAppDataMainMenu {
    public static final int $stable = 8;
    private String badge_text;
    private String caption;
    private int category_id;
    /**
     * May be null, which equals, hashCode and toString all accept. An entry must not appear in its
     * own subtree, or these three methods would recurse without end.
     */
    private List<FreshOnAppDataMainMenu> child;
    private int display_order;
    /**
     * isFollowed and isLoader default to false. Although they are declared here, they are the last
     * two fields in equals, hashCode and toString.
     */
    private boolean isFollowed;
    private boolean isLoader;
    private int media_id;
    private String media_path;
    private String platform;
    private String type;
    private String url;
    private String utm;

    @Override
    public final String toString() {
        // Prints the fields in equals and hashCode order, not declaration order. The children
        // print recursively through the list's toString.
        StringBuilder builder = new StringBuilder("FreshOnAppDataMainMenu(badge_text=");
        builder.append(this.badge_text);
        builder.append(", caption=");
        builder.append(this.caption);
        builder.append(", category_id=");
        builder.append(this.category_id);
        builder.append(", child=");
        builder.append(this.child);
        builder.append(", display_order=");
        builder.append(this.display_order);
        builder.append(", media_id=");
        builder.append(this.media_id);
        builder.append(", media_path=");
        builder.append(this.media_path);
        builder.append(", platform=");
        builder.append(this.platform);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", url=");
        builder.append(this.url);
        builder.append(", utm=");
        builder.append(this.utm);
        builder.append(", isFollowed=");
        builder.append(this.isFollowed);
        builder.append(", isLoader=");
        builder.append(this.isLoader);
        builder.append(')');
        return builder.toString();
    }

    public final String getCaption() {
        return this.caption;
    }

    public final int getCategoryId() {
        return this.category_id;
    }

    public final String getMediaPath() {
        return this.media_path;
    }

    public final String getPlatform() {
        return this.platform;
    }

    /** The category's link (read by the top-category click, explore.ItemClickListener). */
    public final String getUrl() {
        return this.url;
    }

    /**
     * Reflects the most recent setIsFollowed call, or false if it was never called.
     */
    public final boolean getIsFollowed() {
        return this.isFollowed;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FreshOnAppDataMainMenu)) {
            return false;
        } else {
            FreshOnAppDataMainMenu that = (FreshOnAppDataMainMenu) other;
            if (!Intrinsics.areEqual(this.badge_text, that.badge_text)) {
                return false;
            } else if (!Intrinsics.areEqual(this.caption, that.caption)) {
                return false;
            } else if (this.category_id != that.category_id) {
                return false;
            } else if (!Intrinsics.areEqual(this.child, that.child)) {
                return false;
            } else if (this.display_order != that.display_order) {
                return false;
            } else if (this.media_id != that.media_id) {
                return false;
            } else if (!Intrinsics.areEqual(this.media_path, that.media_path)) {
                return false;
            } else if (!Intrinsics.areEqual(this.platform, that.platform)) {
                return false;
            } else if (!Intrinsics.areEqual(this.type, that.type)) {
                return false;
            } else if (!Intrinsics.areEqual(this.url, that.url)) {
                return false;
            } else if (!Intrinsics.areEqual(this.utm, that.utm)) {
                return false;
            } else if (this.isFollowed != that.isFollowed) {
                return false;
            } else {
                // isLoader is the last field compared. Reaching this line means the other twelve
                // fields all matched.
                return this.isLoader == that.isLoader;
            }
        }
    }

    /**
     * Changing isFollowed changes equals and hashCode. An instance held as a HashMap key or
     * HashSet element must be removed before this call and re-added after it, or lookups will miss
     * it.
     */
    public final void setIsFollowed(boolean isFollowed) {
        this.isFollowed = isFollowed;
    }

    /**
     * Replaces media_path, and the same hashing rule as setIsFollowed applies. Null is accepted,
     * since equals, hashCode and toString all handle a null media_path.
     */
    public final void setMediaPath(String mediaPath) {
        this.media_path = mediaPath;
    }

    @Override
    public final int hashCode() {
        // Starts from badge_text's hash, which is 0 when null, multiplied by 31, then folds in
        // each field in equals order. An instance whose fields are all null, 0 or false hashes to
        // 0.
        int result = (this.badge_text == null ? 0 : this.badge_text.hashCode()) * 31;
        result = ((result + (this.caption == null ? 0 : this.caption.hashCode())) * 31 + this.category_id) * 31;
        result = (((result + (this.child == null ? 0 : this.child.hashCode())) * 31 + this.display_order) * 31
                + this.media_id) * 31;
        result = (result + (this.media_path == null ? 0 : this.media_path.hashCode())) * 31;
        result = (result + (this.platform == null ? 0 : this.platform.hashCode())) * 31;
        result = (result + (this.type == null ? 0 : this.type.hashCode())) * 31;
        result = (result + (this.url == null ? 0 : this.url.hashCode())) * 31;
        result = (result + (this.utm == null ? 0 : this.utm.hashCode())) * 31;
        // Booleans add 1 or 0. With every other field at its default and isFollowed true, this
        // line gives 31 and the method returns 31.
        result = (result + (this.isFollowed ? 1 : 0)) * 31;
        // isLoader is added last with no multiply, so an instance with all defaults except
        // isLoader true hashes to 1.
        return result + (this.isLoader ? 1 : 0);
    }
}
