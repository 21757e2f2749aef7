/*
 * Abstract source of three sizes: current, maximum and default resolution.
 */
package camera.core;

import android.util.Size;

public abstract class ResolutionInfo {

    public abstract Size getResolution();

    public abstract Size getMaximumResolution();

    public abstract Size getDefaultResolution();

}
