/*
 * Maps the section menu feed through Gson. "home" and "items" give two lists of Section entries. A
 * Section carries its identifiers, URLs, ad codes and native ad slots, and it also has plain-Java
 * state that callers set, such as links to its parent sections and a selection flag. Several
 * getters apply fallbacks instead of returning raw fields: the name falls back to another field,
 * subsections to an empty string, and selection to false. Fields without @SerializedName are
 * matched by Gson against JSON keys equal to the field name.
 */
package com.ixvevel.indiatimes.models;

import com.google.gson.annotations.SerializedName;
import com.library.basemodels.BusinessObject;

import java.util.ArrayList;

public class Sections extends BusinessObject {
    private static final long serialVersionUID = 1L;

    /**
     * Returns the "home" list. This differs from getArrlistItem, which returns "items".
     */
    public ArrayList<Section> getArrListHomeSection() {
        return arrListHomeSection;
    }

    @SerializedName("home")
    private ArrayList<Section> arrListHomeSection;

    @SerializedName("items")
    private ArrayList<Section> arrListSection;

    @Override
    public ArrayList<Section> getArrlistItem() {
        return arrListSection;
    }

    public class Section extends BusinessObject {

        private static final long serialVersionUID = 1L;
        @SerializedName("uid")
        private String sectionId;
        @Deprecated
        private String visible;
        @Deprecated
        private String defaultname;
        /**
         * Filled from "defaulturlandroid" and returned by getVideoURL. It is separate from
         * defaulturl, which has its own key and its own accessors.
         */
        @SerializedName("defaulturlandroid")
        private String videoURL;
        private String widget;
        @SerializedName("name")
        private String name;
        @SerializedName("subsections")
        private String subsections;
        @SerializedName("hto")
        private String home_tab_number;
        @SerializedName("sno")
        private String section_number;
        @SerializedName("icon")
        private String icon;
        @SerializedName("img")
        private String imageId;
        @SerializedName("wu")
        private String sectionwebURL;
        /**
         * The ad code keys from here down are case-sensitive and capitalised ("Footer", "Header",
         * "Interstitial", "Detail"), so a lowercase key in the feed would leave these fields null.
         */
        @SerializedName("ctnNativeShow")
       private String detailCtnAdCode;

        @SerializedName("Footer")
        private String footerAdCode;

        @SerializedName("geo")
        private String geoSection;

        @SerializedName("Header")
        private String headerAdCode;

        @SerializedName("Interstitial")
        private String interstitialAdCode;

        @SerializedName("Detail")
        private String detailDfpAdCode;

       private String defaulturl;


        /**
         * Package-private and unannotated. setL3 and getL3Section read and write it, and Gson
         * would also match a "l3Section" key.
         */
        String l3Section;
        private String sectionurl;
       private String tn;

        /**
         * These are matched by field name, so the feed keys must be "NativeForHome" and
         * "NativeForSec" with a capital N.
         */
        private ArrayList<NativeAds> NativeForHome;
       private ArrayList<NativeAds> NativeForSec;

        Boolean hasSubsectionReset = false;
        /**
         * Links to enclosing sections, assigned by callers through setParentSection and
         * setParentSectionL2. A top-level section keeps both as null.
         */
        Section parentSection = null;
        Section parentSectionL2 = null;


        @Deprecated
        private String moreAppsName;

        public String getGeoSection() {
            return geoSection;
        }

        public String getDetailCtnAdCode() {
            return detailCtnAdCode;
        }

        public String getFooterAdCode() {
            return footerAdCode;
        }

        public String getHeaderAdCode() {
            return headerAdCode;
        }

        public String getInterstitialAdCode() {
            return interstitialAdCode;
        }


        public ArrayList<NativeAds> getNativeForHome() {
            return NativeForHome;
        }

        public ArrayList<NativeAds> getNativeForSec() {
            return NativeForSec;
        }

        public String getDetailDfpAdCode() {
            return detailDfpAdCode;
        }

        public String getSection_number() {
            return section_number;
        }

        public void setSection_number(String section_number) {
            this.section_number = section_number;
        }


        @Deprecated
        public void setSubsectionReset(Boolean hasSubsectionReset) {
            this.hasSubsectionReset = hasSubsectionReset;
        }

        public String getHomeTabNumber() {
            return home_tab_number;
        }

        public String getSectionurl() {
            return sectionurl;
        }

        public void setHomeTabNumber(String home_tab_number) {
            this.home_tab_number = home_tab_number;
        }

        public String getIcon() {
            return icon;
        }

        public String getImageId() {
            return imageId;
        }

        public void setL3(String l3Section) {
            this.l3Section = l3Section;
        }


        public String getL3Section() {
            return l3Section;
        }

        public String getSecWebURL() {
            return sectionwebURL;
        }

        /**
         * Returns FALSE when the flag is null, for example after setSelection(null), so callers
         * can unbox the result without a null check.
         */
        public Boolean isSelected() {
            return null == isSelected ? Boolean.FALSE : isSelected;
        }

        public String getVideoURL() {
            return videoURL;
        }

        public void setSelection(Boolean isSelected) {
            this.isSelected = isSelected;
        }

        Boolean isSelected = false;

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Writes name, not defaultname. getDefaultname likewise reads name, so both deprecated
         * accessors are aliases for name.
         */
        @Deprecated
        public void setDefaultname(String name) {
            this.name = name;
        }

        public class NativeAds extends BusinessObject{
            private String pos;

            private String ctnAdCode;

            public String getPos() {
                return pos;
            }

            public String getCtnAdCode() {
                return ctnAdCode;
            }
        }

        public Section getParentSection() {
            return parentSection;
        }

        public void setParentSection(Section parentSection) {
            this.parentSection = parentSection;
        }

        public Section getParentSectionL2() {
            return parentSectionL2;
        }

        public void setParentSectionL2(Section parentSectionL2) {
            this.parentSectionL2 = parentSectionL2;
        }

        @Deprecated
        public String getDefaultname() {
            return name;
        }

        @Deprecated
        public String getVisible() {
            return visible;
        }

        /**
         * Gives "" in place of null, so callers can call String methods such as split or isEmpty
         * on the result directly.
         */
        public String getSubsections() {
            return null == subsections ? "" : subsections;
        }

        public void setSubsections(String subsections) {
            this.subsections = subsections;
        }

        public String getSectionId() {
            return sectionId;
        }

        public void setSectionId(String sectionId) {
            this.sectionId = sectionId;
        }

        /**
         * Uses moreAppsName when name is null. If both are null, it returns null.
         */
        public String getName() {
            return null == name ? moreAppsName : name;
        }

        public void setWidget(String widget) {
            this.widget = widget;
        }

        /**
         * True only for "yes" compared case-insensitively. For example, "YES" and "Yes" give true,
         * while "y", "true" or null give false.
         */
        public boolean hasWidget() {
            if (null != widget && widget.equalsIgnoreCase("yes")) {
                return true;
            } else {
                return false;
            }
        }

        public String getDefaulturl() {
            return defaulturl;
        }

        public void setDefaulturl(String defaulturl) {
            this.defaulturl = defaulturl;
        }

        public String getTemplate() {
            return tn;
        }

        public void setTemplate(String tn) {
            this.tn = tn;
        }


        /**
         * Built through the getters, so the name fallback applies here too. The subsections and ad
         * codes are left out.
         */
        @Override
        public String toString() {
            return "name:" + getName() + ",defaulturl:" + getDefaulturl() + ",tn:" + getTemplate() +
                    ",uid:" +getSectionId() +",sectionUrl:"+getSectionurl();
        }
    }
}
