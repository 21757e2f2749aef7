// Stands in for ML Kit segmentation internals (segmentation-selfie and its MediaPipe runner are not served): a started graph; without the native graph it produces no output.
package kc;

import com.google.android.gms.internal.mlkit_vision_mediapipe.zzfh;
import com.google.android.gms.internal.mlkit_vision_mediapipe.zzfp;
import w.PacketMap;
import com.google.mlkit.common.MlKitException;

public final class GraphHandle {
    public final zzfp packetCreator = new zzfp();
    public final zzfh graph = new zzfh();

    public Object process(GraphValue input, PacketMap outputs) throws MlKitException {
        throw new MlKitException("MediaPipe is not available", 13);
    }
}
