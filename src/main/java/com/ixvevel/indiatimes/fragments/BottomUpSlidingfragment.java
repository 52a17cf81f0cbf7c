/*
 * Shows a bottom share panel for one news or video item and closes itself after any action.
 * onCreateView reads the item and screen title from the arguments. onActivityCreated then calls
 * InflateUI, which slides the panel up, hides the host's bottom navigation, takes the headline and
 * link from the item, and wires the Facebook, Twitter, WhatsApp, generic share and save buttons.
 * Each share path logs an analytics event and an Answers share event. Every close goes through
 * removeFragment, and onResume calls it once a button has been used, so coming back from the
 * target app dismisses the panel.
 */
package com.ixvevel.indiatimes.fragments;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ShareEvent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareButton;
import com.library.basemodels.BusinessObject;
import com.ixvevel.indiatimes.R;
import com.ixvevel.indiatimes.activities.FragmentsContainerActivity;
import com.ixvevel.indiatimes.constants.ConstantFunction;
import com.ixvevel.indiatimes.managers.BookmarkManager;
import com.ixvevel.indiatimes.managers.FragmentChanger;
import com.ixvevel.indiatimes.models.NewsItems;
import com.ixvevel.indiatimes.models.VideoItems;

import java.net.URLEncoder;

@SuppressWarnings("deprecation")
public class BottomUpSlidingfragment extends Fragment {

    /**
     * Root view, inflated only on the first onCreateView call; later calls return the same view
     * tree.
     */
    View mView;

