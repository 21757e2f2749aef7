// Stands in for ML Kit's logger options (ML Kit's internals are not served): the format of its
// events, 0 for JSON.
package app.encoding;

public interface UploadSettings {

    int format();
}
