// Stands in for an ML Kit logging record (ML Kit's internals are not served): the fields its
// encoder writes.
package app.encoding;

public final class ErrorEvent {
    public Integer errorCode;
    public Boolean isColdCall;
    public Object detectorOptions;
}
