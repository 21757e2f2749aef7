// Play services' LibraryVersion under the name the code uses.
package versions;

import com.google.android.gms.common.internal.LibraryVersion;

public final class VersionRegistry {
    public static final VersionRegistry instance = new VersionRegistry();

    public String lookup(String library) {
        return LibraryVersion.getInstance().getVersion(library);
    }
}
