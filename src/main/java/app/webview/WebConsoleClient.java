package app.webview;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

/**
 * Swallows all page console output by claiming each message as handled.
 */
public final class WebConsoleClient extends WebChromeClient {

    /**
     * Reports every console message as handled, so WebView
     * console logs are not printed to Logcat.
     */
    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return true;
    }

}
