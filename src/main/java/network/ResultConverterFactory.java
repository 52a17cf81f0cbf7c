/*
 * Retrofit converter factory that sends three content detail types to ResultConverter for response
 * parsing and hands every other type to the wrapped GsonConverterFactory. For request bodies,
 * those same three types get no converter, while all other types use the delegate. Matching relies
 * on Type.equals, so only those exact classes match, not subclasses or parameterized types.
 */
package network;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import indiatimes.android.model.pojo.network.ContentDetail;
import indiatimes.android.model.pojo.network.ContentDetailDeepLink;
import indiatimes.android.model.pojo.network.ContentDetailInstatPojo;
import indiatimes.android.model.pojo.network.ResultConverter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import retrofit2.Retrofit;
import retrofit2.Converter;

public final class ResultConverterFactory extends Converter.Factory {
    public final retrofit2.converter.gson.GsonConverterFactory delegate;

    public ResultConverterFactory(retrofit2.converter.gson.GsonConverterFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                          Annotation[] methodAnnotations, Retrofit retrofit) {

        // Returning null tells Retrofit that this factory declines the type, so Retrofit moves on
        // to later factories in its list.
        if (type.equals(ContentDetailDeepLink.class)) {
            return null;
        } else if (type.equals(ContentDetail.class)) {
            return null;
        } else if (type.equals(ContentDetailInstatPojo.class)) {
            return null;
        }

        return this.delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {

        // Each lookup builds a new ResultConverter typed with the class that matched.
        if (type.equals(ContentDetailDeepLink.class)) {
            return new ResultConverter<>(ContentDetailDeepLink.class);
        } else if (type.equals(ContentDetail.class)) {
            return new ResultConverter<>(ContentDetail.class);
        } else if (type.equals(ContentDetailInstatPojo.class)) {
            return new ResultConverter<>(ContentDetailInstatPojo.class);
        }
        // Types other than the three go to Gson with the same arguments, so this factory adds
        // nothing for them.
        return this.delegate.responseBodyConverter(type, annotations, retrofit);
    }

}
