// firebase-encoders-proto's Protobuf.IntEncoding under the name the code uses.
package app.transport.util;

public enum AnnotationDefaults {
    DEFAULT, SIGNED, FIXED
}
