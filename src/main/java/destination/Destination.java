// datatransport's CCTDestination under the name the code uses, with its encodings as the code's
// PayloadFormats.
package destination;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.cct.CCTDestination;
import java.util.HashSet;
import java.util.Set;
import transport.PayloadFormat;

public final class Destination {
    public static final Destination INSTANCE = new Destination();
    public static final Set<PayloadFormat> SUPPORTED_FORMATS = new HashSet<>();
    public final CCTDestination destination = CCTDestination.INSTANCE;

    static {
        for (Encoding encoding : CCTDestination.INSTANCE.getSupportedEncodings()) {
            SUPPORTED_FORMATS.add(new PayloadFormat(encoding.getName()));
        }
    }
}
