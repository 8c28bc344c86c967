// Stand-in for RxCache (io.rx_cache2): a key telling one cached entry of a method from another.
package io.rx_cache2;

public class DynamicKey {
    private final Object dynamicKey;

    public DynamicKey(Object dynamicKey) {
        this.dynamicKey = dynamicKey;
    }

    Object getDynamicKey() {
        return dynamicKey;
    }
}
