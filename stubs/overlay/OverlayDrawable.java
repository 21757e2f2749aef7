// Stands in for a library merged by R8 whose listener the merged lib copy
// app.module.ModuleRecordAdapter implements and whose flags it reads (not identified among the served ones).
package overlay;

import settings.OverlayFlags;

public final class OverlayDrawable {
    public static final OverlayFlags overlayFlags = new OverlayFlags();

    private OverlayDrawable() {
    }

    public interface Listener {
        boolean isAllowed();
    }
}
