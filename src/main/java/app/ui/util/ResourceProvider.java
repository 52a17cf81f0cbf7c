/*
 * Two provider instances read a flag through the supplier held by ResourceFlagHolder; accept runs
 * any AdTarget it is given.
 */
package app.ui.util;

import java.util.List;

import ads.AdTarget;
import ads.ObjectConsumer;

import flags.ResourceFlagHolder;
import flags.ResourceFlags;

public final class ResourceProvider implements Provider, ObjectConsumer {

    public static final ResourceProvider INSTANCE = new ResourceProvider();

    public static final ResourceProvider ALT_INSTANCE = new ResourceProvider();

    @Override
    public Object get() {
        List registry = ProviderRegistry.entries;
        // The cast throws ClassCastException if the supplier returns anything other than
        // ResourceFlags.
        return ((ResourceFlags) ResourceFlagHolder.INSTANCE.supplier.get()).readFlag();
    }

    @Override
    public void accept(Object target) {
        ((AdTarget) target).run();
    }
}
