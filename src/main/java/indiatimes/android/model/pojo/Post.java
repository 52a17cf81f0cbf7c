package indiatimes.android.model.pojo;

import android.support.v4.media.e_2;

import androidx.activity.m_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Post value holder with five String fields that all decide equality.
 */
public final class Post {
    public static final int $stable = 8;

    private String authorDes;
    private String authorImagePath;
    private String authorName;
    private String headline;
    private String imageName;

    @Override
    public final int hashCode() {
        // The hash starts from authorImagePath and folds authorName, authorDes and headline before
        // adding imageName; this matches toString order, not declaration order. Any null field
        // throws.
        return this.imageName.hashCode() + m_2.i(this.headline, m_2.i(this.authorDes, m_2.i(this.authorName, this.authorImagePath.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = e_2.f("Post(authorImagePath=");
        sb.append(this.authorImagePath);
        sb.append(", authorName=");
        sb.append(this.authorName);
        sb.append(", authorDes=");
        sb.append(this.authorDes);
        sb.append(", headline=");
        sb.append(this.headline);
        sb.append(", imageName=");
        return e_2.d(sb, this.imageName, ')');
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
