/*
 * Handles an install referrer result for MainViewModel. It logs the referrer and the seconds since
 * install, and accepts the referrer as a deferred deep link only when it points at one fixed host
 * and arrives within the time window. Whether or not a link is found, it then marks the
 * deferred-deep-link step done and calls notifyIfReady.
 */
package app.viewmodel.widget;

import android.net.Uri;

import logging.Logger2;
import textutil.LogFormat;
import app.localstore.PrefKey;
import indiatimes.android.viewModel.MainViewModel;
import referrer.ReferrerInfo;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlin.Unit;

import java.util.concurrent.TimeUnit;

public final class InstallReferrerHandler extends Lambda implements Function1 {
    public final MainViewModel viewModel;

    public InstallReferrerHandler(MainViewModel mainViewModel) {
        super(1);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null result is tolerated: the install time then counts as 0, so the elapsed value is
        // the full epoch seconds and can never pass the window below.
        ReferrerInfo details = (ReferrerInfo) obj;
        // seconds elapsed since the install began
        long now = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - (details != null ? details.appInstallTime : 0);
        Logger2.AppLogger logger = Logger2.instance;
        MainViewModel mainViewModel = this.viewModel;
        logger.debug(LogFormat.withTag(logger, mainViewModel.TAG, "referrerUrl: ") + (details != null ? details.referrerUrl : null));
        logger.tag(this.viewModel.TAG);
        logger.debug("installTime: " + now);
        boolean isOwnReferrer = false;
        if (details != null) {
            String str = details.referrerUrl;
            // Only referrers on exactly this host count; the last argument false makes the
            // prefix match case-sensitive.
            if (str != null && StringsKt.startsWith(str, "https://www.news.example", false) && isHostEnd(str, "https://www.news.example".length())) {
                isOwnReferrer = true;
            }
        }
        // only a referrer from within ten minutes of the install is used
        if (isOwnReferrer && now <= 600) {
            // The processed flag is written only when a referrer is accepted; rejected or late
            // referrers leave it untouched.
            this.viewModel.prefStore.putBoolean(PrefKey.INSTALL_REFERRER_PROCESSED, true);
            String str2 = details.referrerUrl;
            Uri uri = null;
            if (str2 != null) {
                try {
                    uri = Uri.parse(str2);
                } catch (Exception e) {
                    // an unparsable referrer leaves the uri unset
                }
            }
            mainViewModel.deepLinkUri = uri;
        } else {
            mainViewModel.deepLinkUri = null;
        }
        MainViewModel mainViewModel2 = this.viewModel;
        mainViewModel2.deferredDeepLinkDone = true;
        mainViewModel2.notifyIfReady();
        return Unit.INSTANCE;
    }

    /**
     * Returns true when the prefix ends the string or is followed by '/', '?', '#' or ':'. A
     * longer host that merely begins with the same text, such as the prefix followed by "s.other",
     * is rejected.
     */
    private static boolean isHostEnd(String str, int index) {
        if (str.length() == index) {
            return true;
        }
        char c = str.charAt(index);
        return c == '/' || c == '?' || c == '#' || c == ':';
    }
}
