package com.evmetro;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;

import app.feedback.AppContext;
import app.share.GsonProvider;
import app.util2.PreferenceUtils;
import app.util2.ThemeUtils;
import com.torletor.basetools.settings.SettingKey;
import com.zenteto.analytics.AnalyticsLogger;

import io.reactivex.Observable;

/**
 * The manifest's application class. It holds the one event bus (rxBus, eventRelay, eventBus(),
 * getEventBus(), getBus()), seeds the context holders and sets GsonProvider's Gson. Kotlin callers
 * use the static members directly, Java callers also reach them through Companion.
 */
public class WhatsApplication extends Application {

    public static WhatsApplication instance;
    public static Context context;
    public static final RxBus rxBus = new RxBus();
    public static RxBus eventRelay = rxBus;
    public static final Companion Companion = new Companion();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        AppContext.init(context);
        GsonProvider.GSON = new Gson();
        ThemeUtils.setAppTheme(PreferenceUtils.getString(context, SettingKey.THEME.toString(), "default"));
    }

    public static WhatsApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return context;
    }

    public static RxBus eventBus() {
        return rxBus;
    }

    public static RxBus getEventBus() {
        return rxBus;
    }

    public static RxBus getBus() {
        return rxBus;
    }

    /** Logs the event and posts its name on the bus; SpaceHomeActivity switches tabs on some of them. */
    public void logEvent(String name) {
        AnalyticsLogger.logEvent(this, name, null);
        rxBus.post(name);
    }

    /** AppState.getInstance().toObservable() reads the bus through the application. */
    public Observable<Object> toObservable() {
        return rxBus.toObservable();
    }

    public static final class Companion {
        private Companion() {
        }

        public WhatsApplication getInstance() {
            return instance;
        }

        public Context getAppContext() {
            return context;
        }

        public Context getContext() {
            return context;
        }
    }
}
