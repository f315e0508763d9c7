package unnamed;

/**
 * Every method throws NullPointerException, so an instance must never be queried.
 */
public final class StubDelegate implements Provider {
    @Override // unnamed.Provider
    public final Descriptor getDescriptor() {
        throw null;
    }

    @Override // unnamed.Provider
    public final int getVersion() {
        throw null;
    }

    @Override // unnamed.Provider
    public final boolean isReady() {
        throw null;
    }
}
