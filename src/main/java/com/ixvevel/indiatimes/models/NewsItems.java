/*
 * Maps the JSON of a news listing response onto Java objects through Gson, with each field bound
 * to its JSON key by @SerializedName. The root carries the item list, pagination, native ad slots,
 * trending keywords and some page-level text. Each list entry is a NewsItem, and a NewsItem can
 * hold its own list of related entries typed as HomeRelated, which is a NewsItem subclass. The
 * nested types are non-static inner classes, so each instance belongs to an enclosing instance.
 * Nearly every value is kept as a raw String, so callers parse numbers or flags themselves.
 */
package com.ixvevel.indiatimes.models;

import com.google.gson.annotations.SerializedName;
import com.library.basemodels.BusinessObject;

import java.util.ArrayList;

public class NewsItems extends BusinessObject {

    private static final long serialVersionUID = 1L;
    /**
     * JSON key "items". getArrlistItem returns this list, so code that reads items through the
     * BusinessObject accessor receives NewsItem entries.
     */
    @SerializedName("items")
    private ArrayList<NewsItem> arrListNewsItem;

    /**
     * Page-level "sec". NewsItem has its own "sec", and the two are read from different levels of
     * the JSON.
     */
    @SerializedName("sec")
    private String section;

    /**
     * Keyword strings from "keywords", returned as-is by getTrendingkeywordsList. The list is null
     * when the key is absent.
     */
    @SerializedName("keywords")
    private ArrayList<String> trendingkeywordsList;

    public ArrayList<String> getTrendingkeywordsList() {
        return trendingkeywordsList;
    }

    public String getSection() {
        return section;
    }

/**
 * Inherits every key of NewsItem and adds none. It is the element type of NewsItem's "hrl" list,
 * so a related entry is read exactly like a top-level item.
 */
public class HomeRelated extends NewsItem{
    private static final long serialVersionUID = 1L;
}

    /**
     * The "ads" object wraps a "native" array, where each entry pairs a slot position with an ad
     * code.
     */
    @SerializedName("ads")
    private AdItems ads;
 public AdItems getAds(){
     return ads;
 }
    public class AdItems extends BusinessObject{
        @SerializedName("native")
        private ArrayList<NativeAdItems> adItems ;
        public ArrayList<NativeAdItems> getAdItems(){
            return adItems;
        }
    }

    /**
     * One native ad slot. Position is kept as the raw "pos" string, so callers must parse it
     * before comparing it with list indexes.
     */
    public class NativeAdItems extends BusinessObject{
         @SerializedName("pos")
         private String position;

         @SerializedName("ctnAdCode")
         private String ctnAdCode;

         public String getCtnAdCode(){
             return ctnAdCode;
         }
         public String getPosition(){
             return position;
         }
    }

    /**
     * Uses the same Pagination type as the showcase response, so paging code can serve both feeds.
     */
    @SerializedName("pg")
    private Pagination pagination;

    public Pagination getPagination() {
        return pagination;
    }

    @SerializedName("content")
    private String content;

    public String getContent() {
        return content;
    }


    @SerializedName("publishdate")
    private String publishdate;

    @SerializedName("title")
    private String title;



