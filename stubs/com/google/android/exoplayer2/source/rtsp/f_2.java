// Stands in for an ExoPlayer RTSP listener type (exoplayer-rtsp internals) that the merged
// CallbackDispatcher implements but never calls through.
package com.google.android.exoplayer2.source.rtsp;

public final class f_2 {
    private f_2() {
    }

    public interface c_2 {
    }
}
