package app.camera2;

import android.os.Handler;

import androidx.annotation.NonNull;

import co.gallara.smileplus.data.model.User;

import app.casedata.CaseCache;
import app.network.ClientSet;
import app.update.Analytics;
import app.update.NetworkMonitor;

/**
 * Builds a new ProcessingViewModel on every get(), taking each dependency from its provider at
 * that moment.
 */
public final class ProcessingViewModelFactory implements xc.a_2 {

    @NonNull
    public final xc.a_2<ClientSet> clientProvider;
    @NonNull
    public final xc.a_2<User> userProvider;


    @NonNull
    public final xc.a_2<CaseCache> caseCacheProvider;



    @NonNull
    public final xc.a_2<Handler> handlerProvider;
    @NonNull
    public final xc.a_2<NetworkMonitor> networkUpdatesProvider;
    @NonNull
    public final xc.a_2<Analytics> segmentAnalyticsProvider;


    public Object get(){

        ClientSet client = (ClientSet) this.clientProvider.get();
        User user = (User)this.userProvider.get();
        CaseCache caseCache = (CaseCache)this.caseCacheProvider.get();
        Handler handler = (Handler)this.handlerProvider.get();
        NetworkMonitor networkUpdates = (NetworkMonitor)this.networkUpdatesProvider.get();
        Analytics segmentAnalytics = (Analytics)this.segmentAnalyticsProvider.get();


        // Each new instance adds itself to the NetworkMonitor and needs its own c() call to be
        // removed. Argument order must match the constructor.
        return new ProcessingViewModel(client, user, caseCache, handler, networkUpdates, segmentAnalytics);
    }

    public ProcessingViewModelFactory(@NonNull xc.a_2<ClientSet> clientProvider, @NonNull xc.a_2<User> userProvider, @NonNull xc.a_2<CaseCache> caseCacheProvider, @NonNull xc.a_2<Handler> handlerProvider, @NonNull xc.a_2<NetworkMonitor> networkUpdatesProvider, @NonNull xc.a_2<Analytics> segmentAnalyticsProvider) {
        this.clientProvider = clientProvider;
        this.userProvider = userProvider;
        this.caseCacheProvider = caseCacheProvider;
        this.handlerProvider = handlerProvider;
        this.networkUpdatesProvider = networkUpdatesProvider;
        this.segmentAnalyticsProvider = segmentAnalyticsProvider;
    }
}
