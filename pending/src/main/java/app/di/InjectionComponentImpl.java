package app.di;

import android.content.Context;

import androidx.emoji2.text.m_2;
import androidx.lifecycle.v0_2;

import app.data.events.EventDao;
import app.data.events.TrackedSettings;
import app.detail.Navigator;

import generated.ComponentMarker;

import validation.Checks;

import viewmodel.ViewModelEntryPoint;

import xa.r_2;

/**
 * Entry-point component that builds objects from application-level providers and the given
 * activity holder.
 */
public final class InjectionComponentImpl implements ViewModelEntryPoint, ComponentMarker {
    public final AppComponent application;
    public final ActivityHolder activityHolder;
    public final v0_2 activityRetainedCProvider;
    public final SwitchingProvider2 switchingProvider0;
    public final SwitchingProvider2 switchingProvider1;
    public final SwitchingProvider2 switchingProvider10;
    public final SwitchingProvider2 switchingProvider11;
    public final SwitchingProvider2 switchingProvider12;
    public final SwitchingProvider2 switchingProvider13;
    public final SwitchingProvider2 switchingProvider14;
    public final SwitchingProvider2 switchingProvider2;
    public final SwitchingProvider2 switchingProvider3;
    public final SwitchingProvider2 switchingProvider4;
    public final SwitchingProvider2 switchingProvider5;
    public final SwitchingProvider2 switchingProvider6;
    public final SwitchingProvider2 switchingProvider7;
    public final SwitchingProvider2 switchingProvider8;
    public final SwitchingProvider2 switchingProvider9;

    /**
     * The three fields are assigned before any provider is built, because this component is handed
     * to each provider while the constructor is still running.
     */
    public InjectionComponentImpl(AppComponent application, ActivityHolder activityHolder, v0_2 activityRetainedCProvider) {
        this.application = application;
        this.activityHolder = activityHolder;
        this.activityRetainedCProvider = activityRetainedCProvider;
        // All fifteen providers share the same arguments and differ only in the index, 0 through
        // 14, so each index must stay unique.
        this.switchingProvider0 = new SwitchingProvider2(application, activityHolder, this, 0);
        this.switchingProvider1 = new SwitchingProvider2(application, activityHolder, this, 1);
        this.switchingProvider2 = new SwitchingProvider2(application, activityHolder, this, 2);
        this.switchingProvider3 = new SwitchingProvider2(application, activityHolder, this, 3);
        this.switchingProvider4 = new SwitchingProvider2(application, activityHolder, this, 4);
        this.switchingProvider5 = new SwitchingProvider2(application, activityHolder, this, 5);
        this.switchingProvider6 = new SwitchingProvider2(application, activityHolder, this, 6);
        this.switchingProvider7 = new SwitchingProvider2(application, activityHolder, this, 7);
        this.switchingProvider8 = new SwitchingProvider2(application, activityHolder, this, 8);
        this.switchingProvider9 = new SwitchingProvider2(application, activityHolder, this, 9);
        this.switchingProvider10 = new SwitchingProvider2(application, activityHolder, this, 10);
        this.switchingProvider11 = new SwitchingProvider2(application, activityHolder, this, 11);
        this.switchingProvider12 = new SwitchingProvider2(application, activityHolder, this, 12);
        this.switchingProvider13 = new SwitchingProvider2(application, activityHolder, this, 13);
        this.switchingProvider14 = new SwitchingProvider2(application, activityHolder, this, 14);
    }

    /**
     * Returns a new TrackedSettings on every call, taking the DAO, the default dispatcher and the
     * IO dispatcher in that order.
     */
    public final TrackedSettings createRepository() {
        AppComponent application = this.application;
        return new TrackedSettings((EventDao) application.eventDaoProvider.get(), (r_2) application.defaultDispatcherProvider.get(), (r_2) application.ioDispatcherProvider.get());
    }

    /**
     * Returns a new Navigator on every call, using the DAO and only the default dispatcher.
     */
    public static Navigator createEventSender(InjectionComponentImpl injectionComponentImpl) {
        AppComponent application = injectionComponentImpl.application;
        return new Navigator((EventDao) application.eventDaoProvider.get(), (r_2) application.defaultDispatcherProvider.get());
    }

    public static m_2 createTextProcessor(InjectionComponentImpl injectionComponentImpl) {
        Context context = injectionComponentImpl.application.contextModule.context;
        // Fails here when the application context is missing, before any processor is created.
        Checks.requireNonNull(context);
        return new m_2(context, 7, false);
    }
}
