// The builder of ConfigMessage: protobuf-javalite's GeneratedMessageLite.Builder, under the name
// the code gives it.
package app.config2;

import com.google.protobuf.GeneratedMessageLite;

public final class PatientPreviewViewModel extends GeneratedMessageLite.Builder<ConfigMessage, PatientPreviewViewModel> {

    public PatientPreviewViewModel(int unused) {
        super(ConfigMessage.getDefaultInstance());
    }
}
