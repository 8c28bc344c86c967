// Stand-in for AndroidEventBus (org.simple.eventbus): post(event, tag) calls, on the main thread, every
// registered object's @Subscriber methods (any visibility, in its class and superclasses) of that tag whose
// single parameter accepts the event.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
    private static final EventBus DEFAULT = new EventBus();

    private final List<Object> subscribers = new CopyOnWriteArrayList<>();
    private final Map<Class<?>, List<Method>> methodsByClass = new ConcurrentHashMap<>();
    private Handler mainHandler;

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        if (subscriber != null && !isRegistered(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        for (Object registered : subscribers) {
            if (registered == subscriber) {
                subscribers.remove(registered);
            }
        }
    }

    public void post(final Object event, final String tag) {
        if (event == null) {
            return;
        }
        for (final Object subscriber : subscribers) {
            for (final Method method : subscriberMethods(subscriber.getClass())) {
                Subscriber annotation = method.getAnnotation(Subscriber.class);
                if (annotation.tag().equals(tag) && method.getParameterTypes()[0].isInstance(event)) {
                    runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            // It may have been unregistered while the call waited for the main thread.
                            if (isRegistered(subscriber)) {
                                invoke(subscriber, method, event);
                            }
                        }
                    });
                }
            }
        }
    }

    private boolean isRegistered(Object subscriber) {
        for (Object registered : subscribers) {
            if (registered == subscriber) {
                return true;
            }
        }
        return false;
    }

    private List<Method> subscriberMethods(Class<?> type) {
        List<Method> methods = methodsByClass.get(type);
        if (methods == null) {
            methods = new ArrayList<>();
            for (Class<?> c = type; c != null && !isPlatformClass(c); c = c.getSuperclass()) {
                for (Method method : c.getDeclaredMethods()) {
                    if (method.isAnnotationPresent(Subscriber.class) && method.getParameterTypes().length == 1) {
                        method.setAccessible(true);
                        methods.add(method);
                    }
                }
            }
            methodsByClass.put(type, methods);
        }
        return methods;
    }

    private static boolean isPlatformClass(Class<?> c) {
        String name = c.getName();
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.");
    }

    private static void invoke(Object subscriber, Method method, Object event) {
        try {
            method.invoke(subscriber, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private void runOnMain(Runnable runnable) {
        Looper main = Looper.getMainLooper();
        if (Looper.myLooper() == main) {
            runnable.run();
            return;
        }
        synchronized (this) {
            if (mainHandler == null || mainHandler.getLooper() != main) {
                mainHandler = new Handler(main);
            }
        }
        mainHandler.post(runnable);
    }
}
