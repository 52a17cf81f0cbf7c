/*
 * Holds five String fields describing a post and its author, with equals, hashCode and toString
 * built over them.
 */
package indiatimes.android.model.pojo;



import kotlin.jvm.internal.Intrinsics;

public final class Post {
    public static final int $stable = 8;

    /**
     * Declaration order differs from the order the methods use: equals, hashCode and toString all
     * start with authorImagePath and then run authorName, authorDes, headline, imageName.
     */
    private String authorDes;
    private String authorImagePath;
    private String authorName;
    private String headline;
    private String imageName;

    @Override
    public final int hashCode() {
        // With that order imageName counts with weight 1 and authorImagePath with 31^4 = 923521,
        // so swapping two values between fields usually changes the hash.
        return this.imageName.hashCode() + (((this.authorImagePath.hashCode() * 31 + this.authorName.hashCode()) * 31 + this.authorDes.hashCode()) * 31 + this.headline.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Post(authorImagePath=");
        sb.append(this.authorImagePath);
        sb.append(", authorName=");
        sb.append(this.authorName);
        sb.append(", authorDes=");
        sb.append(this.authorDes);
        sb.append(", headline=");
        sb.append(this.headline);
        sb.append(", imageName=");
        return sb.append(this.imageName).append(')').toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Post)) {
            return false;
        }
        Post post = (Post) obj;
        return Intrinsics.areEqual(this.authorImagePath, post.authorImagePath) && Intrinsics.areEqual(this.authorName, post.authorName) && Intrinsics.areEqual(this.authorDes, post.authorDes) && Intrinsics.areEqual(this.headline, post.headline) && Intrinsics.areEqual(this.imageName, post.imageName);
    }
}
