// Stand-in for MVPArms (com.jess.arms): tracks the app's live activities to know the current one.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class AppManager {
    private static AppManager instance;

    private final Application application;
    /** Live activities, the most recently created or resumed last. */
    private final List<Activity> activities = new ArrayList<>();

    public AppManager(Application application) {
        this.application = application;
        instance = this;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                moveToTop(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                moveToTop(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (activities) {
                    activities.remove(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    private void moveToTop(Activity activity) {
        synchronized (activities) {
            activities.remove(activity);
            activities.add(activity);
        }
    }

    /** The current activity (last created or resumed and not yet destroyed), or null. */
    public Activity getCurrentActivity() {
        synchronized (activities) {
            return activities.isEmpty() ? null : activities.get(activities.size() - 1);
        }
    }

    public Application getApplication() {
        return application;
    }

    /** The most recently made AppManager; used by ToastUtils, which gets no Context. */
    public static AppManager getInstance() {
        return instance;
    }
}
