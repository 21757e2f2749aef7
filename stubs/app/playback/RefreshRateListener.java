// Stands in for ExoPlayer's display listener as the merged ScreenCallback names it (private in the
// served exoplayer-core).
package app.playback;

import android.view.Display;

public interface RefreshRateListener {
    void updateRefreshRate(Display display);
}
