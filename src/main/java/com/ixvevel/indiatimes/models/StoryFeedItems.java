/*
 * Maps a story detail feed through Gson. The root's unannotated field "it" holds StoryFeedItem
 * entries. Each entry carries its metadata, image and video lists of StoryFeedImageItems, an
 * ordered "Story" list of StoryItem blocks for the body, and movie-review data that includes a
 * cast list and a trailer. The trailer uses the same StoryItem shape as a body block. Values stay
 * raw strings, and interpreting flags, sizes and types is left to callers.
 */
package com.ixvevel.indiatimes.models;

import com.google.gson.annotations.SerializedName;
import com.library.basemodels.BusinessObject;

import java.util.ArrayList;

public class StoryFeedItems extends BusinessObject {

    private static final long serialVersionUID = 1L;
    /**
     * No annotation, so Gson reads it from the JSON key "it". getIt returns the list as parsed, or
     * null if the key is missing.
     */
    private ArrayList<StoryFeedItem> it;

    public ArrayList<StoryFeedItem> getIt() {
        return it;
    }

    /**
     * A media reference made of id, template "tn", domain and caption. It is the element type of
     * both the "vdo" and the "image" lists, so images and videos are read the same way.
     */
    public class StoryFeedImageItems extends BusinessObject {

        private static final long serialVersionUID = 1L;

        @SerializedName("id")
        private String id;

        @SerializedName("tn")
        private String template;

        public String getTemplate() {
            return template;
        }

        public String getDomain() {
            return domain;
        }

        public void setTemplate(String template) {
            this.template = template;
        }

        @SerializedName("dm")
        private String domain;

        @SerializedName("cap")
        private String caption;

        public String getCaption() {
            return caption;
        }

        @Override
        public String getId() {
            return id;
        }

    }

    /**
     * One story. Some fields are read only through getters, while setters for id, headline,
     * caption, dateline, domain and web URL let callers rewrite the parsed values.
     */
    public class StoryFeedItem extends BusinessObject {

        private static final long serialVersionUID = 1L;


        /**
         * Unannotated, so Gson matches it to the key "id". getId returns it through the base
         * accessor.
         */
        private String id;

        public ArrayList<StoryFeedImageItems> getVideosArray() {
            return videoItems;
        }

        /**
         * The "vdo" array, which getVideosArray returns.
         */
        @SerializedName("vdo")
        private ArrayList<StoryFeedImageItems> videoItems;

        @SerializedName("image")
        private ArrayList<StoryFeedImageItems> image;

        @SerializedName("cap")
        private String caption;

        @SerializedName("hl")
        private String headline;

        @SerializedName("dl")
        private String dateLine;

        @SerializedName("fbc")
        private String FBComment;

        @SerializedName("fbcc")
        private String fbCommentCount;

        @SerializedName("dm")
        private String domain;


        @SerializedName("wu")
        private String webUrl;

        @SerializedName("sc")
        private String ShareCount;

        @SerializedName("an")
        private String AurhorName;

        /**
         * The story's "tn" value, returned by getDetailTemplate. Unlike NewsItem.getTemplate, no
         * default is applied, so it can be null.
         */
        @SerializedName("tn")
        private String template_story;

        /**
         * "article_keywords" is kept as a single string, and no splitting is done here.
         */
        @SerializedName("article_keywords")
        private String keywords;

        @SerializedName("sec")
        private String secValue;

        @SerializedName("spid")
        private String sectionID;

        /**
         * Filled from "subsec" and returned by getSubSection.
         */
        @SerializedName("subsec")
        private String SubSection;

        @SerializedName("bl")
        private String byLine;

        public String getByLine() {
            return byLine;
        }

        public String getSubSection() {
            return SubSection;
        }

        @SerializedName("cardimage")
        private String cardImageUrl;

        public String getSecValue() {
            return secValue;
        }

        public String getSectionID() {
            return sectionID;
        }

        @SerializedName("fbdesc")
        private String FacebookDesc;

        @SerializedName("fbtl")
        private String FacebookHeadline;

        public String getFacebookDescription() {
            return FacebookDesc;
        }

        public String getFacebookHeadline() {
            return FacebookHeadline;
        }

        /**
         * The key is "Story" with a capital S, so a lowercase key would leave this null.
         * getStoryNew returns the blocks in feed order.
         */
        @SerializedName("Story")
        private ArrayList<StoryItem> story;

        @SerializedName("imageid")
        private String imageID;

        /**
         * The "h_ad" switch is a raw string. Its meaning is left to the caller.
         */
        @SerializedName("h_ad")
        private String headerAdSwitch;

        /**
         * A string, not a boolean. Callers compare its text themselves.
         */
        @SerializedName("isMovieReview")
        private String isMovieReview;

        @SerializedName("movieRating")
        private String movieRating;

        @SerializedName("movieCategory")
        private String movieCategory;

        /**
         * The "movieCast" array, where each element is a MovieCastItem with a name and an image
         * URL.
         */
        @SerializedName("movieCast")
        private ArrayList<MovieCastItem> movieCast;

        @SerializedName("movieGenre")
        private String movieGenre;

        @SerializedName("movieLanguage")
        private String movieLanguage;

        public String getIsMovieReview() {
            return isMovieReview;
        }

        public String getMovieLanguage() {
            return movieLanguage;
        }

