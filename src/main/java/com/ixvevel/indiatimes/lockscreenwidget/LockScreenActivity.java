/*
 * Shows a full-screen news panel over the device lock screen, with a clock, a swipeable pager of
 * story cards, and a touch area that unlocks by dragging. onCreate builds this UI only when
 * Constants.ACTION_USER_PRESENT is false. It wires the unlock gesture and the clock, fills the
 * pager from a NewsItems extra, and registers a local receiver that closes the activity. Story
 * taps and the settings button stack fragments into R.id.container under fixed tags, and
 * onBackPressed removes them by those tags before finishing. While the finger moves, the drag
 * handler redraws the CircularView ring around the lock button and fades the layout.
 */
package com.ixvevel.indiatimes.lockscreenwidget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.imageloaderlib.CustomImageView;
import com.library.basemodels.BusinessObject;
import com.library.controls.CustomViewPager;
import com.ixvevel.indiatimes.R;
import com.ixvevel.indiatimes.constants.ConstantFunction;
import com.ixvevel.indiatimes.constants.Constants;
import com.ixvevel.indiatimes.constants.MasterFeedConstants;
import com.ixvevel.indiatimes.fragments.NewsDetailFragment;
import com.ixvevel.indiatimes.managers.BookmarkManager;
import com.ixvevel.indiatimes.managers.MasterFeedManager;
import com.ixvevel.indiatimes.models.NewsDetailExtraObject;
import com.ixvevel.indiatimes.models.NewsItems;
import com.ixvevel.indiatimes.util.Utils;

import java.util.Calendar;

public class LockScreenActivity extends AppCompatActivity {

