/*
 * Connects a client interface to an AdController. Each call does one of three things: it hands a
 * task to the controller's executor and returns at once, it hands over a task with a fresh
 * BundleReceiver and waits on that receiver, or it calls sendEvent directly. The controller is the
 * only shared state. Its executor runs every queued task, and its counter feeds the local
 * request-id fallback. Wait limits differ per getter, from 50 for the quick status up to 10000 for
 * integer values.
 */
package app.channel;

import android.os.Bundle;

import c9.ClientApi;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import app.config.BundleListTask;
import app.config.CommandTask;
import app.config.DeviceInfoTask;
import app.config.EventIdTask;
import app.config.ExposureTask;
import app.config.IntValueTask;
import app.config.LifecycleTask;
import app.config.LogEventTask;
import app.config.PropertiesTask;
import app.config.BundleReceiver;
import app.config.AdController;

/**
 * Forwards ClientApi calls to the channel. Setters only queue a task on channel.executor. Getters
 * queue a task and then block the caller on a BundleReceiver, with a per-call wait limit, and fall
 * back to a fixed default when no usable value comes back.
 */
public final class RemoteCallClient implements ClientApi {
    public final AdController channel;

    public RemoteCallClient(AdController channel) {
        this.channel = channel;
    }

    @Override
    public void logEventDirect(String channelName, String eventName, Bundle bundle) {
        channel.sendEvent(channelName, eventName, bundle);
    }

    @Override
    public String getSessionToken() {
        // Each getter makes its own receiver, so concurrent calls never read each other's results.
        BundleReceiver info = new BundleReceiver();
        channel.executor.execute(new ExposureTask(channel, info, 1));
        return info.awaitString(500);
    }

    @Override
    public String getClientId() {
        BundleReceiver info = new BundleReceiver();
        channel.executor.execute(new CommandTask(channel, info, 2));
        return info.awaitString(500);
    }

    @Override
    public String getQuickStatus() {
        BundleReceiver info = new BundleReceiver();
        channel.executor.execute(new LifecycleTask(channel, info));
        // This is the shortest wait limit among the getters, so a slow answer here is abandoned
        // soonest.
        return info.awaitString(50);
    }

    @Override
    public String getDeviceInfo() {
        BundleReceiver info = new BundleReceiver();
        channel.executor.execute(new DeviceInfoTask(channel, info, 0));
        return info.awaitString(500);
    }

    @Override
    public long getNextRequestId() {
        BundleReceiver info = new BundleReceiver();
        channel.executor.execute(new EventIdTask(channel, info));
        Long value = BundleReceiver.cast(info.awaitBundle(500), Long.class);
        // When no Long arrives, the id is built locally from a random long seeded with nanoTime
        // xor currentTimeMillis, plus the controller counter after it is incremented. The addition
        // wraps on overflow.
        if (value == null) {
            // fallback to a local generation scheme
            value = new Random(System.nanoTime() ^ System.currentTimeMillis()).nextLong() + ++channel.counter;
        }
        return value;
    }

    @Override
    public void sendPing(String payload) {
        channel.executor.execute(new CommandTask(channel, payload, 1));
    }

    @Override
    public void logEvent(String channelName, String eventName, Bundle bundle) {
        channel.executor.execute(new LogEventTask(channel, channelName, eventName, bundle));
    }

    @Override
    public List<Bundle> getBundleList(String channelName, String eventName) {
        BundleReceiver info = new BundleReceiver();
        channel.executor.execute(new BundleListTask(channel, channelName, eventName, info));
        final List<?> value = BundleReceiver.cast(info.awaitBundle(5000), List.class);
        // A missing result gives an empty list. The cast to List<Bundle> is unchecked, so the
        // element types are never verified.
        return value != null ? (List<Bundle>)value : Collections.<Bundle>emptyList();
    }

    @Override
    public void setUserProperties(Bundle properties) {
        channel.executor.execute(new CommandTask(channel, properties, 0));
    }

    @Override
    public int getIntValue(String key) {
        BundleReceiver info = new BundleReceiver();
        channel.executor.execute(new IntValueTask(channel, key, info));

        // This is the longest wait of all the getters, and 25 is returned when no Integer comes
        // back.
        Integer value = BundleReceiver.cast(info.awaitBundle(10000), Integer.class);
        if (value == null) {
            return 25;
        }
        return value;
    }

    @Override
    public Map<String, Object> getProperties(String fromName, String eventName, boolean forAdMob) {
        BundleReceiver info = new BundleReceiver();
        channel.executor.execute(new PropertiesTask(channel, fromName, eventName, forAdMob, info));

        Bundle bundle = info.awaitBundle(5000);
        // A null or empty bundle returns an immutable empty map.
        if (bundle == null || bundle.size() == 0) {
            return Collections.emptyMap();
        }

        HashMap<String, Object> map = new HashMap<>(bundle.size());
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Only Double, Long and String values are copied. For example, {a=1.5, b=3 as Integer,
            // c="x"} becomes {a=1.5, c="x"}. Null values fail the instanceof checks and are
            // dropped as well.
            if (value instanceof Double || value instanceof Long || value instanceof String) {
                map.put(key, value);
            }
        }

        return map;
    }

    @Override
    public void removeKey(String name) {
        channel.executor.execute(new ExposureTask(channel, name, 0));
    }
}
