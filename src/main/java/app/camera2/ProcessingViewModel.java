/*
 * Holds the state of the processing screen as LiveData for observers: image paths, upload results,
 * a processing flag, a finished event and the latest network state. The constructor adds the model
 * to the NetworkMonitor's listener list and registers the monitor's broadcast receiver if the list
 * was empty. onCleared removes the model and unregisters the receiver once no listener is left, so
 * construction and onCleared must be paired. onNetworkState copies each reported state into
 * connectionStatus, and toggleProcessing either cancels the running mutation or signals
 * completion.
 */
package app.camera2;

import kotlin.Unit;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.gallara.smileplus.data.model.SmileLinesProcessImages2Mutation;
import co.gallara.smileplus.data.model.User;

import app.casedata.CaseCache;
import app.network.ClientSet;
import app.update.SegmentAnalytics;
import app.update.Event;
import app.update.NetworkListener;
import app.update.NetworkMonitor;
import kotlin.jvm.internal.Intrinsics;

/**
 * Listens to the NetworkMonitor from construction until onCleared() runs, and exposes processing state and
 * events to observers.
 */
public final class ProcessingViewModel extends androidx.lifecycle.ViewModel implements NetworkListener {

    public final ClientSet apiClient;
    public final User user;
    public final CaseCache caseCache;
    public final Handler handler;
    public final NetworkMonitor networkUpdates;
    public final SegmentAnalytics segmentAnalytics;

    /**
     * Null when no mutation is in flight; toggleProcessing and onCleared both cancel it if it is
     * set.
     */
    @Nullable
    public com.apollographql.apollo.ApolloMutationCall<SmileLinesProcessImages2Mutation.Data> pendingMutation;

    public final androidx.lifecycle.MutableLiveData<String> retractorImagePath;
    public final androidx.lifecycle.MutableLiveData<String> smileImagePath;
    public final androidx.lifecycle.MutableLiveData<Event<DetectionError>> uploadResult;

    public final androidx.lifecycle.MutableLiveData<Event<Unit>> finishedEvent;
    public final androidx.lifecycle.MutableLiveData<Event<String>> pendingUrl;
    public final androidx.lifecycle.MutableLiveData<Boolean> isProcessing;
    public final androidx.lifecycle.MutableLiveData<NetworkMonitor.NetworkState> connectionStatus;

    public ProcessingViewModel(
            @NonNull ClientSet client,
            @NonNull User user,
            @NonNull CaseCache caseCache,
            @NonNull Handler handler,
            @NonNull NetworkMonitor networkUpdates,
            @NonNull SegmentAnalytics segmentAnalytics
    ) {
        super();

        Intrinsics.checkNotNullParameter(client, "client");
Intrinsics.checkNotNullParameter(user, "user");
Intrinsics.checkNotNullParameter(caseCache, "caseCache");

        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(networkUpdates, "networkUpdates");
        Intrinsics.checkNotNullParameter(segmentAnalytics, "segmentAnalytics");

        this.apiClient = client;
        this.user = user;
        this.caseCache = caseCache;
        this.handler = handler;
        this.networkUpdates = networkUpdates;
        this.segmentAnalytics = segmentAnalytics;

        this.retractorImagePath = new androidx.lifecycle.MutableLiveData<>();
        this.smileImagePath = new androidx.lifecycle.MutableLiveData<>();
        this.uploadResult = new androidx.lifecycle.MutableLiveData<>();

        this.finishedEvent = new androidx.lifecycle.MutableLiveData<>();
        this.isProcessing = new androidx.lifecycle.MutableLiveData<>();
        this.connectionStatus = new androidx.lifecycle.MutableLiveData<>();
        this.pendingUrl = new androidx.lifecycle.MutableLiveData<>();

        // The receiver is registered only while at least one listener is attached.
        boolean empty = networkUpdates.listeners.isEmpty();
        networkUpdates.listeners.add(this);
        // Uses the emptiness checked before the add, so only the first listener registers the
        // receiver and a second model does not register it again.
        if (empty) {
            networkUpdates.context.registerReceiver(networkUpdates.receiver, networkUpdates.intentFilter);
        }
    }

    @Override
    public void onCleared() {
        // Any request still running is cancelled before the model detaches from the monitor.
        if (pendingMutation!= null) {
            pendingMutation.cancel();
        }
        NetworkMonitor networkUpdates = this.networkUpdates;
        networkUpdates.listeners.remove(this);
        // Unregisters only when this was the last listener, mirroring the constructor. Android
        // throws when unregistering a receiver that is not registered, so each onCleared must
        // follow exactly one construction.
        if (networkUpdates.listeners.isEmpty()) {
            networkUpdates.context.unregisterReceiver(networkUpdates.receiver);
        }
    }

    @Override
    public void onNetworkState(@NonNull NetworkMonitor.NetworkState status) {
        Intrinsics.checkNotNullParameter(status, "status");
        // setValue is the main-thread form of a LiveData update; calling it from another thread
        // throws.
        this.connectionStatus.setValue(status);
    }

    public final void toggleProcessing() {
        androidx.lifecycle.MutableLiveData trigger;
        Object newValue = null;
        // areEqual treats null as not true. Example: if isProcessing is true, the mutation is
        // cancelled and the flag becomes false; if it is false or null, a finishedEvent is posted
        // and the flag stays as it is.
        if (Intrinsics.areEqual(this.isProcessing.getValue(), true)) {
            if (pendingMutation != null) {
                pendingMutation.cancel();
            }
            trigger = this.isProcessing;
            newValue = Boolean.FALSE;
        } else {
            trigger = this.finishedEvent;
            newValue = new Event<>(Unit.INSTANCE);
        }
        trigger.setValue(newValue);
    }

}
