// Stand-in for the tweet kit's logging callback (the kit is not served by any registry): logs a
// failure, then passes it on.
package tweets;

import sdklog.LoggerProvider;

public final class LoggingTweetCallback extends Callback {
    private final Callback delegate;
    private final LoggerProvider.Logger logger;

    public LoggingTweetCallback(Callback delegate, LoggerProvider.Logger logger, Callback unused) {
        this.delegate = delegate;
        this.logger = logger;
    }

    @Override
    public void failure(Exception error) {
        logger.e("TweetUi", error.getMessage(), error);
        delegate.failure(error);
    }
}
