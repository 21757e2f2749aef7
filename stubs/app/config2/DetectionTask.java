// Stands in for ML Kit's log task (ML Kit's internals are not served): it hands the event to the
// logger's listeners.
package app.config2;

import events.EventPayload;

public final class DetectionTask implements Runnable {
    public final FaceDetectorImpl2 logger;
    public final EventPayload event;
    public final DetectionType type;
    public final String version;

    public DetectionTask(FaceDetectorImpl2 logger, EventPayload event, DetectionType type, String version, int unused) {
        this.logger = logger;
        this.event = event;
        this.type = type;
        this.version = version;
    }

    @Override
    public void run() {
        logger.listeners.onEvent(event);
    }
}
