// protobuf-javalite's MessageLite under the name the code uses.
package app.config2;

import com.google.protobuf.MessageLite;

public interface ProtoMessage extends MessageLite {
}
