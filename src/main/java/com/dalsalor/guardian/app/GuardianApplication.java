/*
 * Starts the app's shared services in onCreate and hands them out. The static instance lets static
 * helpers reach the downloader and the user table without a Context. The nested Component builds
 * one Gson, Retrofit client, repository manager, error handler, image loader and AppManager, and
 * every screen component reads them through getAppComponent. onCreate must run before any of the
 * static helpers is used, because instance, the database helper and the component are all set
 * there.
 */
package com.dalsalor.guardian.app;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppConstants;
import com.dalsalor.guardian.app.utils.ContextHolder;
import com.dalsalor.guardian.mvp.model.api.Api;
import com.dalsalor.guardian.mvp.model.api.db.UserManager;
import com.dalsalor.guardian.mvp.model.api.db.base.AbstractDatabaseManager;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;
import com.google.gson.Gson;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import zlc.season.rxdownload2.RxDownload;

/**
 * The app: builds the AppComponent every screen's component hangs on, opens the database and holds the
 * downloader. The server is Api.APP_DOMAIN unless the system property "guardian.baseUrl" names another.
 */
public class GuardianApplication extends Application implements App {
    /**
     * Set at the start of onCreate and read by the static helpers; it is null until then.
     */
    private static GuardianApplication instance;

    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ContextHolder.init(this);
        // Opened before the component and the downloader are set up, so database managers created
        // later in the app's life find the helper ready.
        AbstractDatabaseManager.initOpenHelper(this);
        // Built once per process; screens share its objects for the life of the app.
        appComponent = new Component(this);
        // The shared downloader saves here, also where a screen takes it with RxDownload.getInstance(context).
        RxDownload.getInstance(this).defaultSavePath(AppConstants.downloadDir);
    }

    @Override
    public AppComponent getAppComponent() {
        return appComponent;
    }

    /** The app's one downloader, saving under AppConstants.downloadDir. */
    public static RxDownload getDownloader() {
        // Returns the downloader whose default save path onCreate set, so downloads started
        // through it land in AppConstants.downloadDir.
        return RxDownload.getInstance(instance);
    }

    /** The phone of the signed-in user, or "" when nobody has signed in. */
    public static String getUserPhone() {
        // Loads every stored user row on each call; only the first loaded row counts, and its
        // phone is returned as stored.
        List<UserDataBean> users = new UserManager().loadAll();
        return users.isEmpty() ? "" : users.get(0).getPhone();
    }

    /** The app-wide objects, made once. */
    private static final class Component implements AppComponent {
        private final Application application;
        /**
         * The Retrofit converter below and gson() use this same instance, so requests and callers
         * parse JSON with the same settings.
         */
        private final Gson gson = new Gson();
        private final IRepositoryManager repositoryManager;
        private final RxErrorHandler rxErrorHandler = new RxErrorHandler();
        private final ImageLoader imageLoader = new ImageLoader();
        private final AppManager appManager;

        Component(Application application) {
            this.application = application;
            // The property is read once, when the component is built, so changing it later does
            // not move this client. Retrofit rejects a base URL whose path does not end in "/",
            // and a value like that makes onCreate throw.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("guardian.baseUrl", Api.APP_DOMAIN))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            // Services a screen obtains through repositoryManager() are built on this one Retrofit
            // client.
            repositoryManager = new RepositoryManager(retrofit);
            appManager = new AppManager(application);
        }

        @Override
        public Application application() {
            return application;
        }

        @Override
        public IRepositoryManager repositoryManager() {
            return repositoryManager;
        }

        @Override
        public RxErrorHandler rxErrorHandler() {
            return rxErrorHandler;
        }

        @Override
        public ImageLoader imageLoader() {
            return imageLoader;
        }

        @Override
        public Gson gson() {
            return gson;
        }

        @Override
        public AppManager appManager() {
            return appManager;
        }
    }
}
