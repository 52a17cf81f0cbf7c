/*
 * Shows a web page inside the app. onCreate reads the title and url under the keys that urlExtra
 * and titleExtra return, so a subclass can read other extras by overriding only those two methods.
 */
package com.ixvevel.indiatimes.activities;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvevel.indiatimes.R;

/**
 * The older app's in-app browser: loads the "WebUrl" extra in a web view under the "title" extra
 * (about us, terms, privacy, links in stories).
 */
public class CustomWebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_custom_web_view);
        setTitle(getIntent().getStringExtra(titleExtra()));
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links the page follows inside this web view rather than
        // handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra(urlExtra());
        // With no url extra, the web view is left blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    /** The extra that holds the page's url. */
    protected String urlExtra() {
        return "WebUrl";
    }

    /** The extra that holds the page's title. */
    protected String titleExtra() {
        return "title";
    }
}
