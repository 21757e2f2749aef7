// Stands in for ExoPlayer's VideoFrameReleaseHelper as the merged ScreenCallback names it (its
// fields are private in the served exoplayer-core): the display timing it sets.
package app.playback;

public class FrameReleaseHelper {
    /**
     * Never set here; ExoPlayer's helper derives these from the display.
     */
    public long refreshIntervalNs;
    public long vsyncOffsetNs;
}
