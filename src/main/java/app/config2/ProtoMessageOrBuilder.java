// protobuf-javalite's MessageLiteOrBuilder under the name the code uses.
package app.config2;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ProtoMessageOrBuilder extends MessageLiteOrBuilder {
}
