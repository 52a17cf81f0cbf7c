package network;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the requests for the content API's and the images' hosts to the server that the system
 * property content.server names (such as http://127.0.0.1:8765), keeping their paths; without the
 * property the hosts stay as they are. The current app's client (AppComponent) and the older version's
 * (com.library.network.OkHttpAdapter, VolleyNetworkCall) both send their requests through it.
 */
public final class ContentServerInterceptor implements Interceptor {
    public static final String PROPERTY = "content.server";
    /**
     * The request's host is compared exactly, so any host not listed here, a subdomain included,
     * is left alone.
     */
    private static final List<String> HOSTS = Arrays.asList("content.example", "images.example", "images.news.example");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        return chain.proceed(request.newBuilder().url(rewrite(request.url())).build());
    }

    /** The same for a client that takes the URL as text (the older version's Volley queue, HurlStack.UrlRewriter). */
    public static String rewrite(String url) {
        // Text that HttpUrl cannot parse, such as a relative path, comes back unchanged.
        HttpUrl parsed = HttpUrl.parse(url);
        return parsed == null ? url : rewrite(parsed).toString();
    }

    private static HttpUrl rewrite(HttpUrl url) {
        String server = System.getProperty(PROPERTY);
        if (server == null || !HOSTS.contains(url.host())) return url;
        // A property that is not a full http or https URL makes HttpUrl.get throw
        // IllegalArgumentException; when it names no port, the scheme's default port is used.
        HttpUrl target = HttpUrl.get(server);
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }
}
