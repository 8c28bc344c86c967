// Stand-in for RxCache (io.rx_cache2): implements a cache interface whose methods take
// (Observable source, DynamicKey, EvictProvider) and answer Observable<Reply<T>>. A reply is kept in
// memory per method and key while younger than the method's @LifeCache; an evicting EvictProvider drops
// it and the source is fetched again.
package io.rx_cache2;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class RxCache {
    /**
     * Unlike the library, which also persists replies on disk, this stub keeps them only in this
     * map in memory.
     */
    private final Map<String, Entry> entries = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T using(Class<T> cacheInterface) {
        return (T) Proxy.newProxyInstance(cacheInterface.getClassLoader(), new Class<?>[]{cacheInterface},
                (proxy, method, args) -> call(method, args));
    }

    private Observable<Reply<Object>> call(Method method, Object[] args) {
        Observable<Object> source = null;
        Object key = null;
        boolean evict = false;
        for (Object arg : args) {
            if (arg instanceof Observable) {
                source = castSource(arg);
            } else if (arg instanceof DynamicKey) {
                key = ((DynamicKey) arg).getDynamicKey();
            } else if (arg instanceof EvictProvider) {
                evict = ((EvictProvider) arg).evict();
            }
        }
        // Without @LifeCache the call fails here, while the library keeps such replies with no
        // expiry.
        LifeCache life = method.getAnnotation(LifeCache.class);
        final long lifeMillis = life.timeUnit().toMillis(life.duration());
        final String entryKey = method.getName() + "$" + key;
        final boolean evicting = evict;
        final Observable<Object> fetch = source;
        return Observable.defer(new Callable<ObservableSource<Reply<Object>>>() {
            @Override
            public ObservableSource<Reply<Object>> call() {
                if (evicting) {
                    // Any evicting provider drops just this key's entry here; the library's plain
                    // EvictProvider clears all keys of the method.
                    entries.remove(entryKey);
                } else {
                    Entry entry = entries.get(entryKey);
                    if (entry != null && System.currentTimeMillis() - entry.savedAt < lifeMillis) {
                        return Observable.just(new Reply<>(entry.data));
                    }
                }
                return fetch.map(new Function<Object, Reply<Object>>() {
                    @Override
                    public Reply<Object> apply(Object data) {
                        entries.put(entryKey, new Entry(data, System.currentTimeMillis()));
                        return new Reply<>(data);
                    }
                });
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static Observable<Object> castSource(Object source) {
        return (Observable<Object>) source;
    }

    private static final class Entry {
        final Object data;
        final long savedAt;

        Entry(Object data, long savedAt) {
            this.data = data;
            this.savedAt = savedAt;
        }
    }
}
