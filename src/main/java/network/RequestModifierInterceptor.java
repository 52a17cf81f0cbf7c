/*
 * Rewrites each outgoing OkHttp request so it carries a locale_id query parameter derived from the
 * current language. URLs containing "staticbox" are the exception and pass through untouched. The
 * language comes from ContentRecordMapper's static field, or from a PrefKey value when that field
 * is null. The rebuilt request keeps the original method, headers, body and tags. Failures are
 * logged under TAG before they are rethrown.
 */
package network;

import mapper.ContentRecordMapper;
import kotlin.collections.MapsKt;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import app.localstore.KeywordPrefStore2;
import app.localstore.PrefKey;
import logging.Logger;
import okhttp3.Interceptor.Chain;

public final class RequestModifierInterceptor implements Interceptor {

    public final KeywordPrefStore2 prefHelper;
    public final ContentRecordMapper languageConfig;

    public final String TAG = "RequestModifierInterceptor";

    public RequestModifierInterceptor(KeywordPrefStore2 prefHelper, ContentRecordMapper languageConfig) {
        this.prefHelper = prefHelper;
        this.languageConfig = languageConfig;
    }


    @Override
    public Response intercept(Chain chain) throws IOException {

        try {
            Request request = chain.request();
            // The match is a plain substring test on the whole URL string, so it can hit in the
            // host, the path or the query.
            if (request.url().toString().contains("staticbox")) {
                return chain.proceed(chain.request());
            }
            // Falls back to the stored language when no locale was set for this launch.
            String langId = ContentRecordMapper.language;
            if (langId == null) {
                langId = PrefKey.LANGUAGE.value;
            }

            HttpUrl.Builder urlBuilder = request.url().newBuilder();
            // Only the exact string "hi" maps to "2"; null or any other value maps to "1".
            // addQueryParameter appends, so a URL that already has locale_id ends up with two of
            // them.
            urlBuilder.addQueryParameter("locale_id", "hi".equals(langId) ? "2" : "1");
            HttpUrl modifiedUrl = urlBuilder.build();

            // Copy method, body, tags and headers of the original request onto the new URL
            String method = request.method();
            RequestBody body = request.body();
            Map tags;
            // The tag map is copied with toMutableMap, so the new request does not share the
            // original request's map.
            if (request.getTags$okhttp().isEmpty()) {
                tags = new LinkedHashMap<>();
            } else {
                tags = MapsKt.toMutableMap(request.getTags$okhttp());
            }
            Headers headers = request.headers().newBuilder().build();
            Map immutableTags;
            // Empty tags become an empty map; otherwise an unmodifiable copy keeps the insertion
            // order.
            if (tags.isEmpty()) {
                immutableTags = MapsKt.emptyMap();
            } else {
                immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
            }

            // Builds the request from its five parts directly; the URL is the only part that
            // differs from the original.
            Request modifiedRequest = new Request(modifiedUrl, method, headers, body, immutableTags);

            return chain.proceed(modifiedRequest);

        } catch (IOException e) {
            Logger.logger.log(TAG, "IOException issue");
            // The following handlers discard the original exception, so its stack
            // trace and message do not reach the caller.
            throw e;
        } catch (Exception e) {
            Logger.logger.log(TAG, "Exception issue");
            // Uses the same unchecked rethrow as NetworkConnectionInterceptor to get a checked
            // exception past the IOException-only throws clause.
            throw rethrow(new Exception());
        } catch (Throwable e) {
            Logger.logger.log(TAG, "Throwable issue");
            throw rethrow(new Throwable());
        }

    }

    // Throws the given throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
