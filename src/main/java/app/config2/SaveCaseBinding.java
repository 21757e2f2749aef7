// The builder of Settings: protobuf-javalite's GeneratedMessageLite.Builder, under the name the
// code gives it.
package app.config2;

import com.google.protobuf.GeneratedMessageLite;

public final class SaveCaseBinding extends GeneratedMessageLite.Builder<Settings, SaveCaseBinding> {

    public SaveCaseBinding(Object unused) {
        super(Settings.getDefaultInstance());
    }
}
