// datatransport's Encoding under the name the code uses.
package transport;

import com.google.android.datatransport.Encoding;

public final class PayloadFormat {
    public final Encoding encoding;

    public PayloadFormat(String name) {
        this.encoding = Encoding.of(name);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PayloadFormat && encoding.equals(((PayloadFormat) other).encoding);
    }

    @Override
    public int hashCode() {
        return encoding.hashCode();
    }
}
