// Stands in for ML Kit segmentation internals (segmentation-selfie and its MediaPipe runner are not served): the graph file, its input and output streams and side options.
package kc;

import com.google.mlkit.common.sdkinternal.MlKitContext;
import java.util.List;
import java.util.Map;

public final class GraphConfig {
    public final MlKitContext context;
    public final String graphFile;
    public final String inputStream;
    public final List<String> outputStreams;
    public final Object extra;
    public final Map<String, GraphValue> sideOptions;

    public GraphConfig(MlKitContext context, String graphFile, String inputStream, List<String> outputStreams, Object extra, Map<String, GraphValue> sideOptions) {
        this.context = context;
        this.graphFile = graphFile;
        this.inputStream = inputStream;
        this.outputStreams = outputStreams;
        this.extra = extra;
        this.sideOptions = sideOptions;
    }
}
