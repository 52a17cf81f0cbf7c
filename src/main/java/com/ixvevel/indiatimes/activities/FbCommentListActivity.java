package com.ixvevel.indiatimes.activities;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvevel.indiatimes.R;

/**
 * The comments of a story: the social comments page given in the "URL" extra, in a web view
 * titled with the "NewsHeadline" extra.
 */
public class FbCommentListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_custom_web_view);
        setTitle(getIntent().getStringExtra("NewsHeadline"));
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("URL");
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
