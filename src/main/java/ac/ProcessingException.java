// ML Kit's MlKitException under the name the code uses.
package ac;

import com.google.mlkit.common.MlKitException;

public class ProcessingException extends MlKitException {

    public ProcessingException(String message, int code) {
        super(message, code);
    }
}
