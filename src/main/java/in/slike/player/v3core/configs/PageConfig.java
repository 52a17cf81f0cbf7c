/*
 * Holds page-level context strings for the player, such as section, channel and page template. All
 * start as empty strings, so getters return null only if a setter stored null.
 */
package in.slike.player.v3core.configs;

import java.util.Random;

public final class PageConfig {
    private String section, channel, pageSection, pageTemplate, descriptionURL, sgParams, pid;

    public PageConfig() {
        section = "";
        channel = "";
        pageSection = "";
        pageTemplate = "";
        descriptionURL = "";
        sgParams = "";
        pid = "";
    }

    public String getChannel() {
        return channel;
    }

    public String getDescriptionURL() {
        return descriptionURL;
    }

    public String getPageSection() {
        return pageSection;
    }

    public String getPageTemplate() {
        return pageTemplate;
    }

    /**
     * Generated on first read as a random value from 101 to 104 (nextInt(4) gives 0 to 3, plus
     * 101), then kept for later reads.
     */
    public String getPid() {
        if (pid.isEmpty())
            pid = String.valueOf(new Random().nextInt(4) + 101);

        return pid;
    }

    public String getSection() {
        return section;
    }

    public String getSgParams() {
        return sgParams;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDescriptionURL(String descriptionURL) {
        this.descriptionURL = descriptionURL;
    }

    public void setPageSection(String pageSection) {
        this.pageSection = pageSection;
    }

    public void setPageTemplate(String pageTemplate) {
        this.pageTemplate = pageTemplate;
    }

    public void setSection(String section) {
        this.section = section;
    }

    /**
     * Null is stored as "" so this field never becomes null.
     */
    public void setSgParams(String sgParams) {
        if (sgParams == null)
            sgParams = "";

        this.sgParams = sgParams;
    }
}
