package network;

import hj.a0_2;
import hj.c0_2;
import indiatimes.android.model.pojo.network.ContentDetail;
import indiatimes.android.model.pojo.network.ContentDetailDeepLink;
import indiatimes.android.model.pojo.network.ContentDetailInstatPojo;
import indiatimes.android.model.pojo.network.ResultConverter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import xj.b0_2;
import xj.f_2;

/**
 * Sends the three content detail types to ResultConverter and every other type to the wrapped
 * factory.
 */
public final class ResultConverterFactory extends f_2.a_2 {
    public final yj.a_2 delegate;

    public ResultConverterFactory(yj.a_2 delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns null for the three content detail types, so no request-body converter is offered for
     * them here.
     */
    @Override
    public f_2<?, a0_2> a(Type type, Annotation[] parameterAnnotations,
                          Annotation[] methodAnnotations, b0_2 retrofit) {

        if (type.equals(ContentDetailDeepLink.class)) {
            return null;
        } else if (type.equals(ContentDetail.class)) {
            return null;
        } else if (type.equals(ContentDetailInstatPojo.class)) {
            return null;
        }

        // Any type not matched above falls through to the delegate's request-body converter.
        return this.delegate.a(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    @Override
    public f_2<c0_2, ?> b(Type type, Annotation[] annotations, b0_2 retrofit) {

        // Order has no effect because each branch compares one exact class; generic or subclass
        // types fall to the delegate.
        if (type.equals(ContentDetailDeepLink.class)) {
            return new ResultConverter<>(ContentDetailDeepLink.class);
        } else if (type.equals(ContentDetail.class)) {
            return new ResultConverter<>(ContentDetail.class);
        } else if (type.equals(ContentDetailInstatPojo.class)) {
            return new ResultConverter<>(ContentDetailInstatPojo.class);
        }
        // Response types other than these three classes are parsed by the delegate.
        return this.delegate.b(type, annotations, retrofit);
    }

}
