/*
 * Sends a POST with no body to the URL the caller gives. ChannelActionCallback receives the
 * results, and fillHeaders gets null.
 */
package app.network;

import app.login.ChannelActionCallback;

public final class TextRequest extends BaseRequest
{
    public TextRequest(
            final ChannelActionCallback listener,
            final ChannelActionCallback errorListener,
            final String url)
    {
        super(Method.POST, url, null, listener, errorListener);
        fillHeaders(null);
    }
}
