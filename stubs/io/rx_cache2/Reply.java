// Stand-in for RxCache (io.rx_cache2): the data a cache method answers with.
package io.rx_cache2;

/**
 * Only the data; RxCache's Reply also tells its source.
 */
public class Reply<T> {
    private final T data;

    Reply(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
