/*
 * Handles a click by passing a fixed header to a two-argument share callback, together with the
 * ShowItemEvent.FB event. The header and callback are set once in the constructor and reused on
 * every click.
 */
package app.adapter;

import android.view.View;

import app.analytics.ShowItemEvent;

import indiatimes.android.model.pojo.local.adapterHelper.RalroTorHeader;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class ShareClickListener implements View.OnClickListener {

    public final Function2 shareCallback;
    public final RalroTorHeader header;

    public ShareClickListener(RalroTorHeader header, Function2 shareCallback) {
        this.shareCallback = shareCallback;
        this.header = header;
    }

    @Override
    public final void onClick(View view) {
        Function2 shareCallback = this.shareCallback;
        RalroTorHeader header = this.header;
        // Both checks throw if the callback or header is null, so a null never reaches invoke.
        Intrinsics.checkParameterIsNotNull(shareCallback, "$shareCallback");
        Intrinsics.checkParameterIsNotNull(header, "$header");
        shareCallback.invoke(header, ShowItemEvent.FB);
    }
}
