// Stands in for ML Kit's optional-module face log record (ML Kit's internals are not served): the
// options, event type and error code of its builder.
package app.config2;

import registry.i0;

public final class FaceDetectionRequest {
    public final Object options;
    public final Object eventType;
    public final Object errorCode;

    public FaceDetectionRequest(i0 builder) {
        this.options = builder.a;
        this.eventType = builder.b;
        this.errorCode = builder.c;
    }
}
