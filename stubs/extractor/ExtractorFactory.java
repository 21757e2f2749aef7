// Stands in for ExoPlayer's ExtractorsFactory as the merged lib copy
// camera.core.MediaExtractorFactory implements it (its extractors typed as extractor.Extractor).
package extractor;

import android.net.Uri;

import java.util.Map;

public interface ExtractorFactory {
    Extractor[] createExtractors();

    Extractor[] createExtractors(Uri uri, Map map);
}
