// firebase-encoders-proto's Protobuf.IntEncoding under the name the code uses.
package app.encoding;

public enum Config {
    DEFAULT, SIGNED, FIXED
}
