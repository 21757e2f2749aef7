// Stands in for ExoPlayer's DashMediaSource (exoplayer-dash, not in the build) as the merged
// ActionRunner and TaskRunner name it: the two private steps they post.
package com.google.android.exoplayer2.source.dash;

public abstract class DashMediaSource {
    public abstract void D(boolean scheduleRefresh);

    public abstract void G();
}
