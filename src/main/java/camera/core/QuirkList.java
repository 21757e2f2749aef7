// CameraX's Quirks under the name the code uses.
package camera.core;

import java.util.ArrayList;
import java.util.List;

import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.Quirks;

public class QuirkList extends Quirks {

    public QuirkList(List<? extends Quirk> quirks) {
        super(new ArrayList<>(quirks));
    }
}
