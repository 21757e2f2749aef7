// Stands in for ExoPlayer's SimpleSubtitleDecoder as the merged ViewCallback names it (on the
// stand-in decoder base, whose pool is private in the served exoplayer-core).
package subtitle;

import decoder.BaseDecoder;

public abstract class TextDecoder extends BaseDecoder {
}
