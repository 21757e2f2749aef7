package camera.core;

import android.net.Uri;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;

import java.util.Map;

/**
 * One object serves several callback roles, and variant chooses the extractor: 5 gives a primary
 * extractor, 6 a secondary one, and any other value a fallback extractor. The same object also
 * accepts text-size spans, ranks decoders by name, and forwards a release to a session listener.
 * Four shared instances cover variants 5 to 8, and 7 and 8 behave alike.
 */
public final class MediaExtractorFactory implements com.google.common.base.Predicate<Object>, extractor.ExtractorFactory,
        codec.CodecSelector.Ranker, event.ReleaseAction {
    public final int variant;

    public MediaExtractorFactory(int i ){
        this.variant = i ;
    }

    public static final MediaExtractorFactory BASE_FACTORY = new MediaExtractorFactory(5);
    public static final MediaExtractorFactory SECOND_FACTORY = new MediaExtractorFactory(6);
    public static final MediaExtractorFactory THIRD_FACTORY = new MediaExtractorFactory(7);
    public static final MediaExtractorFactory FOURTH_FACTORY = new MediaExtractorFactory(8);

    @Override
    public void release(Object callback) {
        ((session.Session.Listener) callback).onReleased();
    }

    /**
     * Each call builds a new array holding a new extractor.
     */
    public extractor.Extractor[] createExtractors() {
        switch (variant) {
            case 5:{
                return new extractor.Extractor[] {new primary.PrimaryExtractor(0)};
            }
            case 6:{
                return new extractor.Extractor[] {new secondary.SecondaryExtractor(0)};
            }
            case 7:
            case 8:
            default:{
                return new extractor.Extractor[] {new fallback.FallbackExtractor()};
            }
        }
    }

    @Override
    public boolean apply(Object value) {
        // Accepts only the two span types that set text size; every other object, null included,
        // is rejected.
        return (value instanceof AbsoluteSizeSpan) || (value instanceof RelativeSizeSpan);
    }

    @Override
    public int rankDecoder(Object obj) {
        MediaCodecInfo decoderName = (MediaCodecInfo) obj;
        String name = decoderName.name;
        // Names starting with OMX.google or c2.android rank 1; the named raw audio decoder ranks
        // -1 only below SDK 26; all others rank 0. For example, c2.android.aac.decoder gets 1.
        return name.startsWith("OMX.google") || name.startsWith("c2.android") ? 1
                : (com.google.android.exoplayer2.util.Util.SDK_INT < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0);
    }

    @Override
    public extractor.Extractor[] createExtractors(Uri uri, Map map) {
        // The URI and map are ignored; every variant delegates to the no-argument form.
        switch (variant) {
            case 5: {
                return createExtractors();
            }
            case 6:
                return createExtractors();
            case 7:
            case 8:
            default:{
                return createExtractors();
            }
        }
    }
}
