/*
 * Holds a telemetry logging client scoped to the mlkit:vision API, along with an atomic
 * lastTimestamp that listeners such as TimestampResetListener update.
 */
package app.encoding;

import android.content.Context;

import java.util.concurrent.atomic.AtomicLong;

import com.google.android.gms.common.internal.TelemetryLogging;
import com.google.android.gms.common.internal.TelemetryLoggingClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

public final class VisionClientHolder {
    /**
     * Starts at -1, and the AtomicLong lets failure callbacks on other threads set it.
     */
    public final AtomicLong lastTimestamp = new AtomicLong(-1);
    public final TelemetryLoggingClient client;

    public VisionClientHolder(Context context, String ignored) {
        TelemetryLoggingOptions options = TelemetryLoggingOptions.builder().setApi("mlkit:vision").build();
        this.client = TelemetryLogging.getClient(context, options);
    }
}
