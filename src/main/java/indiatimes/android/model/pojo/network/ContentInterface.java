/*
 * Read contract for a content item's id, title, image, slug, category and type, with the slug also
 * writable.
 */
package indiatimes.android.model.pojo.network;

public interface ContentInterface {
    ContentCategory getContentCategory();

    ContentType getContentType();

    int getId();

    String getImage();

    String getSlug();

    String getTitle();

    void setSlug(String slug);
}
