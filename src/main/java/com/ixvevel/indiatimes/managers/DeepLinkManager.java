/*
 * Parses a deep-link string into a content type, id, domain, trailing value and source category,
 * then reports the result to a listener through exactly one callback of onDeepLinkCalled. The
 * constructor URL-decodes the link, cuts everything up to the first "//" and keeps the scheme.
 * openFragment then picks a parsing rule by scheme and dispatches on the parsed type. For http
 * links without an id it also requests the section list through the static getFeedData helper, so
 * that a path segment can be mapped to a section number. mDeeplinkCategory is written during
 * parsing and read at dispatch, so it carries over between repeated openFragment calls on the same
 * instance.
 */
package com.ixvevel.indiatimes.managers;

import android.text.TextUtils;

import com.library.basemodels.BusinessObject;
import com.library.basemodels.Response;
import com.library.helpers.FeedParams;
import com.library.helpers.FeedResponse;
import com.library.managers.FeedManager;
import com.ixvevel.indiatimes.constants.ConstantFunction;
import com.ixvevel.indiatimes.constants.MasterFeedConstants;
import com.ixvevel.indiatimes.models.Sections;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

public class DeepLinkManager {
    private final onDeepLinkCalled mOnDeepLinkCalled;
    private final String mDeepLinkUrl;
    /**
     * Stays null when no scheme was given, or when the scheme equals urbanairship.indiatimes in
     * any letter case. openFragment parses both cases with the same rule.
     */
    private String mScheme=null;
    /**
     * Source label passed to every link callback. Only the custom-scheme and null-scheme branches
     * set it, so http links and other schemes send an empty string.
     */
    private String mDeeplinkCategory="";

