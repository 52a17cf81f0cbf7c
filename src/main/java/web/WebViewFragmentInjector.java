package web;

import app.ui.listeners.RefreshCallback;
import app.ui.listeners.ShowDetailCallback;

/**
 * The fragment component's injectors for the web fragments: Hilt_AdvancedWebViewFragment calls
 * onRefresh and Hilt_AdvancedWebViewFragmentKT calls onDetailShown on it.
 */
public interface WebViewFragmentInjector extends RefreshCallback, ShowDetailCallback {
}