    private ImageView lockButton;
    private TextView unlockMsg;
    /**
     * X coordinate recorded at ACTION_DOWN; it is the baseline for measuring horizontal drag on
     * later MOVE and UP events.
     */
    private float xTouchPos;
    private RelativeLayout layoutContainer;
    /**
     * Ring drawn behind the lock button; the touch handler resizes it as the finger moves.
     */
    private CircularView circularView;
    private CustomViewPager mViewPager;
    private Context mContext;
    private CountDownTimer timer;
    private TextView time;
    private TextView date;
    /**
     * Screen density, written by both setLockButtonClickListener and setViewPager; the touch
     * handler uses it to scale the fade range and the ring radius.
     */
    private float density;
    /**
     * Set only on the full onCreate path, so onDestroy uses its null check to know whether a
     * receiver was registered.
     */
    private androidx.localbroadcastmanager.content.LocalBroadcastManager mLocalBroadcastManager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, which is why it comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // These flags let the window appear above the keyguard, turn the screen on, and keep it
        // lit while shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
        // When this flag is set the activity finishes at once, with no layout, timer or receiver
        // created.
        if (!Constants.ACTION_USER_PRESENT){
        setContentView(R.layout.activity_lockscreen);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later the window is stretched to the display's full pixel size.
            getWindow().setLayout(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        }
        lockButton = (ImageView) findViewById(R.id.lock_button);
        unlockMsg = (TextView) findViewById(R.id.unlock_msg);
        layoutContainer = (RelativeLayout) findViewById(R.id.parent_layout);
        circularView = (CircularView) findViewById(R.id.lock_button_background);
        this.mViewPager= (CustomViewPager) findViewById(R.id.view_pager);
        time= (TextView) findViewById(R.id.time);
        date= (TextView) findViewById(R.id.date);
        mContext = this;
        // mContext must be assigned before this call, because the listener setup reads display
        // metrics through it.
        setLockButtonClickListener();
        setTime();
        ImageView settingsBtn = (ImageView) findViewById(R.id.settings_button);
        settingsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag "LockScreenSettings" must match the lookup in onBackPressed, or back
                // will not remove this fragment.
                changeFragment(new LockScreenSettings(),"LockScreenSettings");
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });
        // The pager is built only when the extra is a NewsItems with a non-null list; otherwise it
        // stays without an adapter.
        if (getIntent() != null && getIntent().getSerializableExtra("BusinessObj") != null) {
            BusinessObject obj = (BusinessObject) getIntent().getSerializableExtra("BusinessObj");
            if (obj instanceof NewsItems) {
                if(((NewsItems) obj).getArrlistItem()!=null) {
                    setViewPager((NewsItems) obj);
                }
            }
        }

            // The close receiver is registered here and unregistered in onDestroy, so it lives as
            // long as the activity.
            this.mLocalBroadcastManager= androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this);
        IntentFilter intent= new IntentFilter();
        intent.addAction("com.ixvevel.indiatimes.close");
        this.mLocalBroadcastManager.registerReceiver(this.mBroadcastReceiver, intent);

    } else
        finish();
    }

    private void setTime(){
        // Ticks every 1000 ms for 1,000,000,000 ms (about 11.5 days), rewriting the clock and date
        // on each tick; onDestroy cancels it.
        timer = new CountDownTimer(1000000000, 1000) {

            public void onTick(long millisUntilFinished) {
                Calendar c = Calendar.getInstance();
                // The hour is padded with the same helper, so 9:05 shows as "09:05".
                time.setText(getMinute(c.get(Calendar.HOUR_OF_DAY))+":"+getMinute(c.get(Calendar.MINUTE)));
                // Calendar.MONTH is zero-based, hence +1; Tuesday 5 March shows as "Tue 3/5".
                date.setText(getDayOfWeek(c.get(Calendar.DAY_OF_WEEK))+" "+(c.get(Calendar.MONTH)+1)+
                        "/"+c.get(Calendar.DATE));

            }
            public void onFinish() {

            }
        }.start();
    }

    /**
     * Pads values below 10 with a leading zero, so 7 becomes "07" and 12 stays "12".
     */
    private String getMinute(int c) {
        if(c>=10){
            return Integer.toString(c);
        }
        return ("0"+c);


    }
    /**
     * Maps Calendar.DAY_OF_WEEK values 1 to 7 (Sunday to Saturday) to short names; any other value
     * gives an empty string.
     */
    private String getDayOfWeek(int c) {
        switch (c){
            case 1:return ("Sun");
            case 2:return ("Mon");
            case 3:return ("Tue");
            case 4:return ("Wed");
            case 5:return ("Thu");
            case 6:return ("Fri");
            case 7:return ("Sat");
        }
        return ("");


    }

    private void setViewPager(final NewsItems newsItems) {
        mViewPager.setClipToPadding(false);
        density = mContext.getResources().getDisplayMetrics().density;
        mViewPager.setPageMargin((int)(16*density));
        // Side padding lets the neighbouring cards show. The bottom padding is the larger of 120
        // dp and (heightPixels/(2*density) - 170) dp. With density 2 and 1920 px height that is
        // max(240, (480-170)*2) = 620 px.
        mViewPager.setPadding((int)(75*density),(int) (150*density),(int) (75*density), Math.max((int)(120*density),(int)(((mContext.getResources().getDisplayMetrics().heightPixels)/(2*density)+150-150-170)*density)));
        // Keeps three pages on each side alive so the cards visible through the padding are not
        // rebuilt while swiping.
        mViewPager.setOffscreenPageLimit(3);
        // Each card is inflated on demand for its list position; the final position is captured by
        // all the card's click listeners.
        mViewPager.setAdapterParams(newsItems.getArrlistItem().size(), new CustomViewPager.OnGetViewCalledListner() {
            @Override
            public View onGetViewCalled(final int position, ViewGroup container) {
                View layout = LayoutInflater.from(mContext).inflate(R.layout.lockscreen_card_view,container,false);
                TextView headline = (TextView)layout.findViewById(R.id.card_headline);
                TextView summary = (TextView) layout.findViewById(R.id.card_summary);
                CustomImageView image = (CustomImageView) layout.findViewById(R.id.card_image);
                headline.setText(newsItems.getArrlistItem().get(position).getHeadLine());
                // The summary is set only when a description exists; otherwise the layout's own
                // text stays.
                if(newsItems.getArrlistItem().get(position).getOgDescription()!=null) {
                    summary.setText(newsItems.getArrlistItem().get(position).getOgDescription());
                }
                Utils.setFonts(mContext,headline, Utils.FontFamily.OSWALDBOLD);
                Utils.setFonts(mContext,summary, Utils.FontFamily.OPENSANSREGULAR);
                // The image loads only when the item has an og image, using the URL_THUMB feed
                // entry and center-crop scaling.
                if(newsItems.getArrlistItem().get(position).getOgImage()!=null){
                    image.bindImage(MasterFeedManager.getUrl(MasterFeedConstants.URL_THUMB,"<photoid>",newsItems.getArrlistItem().get(position).getOgImage()), ImageView.ScaleType.CENTER_CROP);
                }

                // Headline, image and read-more each open a NewsDetailFragment with the whole list
                // and this item's id, under the "detail_fragment" tag that onBackPressed looks
                // for.
                headline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NewsDetailFragment fragment = new NewsDetailFragment();
                        NewsDetailExtraObject obj = new NewsDetailExtraObject(newsItems.getArrlistItem(),"",
                                "news",false, newsItems.getArrlistItem().get(position).getId(),"Lock Screen");
                        fragment.setNewsDetailItems(obj);
                        changeFragment(fragment,"detail_fragment");

                    }
                });
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NewsDetailFragment fragment = new NewsDetailFragment();
                        NewsDetailExtraObject obj = new NewsDetailExtraObject(newsItems.getArrlistItem(),"",
                                "news",false, newsItems.getArrlistItem().get(position).getId(),"Lock Screen");
                        fragment.setNewsDetailItems(obj);
                        changeFragment(fragment,"detail_fragment");

                    }
                });
                TextView readMore = (TextView) layout.findViewById(R.id.read_more);
                readMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NewsDetailFragment fragment = new NewsDetailFragment();
                        NewsDetailExtraObject obj = new NewsDetailExtraObject(newsItems.getArrlistItem(),"",
                                "news",false, newsItems.getArrlistItem().get(position).getId(),"Lock Screen");
                        fragment.setNewsDetailItems(obj);
                        changeFragment(fragment,"detail_fragment");
                    }
                });
                ImageView shareBtn = (ImageView)layout.findViewById(R.id.share);
                shareBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ConstantFunction.share(mContext,newsItems.getArrlistItem().get(position).getHeadLine(),newsItems.getArrlistItem().get(position).getWebURL());
                    }
                });
                final ImageView saveBtn = (ImageView) layout.findViewById(R.id.save);
                // The icon reflects the bookmark state when the card is built and is re-read after
                // each save tap, so it tracks whatever addBookMarkStory changed.
                updateBookMarkIcon(newsItems.getArrlistItem().get(position),saveBtn);
                saveBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ConstantFunction.addBookMarkStory(mContext,newsItems.getArrlistItem().get(position));
                        updateBookMarkIcon(newsItems.getArrlistItem().get(position),saveBtn);
                    }
                });
                return layout;
            }
        });
        // Passing true draws pages in reverse order while the transformer scales them.
        mViewPager.setPageTransformer(true,new CustomPageTransformer());
    }

    private void updateBookMarkIcon(BusinessObject bo, ImageView saveBtn) {
        BookmarkManager bookMarkManager = BookmarkManager.getInstance(mContext);
        // A null BookmarkManager is treated as not bookmarked and shows the border icon.
        if (bookMarkManager != null && bookMarkManager.isBookmarked(bo)) {
            saveBtn.setBackgroundResource(R.drawable.bookmarked);
        } else {
            saveBtn.setBackgroundResource(R.drawable.bookmark_border);
        }
    }

    private class CustomPageTransformer implements ViewPager.PageTransformer{

        @Override
        public void transformPage(View page, float position) {
            float density = mContext.getResources().getDisplayMetrics().density;


            // Scale peaks at 1.3 when position is 0.365 and is floored at 0.75. At position 0:
            // |0.365-1|*0.8+0.5 = 1.008. At position 1 or -1: 0.365*0.8+0.5 = 0.792.
            float scale = (float) Math.max(Math.abs(Math.abs(position-0.365f)-1)*4/5 + 0.5f, 0.75f);
            // Shrinks every page slightly by density/(density+0.1); with density 2 that factor is
            // about 0.952, so 1.008 becomes about 0.96.
            scale*=(float) (density/(0.1+density));
            page.setScaleX(scale);
            page.setScaleY(scale);

        }
    }

    private void setLockButtonClickListener() {
        density = mContext.getResources().getDisplayMetrics().density;
        circularView.setSolidColor("#000000");
        circularView.setStrokeColor("#FFFFFF");
        // One dip, which CircularView converts to pixels with the screen density.
        circularView.setStrokeWidth(1);

        // Event coordinates are relative to bottom_unlock_area, so a negative Y means the finger
        // is above the area's top edge.
        findViewById(R.id.bottom_unlock_area).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        unlockMsg.animate().alpha(1).setDuration(100);
                        unlockMsg.setVisibility(View.VISIBLE);
                        xTouchPos = event.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                        unlockMsg.animate().alpha(0).setDuration(500);
                        // Upward drag counts as its raw Y and rightward drag counts double. A
                        // release at y=-320, or 160 px right of the down point, gives 320, which
                        // passes the threshold.
                        float distance = Math.max(Math.abs(event.getY()),(event.getX() - xTouchPos)*2);
                        // The 300 threshold is in pixels and is not scaled by density, unlike the
                        // fade range and the ring radius.
                        boolean isFlinged = distance > 300;
                        if (isFlinged) {
                            finish();
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        }else {
                            // On a short drag the layout fades back in, and the ring resets to a
                            // 55 dp diameter centred on the screen width and the lock button's
                            // vertical middle.
                            layoutContainer.animate().alpha(1f).setDuration(100);
                            RelativeLayout.LayoutParams fl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                    RelativeLayout.LayoutParams.MATCH_PARENT);
                            circularView.setCircleParam((mContext.getResources().getDisplayMetrics().widthPixels) / 2, (int) lockButton.getY() + lockButton.getHeight() / 2, (int) (55 * density) / 2);
                            // setCircleParam only stores the values; replacing the layout params
                            // requests a layout pass, which gets the new ring drawn.
                            circularView.setLayoutParams(fl);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        unlockMsg.animate().alpha(0).setDuration(500);
                        distance = Math.max(Math.abs(event.getY()),(event.getX() - xTouchPos)*2);
                        // Alpha falls linearly over 500 dp of drag; with density 2, a distance of
                        // 300 gives (1000-300)/1000 = 0.7.
                        layoutContainer.animate().alpha((500*density-(distance))/(500*density)).setDuration(20);
                        // The icon switches between open and closed at the same 300 threshold that
                        // decides unlocking on release.
                        if (distance > 300) {
                            lockButton.setBackgroundResource(R.drawable.ic_lock_open_white);
                        } else {
                            lockButton.setBackgroundResource(R.drawable.ic_lock_outline_white);
                        }
                        // The diameter is the largest of 55 dp, 55 dp plus the upward drag, and
                        // the rightward drag. With density 2 and y=-100 that is 210, so the ring
                        // radius is 105 before the stroke is subtracted.
                        int radius = (int) Math.max(Math.max(55 * density,55 * density-event.getY()),(event.getX() - xTouchPos));
                        RelativeLayout.LayoutParams fl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.MATCH_PARENT);
                        circularView.setCircleParam((int) lockButton.getX() + lockButton.getWidth() / 2, (int) lockButton.getY() + lockButton.getHeight() / 2, radius / 2);
                        circularView.setLayoutParams(fl);
                        break;
                    // Other actions, such as cancel, are reported as not handled.
                    default:
                        return false;
                }
                return true;
            }
        });
    }
    /**
     * Fragments are added, not replaced, so they stack over the lock-screen content; a null
     * fragment is ignored.
     */
    public void changeFragment(Fragment fragment, String tag) {
        if (fragment != null) {
            FragmentTransaction trans = getSupportFragmentManager().beginTransaction();

            trans.setCustomAnimations(R.anim.slide_in_up,R.anim.slide_out_up);
            trans.add(R.id.container, fragment, tag);

            trans.commit();

        }
    }
    private void removeFragment(Fragment fragment) {
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();

        trans.setCustomAnimations(R.anim.slide_in_up,R.anim.slide_out_up);
        trans.remove(fragment);
        trans.commit();
    }

    @Override
    public void onBackPressed() {
        // Back removes an open detail fragment first, then the settings fragment, and finishes the
        // activity only when neither is present.
        if (getSupportFragmentManager().findFragmentByTag("detail_fragment") != null) {
            removeFragment(getSupportFragmentManager()
                    .findFragmentByTag("detail_fragment"));

        } else if (getSupportFragmentManager().findFragmentByTag("LockScreenSettings") != null) {
            removeFragment(getSupportFragmentManager()
                    .findFragmentByTag("LockScreenSettings"));
        } else {
            finish();
        }
    }
    @Override
    public void onDestroy() {
        // The timer and receiver exist only when onCreate took the full path, which is why both
        // steps are guarded.
        if (time != null) {
            timer.cancel();
        }

        if(mLocalBroadcastManager !=null)
        this.mLocalBroadcastManager.unregisterReceiver(this.mBroadcastReceiver);
        super.onDestroy();
    }

    /**
     * Initialised with the activity object, so it already exists when onCreate registers it.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
                /*
                Closes the lock screen when the close broadcast arrives.
                 */
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the close action finishes the activity; any other action delivered here is
            // ignored.
            if(intent.getAction().equals("com.ixvevel.indiatimes.close")){
                    finish();
            }
        }
    };


}