        public String getMovieGenre() {
            return movieGenre;
        }

        public String getMovieCategory() {
            return movieCategory;
        }

        public ArrayList<MovieCastItem> getMovieCast() {
            return movieCast;
        }

        public String getMovieRating() {
            return movieRating;
        }

        public String getAurhorName() {
            return AurhorName;
        }

        /**
         * A single StoryItem reusing the body block shape, so the trailer's url, thumburl, source
         * and videoId are read through the same getters.
         */
        @SerializedName("movieTrailer")
        private StoryItem movieTrailer;

        public StoryItem getMovieTrailer() {
            return movieTrailer;
        }

        public String getHeaderAdSwitch() {
            return headerAdSwitch;
        }

        @SerializedName("partner")
        private String partner;

        @SerializedName("ag")
        private String agency;

        /**
         * Filled from "screenshot" and returned by getScreenShotImageUrl.
         */
        @SerializedName("screenshot")
        private String screenShotImageUrl;

        public String getScreenShotImageUrl() {
            return screenShotImageUrl;
        }

        public String getAgency() {
            return agency;
        }

        public String getPartner() {
            return partner;
        }

        public String getDetailTemplate() {
            return template_story;
        }

        public String getKeywords() {
            return keywords;
        }

        public String getCardImageUrl() {
            return cardImageUrl;
        }

        public ArrayList<StoryItem> getStoryNew() {
            return story;
        }

        @Override
        public String getId() {
            return id;
        }

        public String getCaption() {
            return caption;
        }

        public String getHeadline() {
            return headline;
        }

        public String getDateLine() {
            return dateLine;
        }

        public String getFBComment() {
            return FBComment;
        }

        public String getDomain() {
            return domain;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public void setCaption(String caption) {
            this.caption = caption;
        }

        public void setDateLine(String dateLine) {
            this.dateLine = dateLine;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public void setHeadline(String headline) {
            this.headline = headline;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setWebUrl(String webUrl) {
            this.webUrl = webUrl;
        }

        public String getShareCount() {
            return ShareCount;
        }

        public ArrayList<StoryFeedImageItems> getImagesArray() {
            return image;
        }

        public String getFbCommentCount() {
            return fbCommentCount;
        }

        public String getImageID() {
            return imageID;
        }

        /**
         * One block of the story body. Which fields are set depends on the block, and "type" is
         * the field callers can read to tell blocks apart. Setters for url, thumburl, source and
         * videoId let callers rewrite media references after parsing.
         */
        public class StoryItem extends BusinessObject {
            private static final long serialVersionUID = 1L;

            @SerializedName("type")
            private String type;

            @SerializedName("url")
            private String url;

            @SerializedName("thumburl")
            private String thumburl;

            @SerializedName("source")
            private String source;

            /**
             * The JSON key contains a hyphen, which a Java identifier cannot. This annotation is
             * the only way the value gets mapped.
             */
            @SerializedName("media-type")
            private String mediatype;

            @SerializedName("socialSource")
            private String socialSource;

            @SerializedName("imageurl")
            private String imageurl;

            /**
             * Width and height are strings, so a caller must parse them before using them as pixel
             * sizes.
             */
            @SerializedName("width")
            private String width;

            public String getHeight() {
                return height;
            }

            public String getWidth() {
                return width;
            }


            @SerializedName("textfont")
            private String textfont;

            public String getText() {
                return text;
            }

            public String getImageCredit() {
                return imageCredit;
            }

            public String getImageCreditColor() {
                return imageCreditColor;
            }

            @SerializedName("height")
            private String height;

            @SerializedName("lineheight")
            private String lineheight;

            @SerializedName("text")
            private String text;

            @SerializedName("credit")
            private String imageCredit;

            /**
             * A hyphenated key again, read into imageCreditColor and returned by
             * getImageCreditColor.
             */
            @SerializedName("credit-textcolor")
            private String imageCreditColor;

            public String getTwitterId() {
                return twitterId;
            }

            /**
             * Read from "tweetid" and returned by getTwitterId.
             */
            @SerializedName("tweetid")
            private String twitterId;

            public String getImageTitle() {
                return imageTitle;
            }

            public String getVideoId() {
                return videoId;
            }

            @SerializedName("imageTitle")
            private String imageTitle;

            @SerializedName("videoId")
            private String videoId;

            public String getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public String getThumburl() {
                return thumburl;
            }

            public String getSource() {
                return source;
            }

            public String getMediatype() {
                return mediatype;
            }

            public String getSocialSource() {
                return socialSource;
            }

            public String getImageUrl() {
                return imageurl;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setThumburl(String thumburl) {
                this.thumburl = thumburl;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public void setVideoId(String videoId) {
                this.videoId = videoId;
            }
        }

        /**
         * One cast member from "movieCast". It has setters so callers can fill or replace the name
         * and image URL.
         */
        public class MovieCastItem extends BusinessObject {

            @SerializedName("castImageUrl")
            private String castImageUrl;

            @SerializedName("castName")
            private String castName;

            public String getCastImageUrl() {
                return castImageUrl;
            }

            public String getCastName() {
                return castName;
            }

            public void setCastImageUrl(String castImageUrl) {
                this.castImageUrl = castImageUrl;
            }

            public void setCastName(String castName) {
                this.castName = castName;
            }
        }
    }

}
