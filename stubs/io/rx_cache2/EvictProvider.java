// Stand-in for RxCache (io.rx_cache2): whether a call drops its cached entry and fetches again.
package io.rx_cache2;

public class EvictProvider {
    private final boolean evict;

    public EvictProvider(boolean evict) {
        this.evict = evict;
    }

    boolean evict() {
        return evict;
    }
}
