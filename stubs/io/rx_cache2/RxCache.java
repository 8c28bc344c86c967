// Stand-in for RxCache (io.rx_cache2): implements a cache interface whose methods take
// (Observable source, DynamicKey, EvictProvider) and answer Observable<Reply<T>>. A reply is kept in
// memory per method and key while younger than the method's @LifeCache (forever without one); an
// evicting EvictProvider drops it and the source is fetched again. The directory is kept, not written.
package io.rx_cache2;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class RxCache {
    private final File cacheDirectory;
    private final Map<String, Entry> entries = new ConcurrentHashMap<>();

    public RxCache(File cacheDirectory) {
        this.cacheDirectory = cacheDirectory;
    }

    @SuppressWarnings("unchecked")
    public <T> T using(Class<T> cacheInterface) {
        return (T) Proxy.newProxyInstance(cacheInterface.getClassLoader(), new Class<?>[]{cacheInterface},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if (method.getDeclaringClass() == Object.class) {
                            return objectMethod(proxy, method, args);
                        }
                        return call(method, args);
                    }
                });
    }

    private Object objectMethod(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            default:
                return "RxCache proxy over " + cacheDirectory;
        }
    }

    private Observable<Reply<Object>> call(Method method, Object[] args) {
        Observable<Object> source = null;
        Object key = null;
        boolean evict = false;
        for (Object arg : args == null ? new Object[0] : args) {
            if (arg instanceof Observable) {
                source = castSource(arg);
            } else if (arg instanceof DynamicKey) {
                key = ((DynamicKey) arg).getDynamicKey();
            } else if (arg instanceof EvictProvider) {
                evict = ((EvictProvider) arg).evict();
            }
        }
        if (source == null) {
            throw new IllegalArgumentException(method.getName() + " has no Observable source");
        }
        LifeCache life = method.getAnnotation(LifeCache.class);
        final long lifeMillis = life == null ? Long.MAX_VALUE : life.timeUnit().toMillis(life.duration());
        final String entryKey = method.getName() + "$" + key;
        final boolean evicting = evict;
        final Observable<Object> fetch = source;
        return Observable.defer(new Callable<ObservableSource<Reply<Object>>>() {
            @Override
            public ObservableSource<Reply<Object>> call() {
                if (evicting) {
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
