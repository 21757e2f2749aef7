package app.encoding;

import android.content.Context;

import java.util.concurrent.atomic.AtomicLong;

import telemetry.LoggingClient;
import telemetry.LoggingOptions;
import telemetryimpl.LoggingClientImpl;

public final class VisionClientHolder {
    /**
     * Starts at -1. TimestampResetListener stores a timestamp here when a failure is reported.
     */
    public final AtomicLong lastTimestamp = new AtomicLong(-1);
    public final LoggingClient client;

    /**
     * The String argument is not used, so every holder logs under the same fixed log name.
     */
    public VisionClientHolder(Context context, String ignored) {
        LoggingOptions options = new LoggingOptions("mlkit:vision");
        this.client = new LoggingClientImpl(context, options);
    }
}
