/*
 * Reuses the in-app browser unchanged, overriding only the two keys it reads the url and title
 * from.
 */
package com.ixvevel.indiatimes.activities;

/**
 * The comments of a story: the social comments page given in the "URL" extra, in the in-app
 * browser titled with the "NewsHeadline" extra.
 */
public class FbCommentListActivity extends CustomWebViewActivity {

    @Override
    protected String urlExtra() {
        return "URL";
    }

    @Override
    protected String titleExtra() {
        return "NewsHeadline";
    }
}
