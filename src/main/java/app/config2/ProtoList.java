// protobuf-javalite's Internal.ProtobufList under the name the code uses.
package app.config2;

import com.google.protobuf.Internal;

public interface ProtoList<E> extends Internal.ProtobufList<E> {
}
