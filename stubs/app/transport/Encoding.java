// Stands in for firebase-encoders-proto's Protobuf.IntEncoding (not among the build's dependencies)
// as the lib copy camera.core.BoundedStack names it.
package app.transport;

public enum Encoding {
    DEFAULT
}
