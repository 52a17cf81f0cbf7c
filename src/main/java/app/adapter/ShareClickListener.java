package app.adapter;

import android.view.View;

import app.analytics.ShowItemEvent;

import indiatimes.android.model.pojo.local.adapterHelper.RalroTorHeader;

import callback.ClickCallback;

import intrinsics.KotlinIntrinsics;

public final class ShareClickListener implements View.OnClickListener {

    public final ClickCallback shareCallback;
    public final RalroTorHeader header;

    public ShareClickListener(RalroTorHeader header, ClickCallback shareCallback) {
        this.shareCallback = shareCallback;
        this.header = header;
    }

    /**
     * Copies fields to locals before the null checks, then reports the header with the FB share
     * event.
     */
    @Override
    public final void onClick(View view) {
        ClickCallback shareCallback = this.shareCallback;
        RalroTorHeader header = this.header;
        KotlinIntrinsics.checkParameterNotNull(shareCallback, "$shareCallback");
        KotlinIntrinsics.checkParameterNotNull(header, "$header");
        shareCallback.invoke(header, ShowItemEvent.FB);
    }
}
