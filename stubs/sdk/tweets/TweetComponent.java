// Stand-in for the tweet kit's entry point (the kit is not served by any registry). There is no
// tweet service here: every load reports failure, so the story shows its static tweet view.
package tweets;

public final class TweetComponent {

    private static final TweetComponent INSTANCE = new TweetComponent();

    private final TweetRepository tweetRepository = new TweetRepository();

    public static TweetComponent getInstance() {
        return INSTANCE;
    }

    public TweetRepository getTweetRepository() {
        return tweetRepository;
    }

    /** Loads tweets by id. */
    public static final class TweetRepository {
        public void loadTweet(long tweetId, Callback callback) {
            callback.failure(new Exception("No tweet service for tweet " + tweetId));
        }
    }
}
