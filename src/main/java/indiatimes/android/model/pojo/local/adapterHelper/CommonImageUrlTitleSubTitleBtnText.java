/*
 * Mutable card model that exposes an image, a url and pixel dimensions. It is the only non-final
 * class in this package, so it can be subclassed.
 */
package indiatimes.android.model.pojo.local.adapterHelper;

public class CommonImageUrlTitleSubTitleBtnText {
    public static final int $stable = 8;
    private float aspectRatio;
    private String btnText;
    private int height;
    private String image;
    private String subtitle;
    private String title;
    private String url;
    private int width;

    public final int getHeight() {
        return this.height;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getUrl() {
        return this.url;
    }

    public final int getWidth() {
        return this.width;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    /**
     * Replaces any image already stored with a fixed relative path, so a card can fall back when
     * its data has no image. Width and height are not changed.
     */
    public final void setDefaultImage() {
        this.image = "/content/2020/Sep/Has-Shivam-Dube-Outdone-Hardik-In-IPL-2020-400x200_5f72e205cd4aa.jpeg";
    }

    public final void setWidth(int width) {
        this.width = width;
    }
}
