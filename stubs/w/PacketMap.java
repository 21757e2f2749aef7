// Stands in for ML Kit segmentation internals (segmentation-selfie and its MediaPipe runner are not served): the output packets of a graph run.
package w;

import java.util.HashMap;

public final class PacketMap extends HashMap<String, Object> {
}
