/*
 * Maps a showcase response, such as a gallery feed, through Gson. The root has pagination, an
 * "items" list of ShowCaseItem, and an "it" object of type HeadItems. HeadItems describes the
 * showcase itself (id, headline, domain, dateline, section, web URL) and carries its own "items"
 * list of the same element type. So item entries can be found both at the root and inside the head
 * object, and callers choose which list to read.
 */
package com.ixvevel.indiatimes.models;

import com.google.gson.annotations.SerializedName;
import com.library.basemodels.BusinessObject;

import java.util.ArrayList;

public class ShowCaseItems extends BusinessObject {

    private static final long serialVersionUID = 1L;

    @SerializedName("pg")
    private Pagination pagination;

    /**
     * Root-level "items". A separate list with the same key sits inside HeadItems.
     */
    @SerializedName("items")
    private ArrayList<ShowCaseItem> mArrListShowCaseItems;

    /**
     * "it" here is a single object, not an array, and is parsed as HeadItems.
     */
    @SerializedName("it")
    private HeadItems headItems;

    public ArrayList<ShowCaseItem> getArrListShowCaseItems() {
        return mArrListShowCaseItems;
    }

    public HeadItems getHeadItems() {
        return headItems;
    }

    public Pagination getPagination() {
        return pagination;
    }

    /**
     * Metadata of the showcase as a whole. getId overrides the BusinessObject accessor so generic
     * code sees the "id" value.
     */
    public class HeadItems extends BusinessObject {
        private static final long serialVersionUID = 1L;

        /**
         * The showcase entries nested under "it", which are independent of the root list.
         */
        @SerializedName("items")
        private ArrayList<ShowCaseItem> mArrListShowCaseItems;

        @SerializedName("id")
        private String id;

        @SerializedName("hl")
        private String headLine;

        @SerializedName("dm")
        private String domain;

        @SerializedName("dl")
        private String dateLine;

        @SerializedName("sec")
        private String section;

        @SerializedName("wu")
        private String webUrl;

        public ArrayList<ShowCaseItem> getArrListShowCaseItems() {
            return mArrListShowCaseItems;
        }

        @Override
        public String getId() {
            return id;
        }

        public String getHeadLine() {
            return headLine;
        }

        public String getDomain() {
            return domain;
        }

        public String getDateLine() {
            return dateLine;
        }

        public String getSection() {
            return section;
        }

        public String getWebUrl() {
            return webUrl;
        }


    }

    /**
     * One showcase entry keyed by "id", with image id, domain, web URL, headline, section, caption
     * and agency. Setters let callers change id, image id, URL, headline and caption after
     * parsing.
     */
    public class ShowCaseItem extends BusinessObject {

        private static final long serialVersionUID = 1L;

        @SerializedName("id")
        private String id;

        @SerializedName("imageid")
        private String imageID;

        @SerializedName("dm")
        private String domain;

        @SerializedName("wu")
        private String WebUrl;

        @SerializedName("hl")
        private String HeadLine;

        @SerializedName("sec")
        private String section;

        /**
         * Read from "cap". setCaption and getMediaCaption both use this field.
         */
        @SerializedName("cap")
        private String MediaCaption;

        @SerializedName("ag")
        private String agency;

        public String getWebUrl() {
            return WebUrl;
        }

        public void setCaption(String caption) {
            this.MediaCaption = caption;
        }

        public String getAgency() {
            return agency;
        }

        public void setWebUrl(String webUrl) {
            this.WebUrl = webUrl;
        }

        public void setId(String id) {
            this.id = id;
        }


        public void setImageId(String imageId) {
            this.imageID = imageId;
        }

        public String getSection() {
            return section;
        }

        /**
         * Exposes "id" through the base accessor, so generic lookups by id work on showcase
         * entries.
         */
        @Override
        public String getId() {
            return id;
        }

        public String getHeadLine() {
            return HeadLine;
        }

        public void setHeadLine(String headLine) {
            this.HeadLine = headLine;
        }

        public String getImageID() {
            return imageID;
        }

        public String getDomain() {
            return domain;
        }

        public String getMediaCaption() {
            return MediaCaption;
        }





    }

}
