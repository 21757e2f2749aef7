// Stands in for an ExoPlayer RTSP listener type (exoplayer-rtsp internals) that the merged
// ViewCallback implements but never calls through.
package com.google.android.exoplayer2.source.rtsp;

public final class b_2 {
    private b_2() {
    }

    public interface a_2 {
    }
}