    public DeepLinkManager(String deepLinkUrl, String scheme, onDeepLinkCalled listener) {
        mOnDeepLinkCalled = listener;
        String decodeUrl = deepLinkUrl;
        try {
            // If decoding throws, for example on a malformed % escape, the undecoded string is
            // used instead.
            decodeUrl = URLDecoder.decode(deepLinkUrl, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        mDeepLinkUrl = decodeUrl.substring(decodeUrl.indexOf("//") + 2);
        if (scheme != null) {
            if (!scheme.equalsIgnoreCase("urbanairship.indiatimes"))
                mScheme = scheme;
        }
    }



    /**
     * Returns the domain without its first character, or "" when it is null or nothing follows
     * that character; isPhoto does not change the result. Because the parsers set domain equal to
     * type, a domain of "a" yields "".
     */
    private String getDomain(String domain, Boolean isPhoto) {
        String temp = "";
        return (domain == null || TextUtils.isEmpty(domain.substring(1))) ? temp : domain.substring(1);
    }

    /**
     * Sends a GET for mSectionUrl, parses the body into modalClass and passes the parsed object on
     * only when the request succeeded and the status code is not -1006. Otherwise onFeedFetched is
     * never called. to_be_refreshed is handed to the builder's isToBeRefreshed.
     */
    public static void getFeedData(String mSectionUrl, Class<?> modalClass, boolean to_be_refreshed, final ConstantFunction.OnFeedFeteched onFeedFetched) {
        FeedParams.FeedParam feedParams = new FeedParams.GetParamBuilder(mSectionUrl, new FeedManager.OnDataProcessed() {
            @Override
            public void onDataProcessed(Response response) {
                FeedResponse mFeedResponse = (FeedResponse) response;
                if (mFeedResponse.hasSucceeded() && mFeedResponse.getStatusCode() != -1006) {
                    onFeedFetched.onFeedFetched(mFeedResponse.getBusinessObj());

                }
            }
        }).setModelClassForJson(modalClass).setActivityTaskId(-1).isToBeRefreshed(to_be_refreshed).build();
        FeedManager.getInstance().executeRequest(feedParams);
    }

    /**
     * Derives type, id, domain and timediff from mDeepLinkUrl using the rule chosen by mScheme,
     * then calls one listener method, chosen by type.
     */
    public void openFragment() {
        String type = "";
        String id = "";
        String timediff = "";
        String domain = null;
        // An empty link skips all parsing and ends in onFaliourLink.
        if (!TextUtils.isEmpty(mDeepLinkUrl)) {

            if(mScheme!=null)
            {
                if (mScheme.equals("http")) {
                    if (mDeepLinkUrl.contains(".html")) {

                        int index = mDeepLinkUrl.indexOf(".html");
                        type = "ttp";
                        int temp = index;
                        while (temp > 0) {
                            temp--;

                            if (mDeepLinkUrl.charAt(temp) == '-') {
                                break;
                            }
                        }
                        id = mDeepLinkUrl.substring(temp + 1, index);
                    } else {
                        // Links without ".html" are treated as section links and keep an empty id
                        // here.
                        type = "h";
                    }
                    if (mDeepLinkUrl.contains(".com/")) {
                        // the first path segment after ".com/" is passed on in the third argument
                        int rtemp = mDeepLinkUrl.indexOf(".com/");
                        // rindex starts one character past the start of the segment and moves
                        // forward to the next '/' or to the end of the string. rtemp + 5 is the
                        // segment's first character.
                        int rindex = rtemp+6;
                        while (rindex < mDeepLinkUrl.length() && mDeepLinkUrl.charAt(rindex) != '/') {
                            rindex++;

                        }
                        rtemp=rtemp+5;


                        if(rtemp<mDeepLinkUrl.length()&&rindex<mDeepLinkUrl.length())
                        timediff = mDeepLinkUrl.substring(rtemp,rindex);
                        else
                            timediff = "";

                        if(id.equals(""))
                        {
                            final HashMap<String,String> sectionMap = new HashMap<>();
                            // Builds a lowercase section-name to section-number map from the
                            // section list so the path segment can stand in for a missing id.
                            getFeedData(MasterFeedConstants.SECTION_LIST_URL, Sections.class, false, new ConstantFunction.OnFeedFeteched() {
                                @Override
                                public void onFeedFetched(BusinessObject businessObject) {
                                    if (businessObject != null) {
                                        if (businessObject.getArrlistItem() != null) {
                                            for (Sections.Section section : ((Sections) businessObject).getArrlistItem()) {
                                                sectionMap.put(section.getName().toLowerCase(), section.getSection_number());
                                            }
                                        }
                                    }
                                }
                            });
                            // The id is replaced only if the callback has already put the segment
                            // under that exact lowercase name by the time this check runs.
                            // Otherwise the id stays empty.
                            if(timediff!=null)
                            {
                                if(sectionMap.get(timediff)!=null)
                                    id = sectionMap.get(timediff);
                            }
                        }

                    }
                }
                else if(mScheme.equals("com.indiatimes.deeplink"))
                {
                    // A link carrying "?target_url=" is parsed only from the text before that
                    // marker and is labelled Facebook.
                    if (mDeepLinkUrl.contains("?target_url=")) {
                        mDeeplinkCategory = "Facebook";
                        String stringToRemove = mDeepLinkUrl.substring(0, mDeepLinkUrl.indexOf("?target_url="));
                        if(!stringToRemove.contains("|")) {
                            // Without '|', the first character is both type and domain, and the
                            // rest is the id, split at the first '-' into id and timediff. For
                            // example, "a12345-60" gives type "a", id "12345" and timediff "60".
                            domain = stringToRemove.substring(0, 1);
                            type = stringToRemove.substring(0, 1);
                            //check time stamp
                            if(!stringToRemove.contains("-")){
                                id = stringToRemove.substring(1);
                            }else{
                                id = stringToRemove.substring(1, stringToRemove.indexOf("-"));
                                timediff = stringToRemove.substring(stringToRemove.indexOf("-") + 1);
                            }
                        }else{
                            // Unlike the other '|' branches, here type and domain are taken from
                            // the text after '|', not before it.
                            domain = stringToRemove.substring(stringToRemove.indexOf("|") + 1);
                            type = stringToRemove.substring(stringToRemove.indexOf("|") + 1);
                            //check time stamp
                            if(!stringToRemove.contains("-")){
                                id = stringToRemove.substring(stringToRemove.indexOf("|") + 1);
                            }else{
                                id = stringToRemove.substring(stringToRemove.indexOf("|") + 1, stringToRemove.indexOf("-"));
                                timediff = stringToRemove.substring(stringToRemove.indexOf("-") + 1);
                            }
                        }
                    }
                    else if (!mDeepLinkUrl.contains("|")) {
                        domain = mDeepLinkUrl.substring(0, 1);
                        type = mDeepLinkUrl.substring(0, 1);
                        //check time stamp
                        if (!mDeepLinkUrl.contains("-")) {
                            id = mDeepLinkUrl.substring(1);
                        } else {
                            id = mDeepLinkUrl.substring(1, mDeepLinkUrl.indexOf("-"));
                            timediff = mDeepLinkUrl.substring(mDeepLinkUrl.indexOf("-") + 1);
                        }
                        mDeeplinkCategory ="Normal";

                    } else {
                        // With '|', the text before it is both type and domain, and the text after
                        // it is the id. For example, "v|987-15" gives type "v", id "987" and
                        // timediff "15".
                        type = mDeepLinkUrl.substring(0, mDeepLinkUrl.indexOf("|"));
                        domain = mDeepLinkUrl.substring(0, mDeepLinkUrl.indexOf("|"));
                        //check time stamp
                        if (!mDeepLinkUrl.contains("-")) {
                            id = mDeepLinkUrl.substring(mDeepLinkUrl.indexOf("|") + 1);
                        } else {
                            id = mDeepLinkUrl.substring(mDeepLinkUrl.indexOf("|") + 1, mDeepLinkUrl.indexOf("-"));
                            timediff = mDeepLinkUrl.substring(mDeepLinkUrl.indexOf("-") + 1);
                        }
                    }

                }
                else
                {
                    // Any other scheme uses the same parsing but leaves the category untouched.
                    if (!mDeepLinkUrl.contains("|")) {
                        domain = mDeepLinkUrl.substring(0, 1);
                        type = mDeepLinkUrl.substring(0, 1);
                        //check time stamp
                        if (!mDeepLinkUrl.contains("-")) {
                            id = mDeepLinkUrl.substring(1);
                        } else {
                            id = mDeepLinkUrl.substring(1, mDeepLinkUrl.indexOf("-"));
                            timediff = mDeepLinkUrl.substring(mDeepLinkUrl.indexOf("-") + 1);
                        }
                    } else {
                        type = mDeepLinkUrl.substring(0, mDeepLinkUrl.indexOf("|"));
                        domain = mDeepLinkUrl.substring(0, mDeepLinkUrl.indexOf("|"));
                        //check time stamp
                        if (!mDeepLinkUrl.contains("-")) {
                            id = mDeepLinkUrl.substring(mDeepLinkUrl.indexOf("|") + 1);
                        } else {
                            id = mDeepLinkUrl.substring(mDeepLinkUrl.indexOf("|") + 1, mDeepLinkUrl.indexOf("-"));
                            timediff = mDeepLinkUrl.substring(mDeepLinkUrl.indexOf("-") + 1);
                        }
                    }
                }
            }
            else
            {
                // Null scheme, including the urbanairship one: labelled GoogleDelayed without '|'
                // and PushNotification with it.
                if (!mDeepLinkUrl.contains("|")) {
                    domain = mDeepLinkUrl.substring(0, 1);
                    type = mDeepLinkUrl.substring(0, 1);
                    //check time stamp
                    if (!mDeepLinkUrl.contains("-")) {
                        id = mDeepLinkUrl.substring(1);
                    } else {
                        id = mDeepLinkUrl.substring(1, mDeepLinkUrl.indexOf("-"));
                        timediff = mDeepLinkUrl.substring(mDeepLinkUrl.indexOf("-") + 1);
                    }
                    mDeeplinkCategory = "GoogleDelayed";
                } else {
                    type = mDeepLinkUrl.substring(0, mDeepLinkUrl.indexOf("|"));
                    domain = mDeepLinkUrl.substring(0, mDeepLinkUrl.indexOf("|"));
                    //check time stamp
                        if (!mDeepLinkUrl.contains("-")) {
                            id = mDeepLinkUrl.substring(mDeepLinkUrl.indexOf("|") + 1);
                            timediff ="";
                        } else {
                            id = mDeepLinkUrl.substring(mDeepLinkUrl.indexOf("|") + 1, mDeepLinkUrl.indexOf("-"));
                            timediff = mDeepLinkUrl.substring(mDeepLinkUrl.indexOf("-") + 1);

                        }
                    mDeeplinkCategory = "PushNotification";

                    }

            }
        // Type matching ignores case. "ttp" and "h" come only from http links, where domain is
        // still null, so getDomain yields "".
        if (type.equalsIgnoreCase("a")) {
            mOnDeepLinkCalled.onNewsLink(id, getDomain(domain, false),timediff,mDeeplinkCategory);
        } else if (type.equalsIgnoreCase("p")) {
            mOnDeepLinkCalled.onPhotoLink(id, getDomain(domain, true),timediff,mDeeplinkCategory);
        } else if (type.equalsIgnoreCase("v")) {
            mOnDeepLinkCalled.onVideoLink(id, getDomain(domain, false),timediff,mDeeplinkCategory);
        } else if (type.equalsIgnoreCase("w")) {
            mOnDeepLinkCalled.onWebLink(id, getDomain(domain, false),timediff,mDeeplinkCategory);
        } else if (type.equalsIgnoreCase("h")) {
            mOnDeepLinkCalled.onSectionLink(id, getDomain(domain, false),timediff,mDeeplinkCategory);
        } else if (type.equalsIgnoreCase("ttp")) {
            mOnDeepLinkCalled.onHttpLink(id, getDomain(domain, false),timediff,mDeeplinkCategory);
        } else {
            // Unrecognised types receive the raw domain rather than the trimmed one from
            // getDomain.
            mOnDeepLinkCalled.onAllOtherWebviewTypes(id, domain,timediff,mDeeplinkCategory);
        }
    }else {
            mOnDeepLinkCalled.onFaliourLink();
        }
    }  //open Fragment()

    /**
     * Receives the parsed link. openFragment calls exactly one of these methods per call.
     */
    public interface onDeepLinkCalled {
        void onNewsLink(String id, String domain ,String time_diff,String deeplinkCategory);

        void onPhotoLink(String id, String domain ,String time_diff,String deeplinkCategory);

        void onVideoLink(String id, String domain ,String time_diff,String deeplinkCategory);

        void onWebLink(String id, String domain ,String time_diff,String deeplinkCategory);

        void onSectionLink(String id, String domain ,String time_diff,String deeplinkCategory);

        void onHttpLink(String id, String domain ,String time_diff,String deeplinkCategory);

        void onFaliourLink();

        /**
         * Also gets the parsed id as its first argument, not the full link.
         */
        void onAllOtherWebviewTypes(String url, String domain ,String time_diff,String deeplinkCategory);


    }

}
