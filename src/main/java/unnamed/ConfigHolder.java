/*
 * Pairs a Config with an optional list of items. The list may be null and is returned exactly as
 * given.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.List;

public final class ConfigHolder {
    public final Config config;
    @Nullable
    public final List items;

    public ConfigHolder(Config config, @Nullable List list) {
        this.items = list;
        this.config = config;
    }

    public final Config getConfig() {
        return this.config;
    }

    @Nullable
    public final List getItems() {
        return this.items;
    }
}
