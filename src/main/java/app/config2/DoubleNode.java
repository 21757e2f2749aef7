// firebase-encoders-proto's Protobuf.IntEncoding under the name the code uses.
package app.config2;

public enum DoubleNode {
    DEFAULT, SIGNED, FIXED
}
