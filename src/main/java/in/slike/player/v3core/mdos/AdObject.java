/*
 * Describes an ad by id, URL, type, content type and provider. setUrl infers the provider from the
 * URL and strips any "::" prefix, so every constructor routes the URL through it.
 */
package in.slike.player.v3core.mdos;

import java.io.Serializable;

public final class AdObject implements Serializable {
    private static final long serialVersionUID = -7718828512143291114L;
    private String id = "", url = "";
    /**
     * -10 marks a provider or type that has not been set. The provider keeps -10 unless setUrl
     * recognises the URL or setProvider is called.
     */
    private int provider = -10, adType = -10;
    private String contentType = "";

    public AdObject(String url) {
        setUrl(url);
    }

    public AdObject(String id, String url, int adType) {
        setId(id);
        setUrl(url);
        setContentType(contentType);
        setAdType(adType);
    }

    public int getAdType() {
        return adType;
    }

    public String getContentType() {
        return contentType;
    }

    public String getId()
    {
        return id;
    }

    public int getProvider() {
        return provider;
    }

    public String getUrl() {
        return url;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setProvider(int provider) {
        this.provider = provider;
    }

    public void setUrl(String url) {
        this.url = url;

        // A DoubleClick ad URL sets provider 1, and a "FAN::" prefix sets provider 3. Any other
        // URL leaves the provider unchanged.
        if (url.startsWith("https://pubads.g.doubleclick.net")) {
            provider = 1;
        } else if (url.startsWith("FAN::"))
            provider = 3;

        // strip a provider prefix such as "FAN::"
        if (this.url.contains("::"))
            this.url = this.url.split("::")[1];
    }
}
