package app.camera2;

import android.os.Handler;

import androidx.annotation.NonNull;

import co.gallara.smileplus.data.model.User;

import app.casedata.CaseCache;
import app.network.ClientSet;
import app.update.SegmentAnalytics;
import app.update.NetworkMonitor;

/**
 * Builds a new ProcessingViewModel on every get() call, pulling each dependency from its own
 * injected provider at that moment rather than when the factory is built. Because the Provider
 * type is raw, callers receive an Object and must cast it to ProcessingViewModel. No instance is
 * cached, so two calls give two separate models with separate LiveData state.
 */
public final class ProcessingViewModelFactory implements javax.inject.Provider {

    @NonNull
    public final javax.inject.Provider<ClientSet> clientProvider;
    @NonNull
    public final javax.inject.Provider<User> userProvider;


    @NonNull
    public final javax.inject.Provider<CaseCache> caseCacheProvider;



    @NonNull
    public final javax.inject.Provider<Handler> handlerProvider;
    @NonNull
    public final javax.inject.Provider<NetworkMonitor> networkUpdatesProvider;
    @NonNull
    public final javax.inject.Provider<SegmentAnalytics> segmentAnalyticsProvider;


    /**
     * Dependencies are fetched fresh on each call, so providers that return new objects give each
     * model its own. The casts only restate the providers' declared generic types.
     */
    public Object get(){

        ClientSet client = (ClientSet) this.clientProvider.get();
        User user = (User)this.userProvider.get();
        CaseCache caseCache = (CaseCache)this.caseCacheProvider.get();
        Handler handler = (Handler)this.handlerProvider.get();
        NetworkMonitor networkUpdates = (NetworkMonitor)this.networkUpdatesProvider.get();
        SegmentAnalytics segmentAnalytics = (SegmentAnalytics)this.segmentAnalyticsProvider.get();


        // Each new instance adds itself to the NetworkMonitor and needs its own onCleared() call to be
        // removed. Argument order must match the constructor.
        return new ProcessingViewModel(client, user, caseCache, handler, networkUpdates, segmentAnalytics);
    }

    /**
     * Stores the six providers without calling any of them; nothing is resolved until get() runs.
     */
    public ProcessingViewModelFactory(@NonNull javax.inject.Provider<ClientSet> clientProvider, @NonNull javax.inject.Provider<User> userProvider, @NonNull javax.inject.Provider<CaseCache> caseCacheProvider, @NonNull javax.inject.Provider<Handler> handlerProvider, @NonNull javax.inject.Provider<NetworkMonitor> networkUpdatesProvider, @NonNull javax.inject.Provider<SegmentAnalytics> segmentAnalyticsProvider) {
        this.clientProvider = clientProvider;
        this.userProvider = userProvider;
        this.caseCacheProvider = caseCacheProvider;
        this.handlerProvider = handlerProvider;
        this.networkUpdatesProvider = networkUpdatesProvider;
        this.segmentAnalyticsProvider = segmentAnalyticsProvider;
    }
}
