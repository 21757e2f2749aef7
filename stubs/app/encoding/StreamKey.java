// Stands in for ML Kit segmentation internals (segmentation-selfie is not served): the key of an aggregated inference (options, result, first inference), with equality by value.
package app.encoding;

import java.util.Objects;
import registry.i0;

public final class StreamKey {
    public final Object errorCode;
    public final Object isColdCall;
    public final Object options;

    public StreamKey(i0 builder) {
        this.errorCode = builder.a;
        this.isColdCall = builder.b;
        this.options = builder.c;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof StreamKey)) {
            return false;
        }
        StreamKey that = (StreamKey) other;
        return Objects.equals(errorCode, that.errorCode) && Objects.equals(isColdCall, that.isColdCall) && Objects.equals(options, that.options);
    }

    @Override
    public int hashCode() {
        return Objects.hash(errorCode, isColdCall, options);
    }
}
