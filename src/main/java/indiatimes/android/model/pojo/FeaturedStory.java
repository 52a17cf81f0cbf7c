/*
 * Pairs a headline with an image name as a value type whose equals, hashCode and toString cover
 * the two strings in that order.
 */
package indiatimes.android.model.pojo;


import kotlin.jvm.internal.Intrinsics;

public final class FeaturedStory {
    public static final int $stable = 8;
    private String headline;

    private String imageName;

    @Override
    public final String toString() {
        StringBuilder f = new StringBuilder("FeaturedStory(headline=");
        f.append(this.headline);
        f.append(", imageName=");
        return f.append(this.imageName).append(')').toString();
    }

    /**
     * Computes headline * 31 + imageName, with both strings required to be non-null. headline "a"
     * and imageName "b" give 3007 + 98 = 3105.
     */
    @Override
    public final int hashCode() {
        return this.imageName.hashCode() + (this.headline.hashCode() * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeaturedStory)) {
            return false;
        }
        FeaturedStory featuredStory = (FeaturedStory) obj;
        if (!Intrinsics.areEqual(this.headline, featuredStory.headline)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageName, featuredStory.imageName)) {
            return false;
        }
        return true;
    }
}