    @SerializedName("publishtime")
    private String publishtime;

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }

    /**
     * Returns the value it just stored, so a call can be used inline. A later getName returns that
     * same value.
     */
    public String setName(String name){
        return this.name=name;
    }

    /**
     * Overrides the base accessor to expose the "items" list. It is null if the response has no
     * such key.
     */
    @Override
    public ArrayList<NewsItem> getArrlistItem() {
        return arrListNewsItem;
    }

    public String getPublishdate() {
        return publishdate;
    }

    public String getNotification() {
        return notification;
    }

    public String getTitle() {
        return title;
    }

    public String getPublishtime() {
        return publishtime;
    }


    @SerializedName("notification")
    private String notification;

    /**
     * Stores the list and returns the same reference, not a copy. Changes to the caller's list
     * therefore show through getArrlistItem.
     */
    public ArrayList<NewsItem> setArrlistItem(ArrayList<NewsItem> arrListNewsItem) {
       return this.arrListNewsItem = arrListNewsItem;

    }


    /**
     * One news entry from the "items" array. Identity comes from "id", and setId lets callers
     * overwrite it after parsing.
     */
    public class NewsItem extends BusinessObject {
        private static final long serialVersionUID = 1L;

        @SerializedName("id")
        private String id;

        public String getOgImage() {
            return this.ogImage;
        }

        @Override
        public String getId() {
            return this.id;
        }

        @SerializedName("ogimg")
        private String ogImage;

        @SerializedName("dl")
        private String dateLine;

        @SerializedName("it")
        private String imageType;

        public String getImageType() {
            return this.imageType;
        }

        @SerializedName("screenshot")
        private String screenshotImage;

        @SerializedName("isvdo")
        private String isVideo;

        @SerializedName("rm")
        private String readMoreText;
    /**
     * Belongs to NewsItem even though its indentation differs. getSubSectionName reads it from the
     * item's "subsec" key.
     */
    @SerializedName("subsec")
    private String subsec;


        @SerializedName("booknow_link")
        private String booknow_link;

        @SerializedName("an")
        private String AurhorName;
        @SerializedName("wul")
        private String webURL;

        @SerializedName("dwid")
        private String dailyWrapId;

        public String getDailyWrapId(){return dailyWrapId;}

        @SerializedName("sc")
        private String ShareCount;

        public String getShareCount() {
            return ShareCount;
        }

        public void setShareCount(String shareCount) {
            this.ShareCount = shareCount;
        }

        public String getBooknow_link() {
            return booknow_link;
        }
        public String getSubSectionName() {
            return subsec;
        }

        public String getWebURL() {
            return webURL;
        }

        @SerializedName("spid")
        private String sectionID;


        @SerializedName("cardimage")
        private String cardImageUrl;

        @SerializedName("imageid")
        private String imageid;


        public void setImageid(String imageid) {
            this.imageid = imageid;
        }

        @SerializedName("dm")
        private String domain;

        @SerializedName("hl")
        private String headLine;


        @SerializedName("movieRating")
        private String movieRating;

        public String getMovieRating() {
            return movieRating;
        }

        public void setWebURL(String webURL) {
            this.webURL = webURL;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }


        public void setHeadLine(String headLine) {
            this.headLine = headLine;
        }


        public void setId(String id) {
            this.id = id;
        }

        @SerializedName("pr")
        private String partner;
        @SerializedName("fbc")
        private String FBComment;
        @SerializedName("fbcc")
        private String fbCommentCount;
        @SerializedName("syn")
        private String synopsis;
        public String getSynopsis() {
            return synopsis;
        }

        public String getPartner() {
            return partner;
        }

        @SerializedName("sec")
        private String section;

        @SerializedName("tn")
        private String template;
        @SerializedName("is_big_story")
        private String isBigStory;
        @SerializedName("htag")
        private String hashTag;

        public String getSection() {
            return section;
        }
        public String getDomain() {
            return domain;
        }
        public String getHeadLine() {
            return headLine;
        }
        /**
         * Falls back to "html" when "tn" is missing or was set to null. For example, an item
         * parsed without "tn" reports "html", while one with "tn":"video" reports "video".
         */
        public String getTemplate() {
            return template == null ? "html" : template;
        }

        public String getImageid() {
            return imageid;

        }

        public void setTemplate(String template) {
            this.template = template;
        }

        @SerializedName("ogd")
        private String ogDescription;

        public String getOgDescription() {
            return this.ogDescription;
        }

        /**
         * Related entries from "hrl", parsed as HomeRelated objects with the full NewsItem key
         * set.
         */
        @SerializedName("hrl")
        private ArrayList<HomeRelated> arrListHomeRelated;

        @SerializedName("nt")
        private String notificationTag;

        public String getNotificationTag(){
            return notificationTag;
        }
    }


}
