// ML Kit's MLTaskInput under the name the code uses.
package ec;

import com.google.mlkit.common.sdkinternal.MLTaskInput;

public interface InputData extends MLTaskInput {
}
