// Stands in for ML Kit segmentation internals (segmentation-selfie is not served): the logger options of a library (name, Firelog on, event type).
package app.encoding;

import java.util.Objects;

public final class FirelogKey {
    public final String libraryName;
    public final boolean enableFirelog;
    public final int firelogEventType;

    public FirelogKey(String libraryName, boolean enableFirelog, int firelogEventType) {
        this.libraryName = libraryName;
        this.enableFirelog = enableFirelog;
        this.firelogEventType = firelogEventType;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof FirelogKey)) {
            return false;
        }
        FirelogKey that = (FirelogKey) other;
        return libraryName.equals(that.libraryName) && enableFirelog == that.enableFirelog && firelogEventType == that.firelogEventType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(libraryName, enableFirelog, firelogEventType);
    }
}
