// Stands in for firebase-encoders-proto's Protobuf field annotation (not among the build's
// dependencies) as the lib copy camera.core.BoundedStack builds it.
package app.transport;

public interface EncodingConfig {
    int tag();

    Encoding intEncoding();
}
