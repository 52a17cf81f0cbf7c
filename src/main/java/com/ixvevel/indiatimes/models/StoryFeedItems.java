package com.ixvevel.indiatimes.models;

import com.google.gson.w.c;
import com.library.basemodels.BusinessObject;

import java.util.ArrayList;

public class StoryFeedItems extends BusinessObject {

    private static final long serialVersionUID = 1L;
    private ArrayList<StoryFeedItem> it;

    public ArrayList<StoryFeedItem> getIt() {
        return it;
    }

    /**
     * Used for both the "vdo" and "image" arrays in StoryFeedItem.
     */
    public class StoryFeedImageItems extends BusinessObject {

        private static final long serialVersionUID = 1L;

        @c("id")
        private String id;

        @c("tn")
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

        @c("dm")
        private String domain;

        @c("cap")
        private String caption;

        public String getCaption() {
            return caption;
        }

        @Override
        public String getId() {
            return id;
        }

    }

    public class StoryFeedItem extends BusinessObject {

        private static final long serialVersionUID = 1L;


        private String id;

        /**
         * Null when the story has no "vdo" key.
         */
        public ArrayList<StoryFeedImageItems> getVideosArray() {
            return videoItems;
        }

        @c("vdo")
        private ArrayList<StoryFeedImageItems> videoItems;

        @c("image")
        private ArrayList<StoryFeedImageItems> image;

        @c("cap")
        private String caption;

        @c("hl")
        private String headline;

        @c("dl")
        private String dateLine;

        @c("fbc")
        private String FBComment;

        @c("fbcc")
        private String fbCommentCount;

        @c("dm")
        private String domain;


        @c("wu")
        private String webUrl;

        @c("sc")
        private String ShareCount;

        @c("an")
        private String AurhorName;

        /**
         * Exposed as getDetailTemplate. Unlike NewsItem.getTemplate, this gives no default, so it
         * may be null.
         */
        @c("tn")
        private String template_story;

        @c("article_keywords")
        private String keywords;

        @c("sec")
        private String secValue;

        @c("spid")
        private String sectionID;

        @c("subsec")
        private String SubSection;

        @c("bl")
        private String byLine;

        public String getByLine() {
            return byLine;
        }

        public String getSubSection() {
            return SubSection;
        }

        @c("cardimage")
        private String cardImageUrl;

        public String getSecValue() {
            return secValue;
        }

        public String getSectionID() {
            return sectionID;
        }

        @c("fbdesc")
        private String FacebookDesc;

        @c("fbtl")
        private String FacebookHeadline;

        public String getFacebookDescription() {
            return FacebookDesc;
        }

        public String getFacebookHeadline() {
            return FacebookHeadline;
        }

        /**
         * Content blocks under the JSON key "Story", which is case-sensitive. Read it through
         * getStoryNew.
         */
        @c("Story")
        private ArrayList<StoryItem> story;

        @c("imageid")
        private String imageID;

        /**
         * Kept as a raw string; getHeaderAdSwitch makes no boolean conversion.
         */
        @c("h_ad")
        private String headerAdSwitch;

        /**
         * Kept as a string, not a boolean; callers must compare the text themselves.
         */
        @c("isMovieReview")
        private String isMovieReview;

        @c("movieRating")
        private String movieRating;

        @c("movieCategory")
        private String movieCategory;

        @c("movieCast")
        private ArrayList<MovieCastItem> movieCast;

        @c("movieGenre")
        private String movieGenre;

        @c("movieLanguage")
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
         * A single StoryItem, reusing the type of the story block elements.
         */
        @c("movieTrailer")
        private StoryItem movieTrailer;

        public StoryItem getMovieTrailer() {
            return movieTrailer;
        }

        public String getHeaderAdSwitch() {
            return headerAdSwitch;
        }

        @c("partner")
        private String partner;

        @c("ag")
        private String agency;

        @c("screenshot")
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

        /**
         * May be null when "Story" is absent.
         */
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

        /**
         * Returns the "image" list; may be null.
         */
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
         * One content block. Which fields are filled depends on the block type, so getters other
         * than getType may return null.
         */
        public class StoryItem extends BusinessObject {
            private static final long serialVersionUID = 1L;

            @c("type")
            private String type;

            @c("url")
            private String url;

            @c("thumburl")
            private String thumburl;

            @c("source")
            private String source;

            @c("media-type")
            private String mediatype;

            @c("socialSource")
            private String socialSource;

            @c("imageurl")
            private String imageurl;

            /**
             * Dimensions stay strings; parse them before layout use, and expect null or
             * non-numeric text.
             */
            @c("width")
            private String width;

            public String getHeight() {
                return height;
            }

            public String getWidth() {
                return width;
            }


            @c("textfont")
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

            @c("height")
            private String height;

            @c("lineheight")
            private String lineheight;

            @c("text")
            private String text;

            @c("credit")
            private String imageCredit;

            @c("credit-textcolor")
            private String imageCreditColor;

            public String getTwitterId() {
                return twitterId;
            }

            @c("tweetid")
            private String twitterId;

            public String getImageTitle() {
                return imageTitle;
            }

            public String getVideoId() {
                return videoId;
            }

            @c("imageTitle")
            private String imageTitle;

            @c("videoId")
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
         * Inner, non-static class. It declares no serialVersionUID, unlike the other classes in
         * this file.
         */
        public class MovieCastItem extends BusinessObject {

            @c("castImageUrl")
            private String castImageUrl;

            @c("castName")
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
