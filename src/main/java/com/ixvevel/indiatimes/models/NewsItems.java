package com.ixvevel.indiatimes.models;

import com.google.gson.w.c;
import com.library.basemodels.BusinessObject;

import java.util.ArrayList;

/**
 * Gson model for a news list feed. Every field is a String or list exactly as sent, so numeric or
 * flag values are never parsed here.
 */
public class NewsItems extends BusinessObject {

    private static final long serialVersionUID = 1L;
    @c("items")
    private ArrayList<NewsItem> arrListNewsItem;

    @c("sec")
    private String section;

    @c("keywords")
    private ArrayList<String> trendingkeywordsList;

    /**
     * Returns the raw list, or null when the feed has no "keywords" key; callers must null-check.
     */
    public ArrayList<String> getTrendingkeywordsList() {
        return trendingkeywordsList;
    }

    public String getSection() {
        return section;
    }

/**
 * Non-static inner class of NewsItems, so an instance can only exist with an enclosing NewsItems.
 * The class adds no fields of its own.
 */
public class HomeRelated extends NewsItem{
    private static final long serialVersionUID = 1L;
}

    @c("ads")
    private AdItems ads;
 public AdItems getAds(){
     return ads;
 }
    /**
     * Inner, non-static class: each instance holds a reference to its enclosing NewsItems.
     */
    public class AdItems extends BusinessObject{
        @c("native")
        private ArrayList<NativeAdItems> adItems ;
        /**
         * Null when the "ads" object has no "native" array.
         */
        public ArrayList<NativeAdItems> getAdItems(){
            return adItems;
        }
    }

    /**
     * Position and ad code stay strings; any numeric use of "pos" needs parsing and a guard
     * against null or non-numeric text.
     */
    public class NativeAdItems extends BusinessObject{
         @c("pos")
         private String position;

         @c("ctnAdCode")
         private String ctnAdCode;

         public String getCtnAdCode(){
             return ctnAdCode;
         }
         public String getPosition(){
             return position;
         }
    }

    @c("pg")
    private Pagination pagination;

    public Pagination getPagination() {
        return pagination;
    }

    @c("content")
    private String content;

    public String getContent() {
        return content;
    }


    @c("publishdate")
    private String publishdate;

    @c("title")
    private String title;



    @c("publishtime")
    private String publishtime;

    @c("name")
    private String name;

    public String getName() {
        return name;
    }

    /**
     * Returns the value just assigned, so a call can be used as an expression; it does not return
     * the previous name.
     */
    public String setName(String name){
        return this.name=name;
    }

    /**
     * The "items" array; null if the key is absent, so an empty feed may give null rather than an
     * empty list.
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


    @c("notification")
    private String notification;

    /**
     * Returns the list that was just stored, not the one it replaced.
     */
    public ArrayList<NewsItem> setArrlistItem(ArrayList<NewsItem> arrListNewsItem) {
       return this.arrListNewsItem = arrListNewsItem;

    }


    /**
     * Inner, non-static class. It shares the "sec" key name with the outer class, but each maps
     * its own JSON object.
     */
    public class NewsItem extends BusinessObject {
        private static final long serialVersionUID = 1L;

        @c("id")
        private String id;

        public String getOgImage() {
            return this.ogImage;
        }

        @Override
        public String getId() {
            return this.id;
        }

        @c("ogimg")
        private String ogImage;

        @c("dl")
        private String dateLine;

        @c("it")
        private String imageType;

        public String getImageType() {
            return this.imageType;
        }

        @c("screenshot")
        private String screenshotImage;

        @c("isvdo")
        private String isVideo;

        @c("rm")
        private String readMoreText;
    /**
     * Declared inside NewsItem, despite its indentation, so getSubSectionName reads this field.
     */
    @c("subsec")
    private String subsec;


        @c("booknow_link")
        private String booknow_link;

        @c("an")
        private String AurhorName;
        @c("wul")
        private String webURL;

        @c("dwid")
        private String dailyWrapId;

        public String getDailyWrapId(){return dailyWrapId;}

        @c("sc")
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

        @c("spid")
        private String sectionID;


        @c("cardimage")
        private String cardImageUrl;

        @c("imageid")
        private String imageid;


        public void setImageid(String imageid) {
            this.imageid = imageid;
        }

        @c("dm")
        private String domain;

        @c("hl")
        private String headLine;


        @c("movieRating")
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

        @c("pr")
        private String partner;
        @c("fbc")
        private String FBComment;
        @c("fbcc")
        private String fbCommentCount;
        @c("syn")
        private String synopsis;
        public String getSynopsis() {
            return synopsis;
        }

        public String getPartner() {
            return partner;
        }

        @c("sec")
        private String section;

        @c("tn")
        private String template;
        @c("is_big_story")
        private String isBigStory;
        @c("htag")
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
         * Falls back to "html" when "tn" is missing, so callers never get null here. Setting null
         * restores the fallback.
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

        @c("ogd")
        private String ogDescription;

        public String getOgDescription() {
            return this.ogDescription;
        }

        /**
         * Has no getter in this class.
         */
        @c("hrl")
        private ArrayList<HomeRelated> arrListHomeRelated;

        @c("nt")
        private String notificationTag;

        public String getNotificationTag(){
            return notificationTag;
        }
    }


}
