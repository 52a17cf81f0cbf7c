/*
 * Primitive wrapper that turns KeyData into an AeadWrapper and reports Aead as both its input and
 * output primitive class.
 */
package app.auth.internal;

import java.security.GeneralSecurityException;
import java.util.logging.Logger;

public final class PrimitiveFactory implements PrimitiveWrapper {
    public static final Logger logger = Logger.getLogger(PrimitiveFactory.class.getName());

    @Override
    public final Object wrap(KeyData keyData) throws GeneralSecurityException {
        return new AeadWrapper(keyData);
    }

    @Override
    public final Class getPrimitiveClass() {
        // Input and output classes are the same, so wrapping keeps the primitive type Aead.
        return Aead.class;
    }

    @Override
    public final Class getInputPrimitiveClass() {
        return Aead.class;
    }
}
