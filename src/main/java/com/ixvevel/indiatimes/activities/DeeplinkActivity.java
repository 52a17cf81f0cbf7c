package com.ixvevel.indiatimes.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixvevel.indiatimes.R;
import com.ixvevel.indiatimes.fragments.NewsDetailFragment;
import com.ixvevel.indiatimes.managers.DetailPageLinkManager;
import com.ixvevel.indiatimes.models.NewsDetailExtraObject;

/**
 * Opens what a link points at in the older app: the stories of a "newsDetailExtraObject" extra,
 * or the story, section or page of the link it was started with (through DetailPageLinkManager,
 * which calls back changeFragment or launchHome).
 */
public class DeeplinkActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_deeplink);
        NewsDetailExtraObject extraObject = (NewsDetailExtraObject) getIntent().getSerializableExtra("newsDetailExtraObject");
        if (extraObject != null) {
            changeFragment(extraObject);
            return;
        }
        DetailPageLinkManager linkManager = new DetailPageLinkManager();
        linkManager.initUI(this, (ProgressBar) findViewById(R.id.progressBar),
                (LinearLayout) findViewById(R.id.retry_container), (TextView) findViewById(R.id.retry_msg),
                (Button) findViewById(R.id.retry_button), (RelativeLayout) findViewById(R.id.top_header));
        Uri link = getIntent().getData();
        linkManager.deepLinkManager(this, link, link == null ? null : link.getScheme(), null, null);
    }

    public void changeFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
    }

    /** Shows the stories of the extra object in the detail pager. */
    public void changeFragment(NewsDetailExtraObject extraObject) {
        NewsDetailFragment fragment = new NewsDetailFragment();
        fragment.setNewsDetailItems(extraObject);
        changeFragment(fragment);
    }

    /** Opens the home screen instead, for a link to nothing the app knows. */
    public void launchHome() {
        startActivity(new Intent(this, FragmentsContainerActivity.class));
        finish();
    }
}