    private BusinessObject businessObj;
    RelativeLayout overLayContainer;
    private String headline;
    private String screenTitle, web_url, template;
    /**
     * Becomes true once any share or save button is clicked, and nothing sets it back to false.
     */
    private boolean isButtonClicked = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needs an arguments bundle holding a Serializable "businessObj" and a "screenTitle"
        // string; if getArguments() returns null, this line throws.
        businessObj = (BusinessObject) getArguments().getSerializable("businessObj");
        screenTitle = getArguments().getString("screenTitle");
        if (mView == null) {
            mView = inflater.inflate(R.layout.bottom_up_share_dialog, container, false);
        }
        return mView;
    }

    /* Slides the share panel in and wires up the share and save actions */
    public void InflateUI() {
        // Runs from onActivityCreated, so onCreateView has already set mView.
        final LinearLayout layout = (LinearLayout) mView.findViewById(R.id.popup_window);

        layout.setVisibility(View.VISIBLE);

        Animation slide_in_bottom = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_up);

        layout.startAnimation(slide_in_bottom);

        overLayContainer = (RelativeLayout) mView.findViewById(R.id.transparentoverlay_container);

        TextView fbShare = mView.findViewById(R.id.fb_share);
        TextView twitterShare = mView.findViewById(R.id.twitter_share);
        TextView whatsappShare = mView.findViewById(R.id.whatapp_share);
        TextView moreButton = mView.findViewById(R.id.more_button);
        final TextView save_article = mView.findViewById(R.id.read_later);
        // Hides the host's bottom navigation while the panel is open; removeFragment shows it
        // again.
        if (getContext() instanceof FragmentsContainerActivity) {
            ((FragmentsContainerActivity) getContext()).mBottomNav.setVisibility(View.GONE);
        }
        // Only news and video items supply share text. For a null item or any other type, headline
        // and web_url stay null, and the Twitter, Facebook and WhatsApp paths skip their share.
        // template is set only for news items.
        if (businessObj != null) {
            if (businessObj instanceof NewsItems.NewsItem) {
                headline = ((NewsItems.NewsItem) businessObj).getHeadLine();
                web_url = ((NewsItems.NewsItem) businessObj).getWebURL();
                template = ((NewsItems.NewsItem) businessObj).getTemplate();
            } else if (businessObj instanceof VideoItems.VideoItem) {
                headline = ((VideoItems.VideoItem) businessObj).getFb_title();
                web_url = ((VideoItems.VideoItem) businessObj).getFb_permalink_url();
            }
        }

        // Tapping the dimmed area outside the panel closes it.
        overLayContainer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                removeFragment();
            }
        });

        fbShare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                facebookshare();
                // The flag is set after the share call returns, so the panel stays open until
                // onResume runs on the way back.
                isButtonClicked = true;
            }
        });

        twitterShare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                tweetshare();
                isButtonClicked = true;
            }
        });

        whatsappShare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                whatsappshare();
                isButtonClicked = true;
            }
        });

        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Passes the headline and link to ConstantFunction.share, then logs the same share
                // analytics as the other buttons under a "More" label.
                ConstantFunction.share(getContext(), headline, web_url);
                isButtonClicked = true;
                ConstantFunction.updateAnalyticsEvent(getResources().getString(R.string.share_event_name), getResources().getString(R.string.share_event_action), "More/listing page/ " + web_url);
                Answers.getInstance().logShare(new ShareEvent().putMethod("more_oprion")
                        .putContentName(getResources().getString(R.string.share_event_name))
                        .putContentType("More/listing page").putContentId(web_url)
                );
            }
        });

        // The save button appears only when a title is given and it is not "Videos" in any letter
        // case; a null title or "VIDEOS" hides it.
        if (screenTitle != null && !screenTitle.equalsIgnoreCase("Videos")) {
            // The listener below reads bManager at click time, so it sees the bookmark state as it
            // is then, not as it was at setup.
            final BookmarkManager bManager = BookmarkManager.getInstance(getContext());
            Drawable top;
            // The first icon mirrors the stored state: saved if the item is already bookmarked,
            // unsaved otherwise.
            if (bManager != null && bManager.isBookmarked(businessObj)) {
                top = getResources().getDrawable(R.drawable.saved);
            } else {
                top = getResources().getDrawable(R.drawable.unsaved);
            }
            save_article.setCompoundDrawablesWithIntrinsicBounds(top, null, null, null);

            save_article.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    isButtonClicked = true;
                    if (businessObj != null) {

                        Drawable top;
                        // Both branches make the same addBookMarkStory call; the branch only picks
                        // which icon to show, the opposite of the state read just before the call.
                        if (bManager != null && bManager.isBookmarked(businessObj)) {
                            top = getResources().getDrawable(R.drawable.unsaved);
                            save_article.setCompoundDrawablesWithIntrinsicBounds(top, null, null, null);
                            ConstantFunction.addBookMarkStory(getContext(), businessObj);
                        } else {
                            top = getResources().getDrawable(R.drawable.saved);
                            save_article.setCompoundDrawablesWithIntrinsicBounds(top, null, null, null);
                            ConstantFunction.addBookMarkStory(getContext(), businessObj);
                        }
                        // template is set only for news items, so for a video item the action
                        // string ends in "/null".
                        ConstantFunction.updateAnalyticsEvent(getResources().getString(R.string.save_event_name), getResources().getString(R.string.save_event_action) + "/" + template , "Listing Page/" + web_url);
                        // Saving closes the panel at once, while sharing waits for onResume.
                        removeFragment();
                    }

                }
            });
        } else {
            save_article.setVisibility(View.GONE);
        }


    }

    /**
     * The single exit path: it hides the overlay, asks FragmentChanger to remove this fragment and
     * restores the bottom navigation that InflateUI hid.
     */
    private void removeFragment() {
        overLayContainer.setVisibility(View.GONE);
        FragmentChanger.removeFragment(getContext(), BottomUpSlidingfragment.this, true);
        if (getContext() instanceof FragmentsContainerActivity) {
            ((FragmentsContainerActivity) getContext()).mBottomNav.setVisibility(View.VISIBLE);
        }
    }

    private void tweetshare() {
        try {
            Intent intent = new Intent();
            if (businessObj != null && headline != null && web_url != null) {

                String tweet = headline + "\n" + web_url;
                ConstantFunction.updateAnalyticsEvent(getResources().getString(R.string.share_event_name), getResources().getString(R.string.share_event_action), "Twitter/listing page/ " + web_url);
                Answers.getInstance().logShare(new ShareEvent().putMethod("tweetShare")
                        .putContentName(getResources().getString(R.string.share_event_name))
                        .putContentType("Twitter/listing page/ ").putContentId(web_url)
                );

                // If the Twitter app is installed, the text goes to it by ACTION_SEND; otherwise
                // the tweet web intent opens in whatever handles ACTION_VIEW.
                if (isPackageExisted("com.twitter.android")) {

                    intent.setAction(Intent.ACTION_SEND);
                    intent.setPackage("com.twitter.android");
                    intent.putExtra(Intent.EXTRA_TEXT, tweet);
                    intent.setType("text/plain");
                    getContext().startActivity(intent);
                } else {
                    Uri uri = Uri.parse("https://twitter.com/intent/tweet?text=" + urlEncode(tweet));
                    Intent tweetintent = new Intent(Intent.ACTION_VIEW, uri);
                    getContext().startActivity(tweetintent);

                }
            }
        } catch (Exception e) {
            // Any exception here, including having no activity to handle the intent, closes the
            // panel.
            removeFragment();
        }
    }

    private boolean isPackageExisted(String targetPackage) {
        PackageManager pm = getContext().getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, and
            // that case returns false.
            pm.getPackageInfo(targetPackage, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }


    private String urlEncode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            // If encoding fails, the text becomes a single space rather than null.
            return " ";
        }
    }

    private void facebookshare() {
        try {
            if (businessObj != null && headline != null && web_url != null) {
                // Only the link goes into the Facebook content; the headline is not sent.
                ShareLinkContent content = new ShareLinkContent.Builder()
                        .setContentUrl(Uri.parse(web_url))
                        .build();

                // An unattached ShareButton is built only so performClick can start the Facebook
                // SDK's share flow for this content.
                ShareButton shareButton = new ShareButton(getContext());
                shareButton.setShareContent(content);
                shareButton.performClick();
                ConstantFunction.updateAnalyticsEvent(getResources().getString(R.string.share_event_name), getResources().getString(R.string.share_event_action), "Facebook/listing page/ " + web_url);
                Answers.getInstance().logShare(new ShareEvent().putMethod("facebookshare")
                        .putContentName(getResources().getString(R.string.share_event_name))
                        .putContentType("Facebook/listing page/ ").putContentId(web_url)
                );
            }
        } catch (Exception e) {
            removeFragment();
        }
    }


    private void whatsappshare() {

        // Without WhatsApp installed, the user sees a toast and the panel closes at once.
        if (isPackageExisted("com.whatsapp")) {
            if (businessObj != null && headline != null && web_url != null) {

                // Analytics are logged before the intent starts, so they are recorded even when
                // startActivity then fails.
                ConstantFunction.updateAnalyticsEvent(getResources().getString(R.string.share_event_name), getResources().getString(R.string.share_event_action), "Whatsapp/listing page/ " + web_url);
                Answers.getInstance().logShare(new ShareEvent().putMethod("whatsappshare")
                        .putContentName(getResources().getString(R.string.share_event_action))
                        .putContentType("Whatsapp/listing page/ ").putContentId(web_url)
                );
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setPackage("com.whatsapp");
                    intent.putExtra(Intent.EXTRA_TEXT, (headline + "\n" + web_url));
                    intent.setType("text/plain");
                    getContext().startActivity(intent);
                } catch (Exception e) {
                    removeFragment();
                }
            }
        } else {
            Toast.makeText(getContext(), "Whatsapp is not installed", Toast.LENGTH_SHORT).show();
            removeFragment();
        }

    }

    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // UI setup runs here, after onCreateView, because InflateUI needs mView and the host
        // context.
        InflateUI();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from a share target resumes this fragment, and if a button was used the panel
        // closes then.
        if (isButtonClicked) {
            removeFragment();
        }
    }
}
