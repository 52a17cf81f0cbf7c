package network;

import content.ContentRecordMapper;
import ei.u_2;
import ei.y_2;
import hj.a0_2;
import hj.b0_2;
import hj.q_2;
import hj.r;
import hj.s_2;
import hj.x_2;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import app.localstore.KeywordPrefStore2;
import app.localstore.PrefKey;
import logging.Logger;
import mj.f_2;

public final class RequestModifierInterceptor implements s_2 {

    public final KeywordPrefStore2 prefHelper;
    public final ContentRecordMapper languageConfig;

    public final String TAG = "RequestModifierInterceptor";

    public RequestModifierInterceptor(KeywordPrefStore2 prefHelper, ContentRecordMapper languageConfig) {
        this.prefHelper = prefHelper;
        this.languageConfig = languageConfig;
    }


    @Override
    public b0_2 a(f_2 chain) throws IOException {

        try {
            x_2 request = chain.f;
            // URLs containing staticbox go through unchanged and get no locale_id parameter.
            if (request.b.j.contains("staticbox")) {
                return chain.c(chain.f);
            }
            // Falls back to the preference default when no locale was set for this launch.
            String langId = ContentRecordMapper.localeForCurrentAppLaunch;
            if (langId == null) {
                langId = PrefKey.LANGUAGE.defaultValue;
            }

            r.a_2 urlBuilder = request.b.f();
            // Only the language id hi maps to locale 2; any other value, including the default,
            // becomes 1.
            urlBuilder.b("locale_id", "hi".equals(langId) ? "2" : "1");
            r modifiedUrl = urlBuilder.c();

            // Copy method, body, tags and headers of the original request onto the new URL
            String method = request.c;
            a0_2 body = request.e;
            Map tags;
            // An empty tag map starts a new LinkedHashMap instead of copying the original one.
            if (request.f.isEmpty()) {
                tags = new LinkedHashMap<>();
            } else {
                tags = y_2.L(request.f);
            }
            q_2 headers = request.d.g().c();
            Map immutableTags;
            if (tags.isEmpty()) {
                // With no tags, a shared empty map is used; otherwise a defensive unmodifiable
                // copy keeps insertion order.
                immutableTags = u_2.a;
            } else {
                immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
            }

            // Builds a new request with the changed URL while keeping the method, headers, body
            // and tags.
            x_2 modifiedRequest = new x_2(modifiedUrl, method, headers, body, immutableTags);

            return chain.c(modifiedRequest);

        } catch (IOException e) {
            Logger.logger.log(TAG, "IOException issue");
            // Both this and the following handlers discard the original exception, so its stack
            // trace and message do not reach the caller.
            throw new IOException();
        } catch (Exception e) {
            Logger.logger.log(TAG, "Exception issue");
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
