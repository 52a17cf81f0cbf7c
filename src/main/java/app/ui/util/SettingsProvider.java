/*
 * Returns a settings flag read through the supplier held by SettingsFlagHolder.
 */
package app.ui.util;

import java.util.List;

import flags.SettingsFlagHolder;
import flags.SettingsFlags;

public final class SettingsProvider implements Provider {

    public static final SettingsProvider INSTANCE = new SettingsProvider();

    @Override
    public final Object get() {
        List registry = ProviderRegistry.entries;
        return ((SettingsFlags) SettingsFlagHolder.INSTANCE.supplier.get()).readFlag();
    }
}
