/*
 * AdapterHandler with no state. Its constructor takes two adapters and a config and keeps none of
 * them.
 */
package unnamed;

import com.google.ads.mediation.customevent.CustomEventAdapter;

public final class DualAdapterHandler implements AdapterHandler {
    public DualAdapterHandler(CustomEventAdapter adapter, CustomEventAdapter otherAdapter, AdapterConfig adapterConfig) {
    }
}
