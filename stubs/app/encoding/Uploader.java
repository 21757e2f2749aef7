// Stands in for ML Kit's log uploader interface (ML Kit's internals are not served).
package app.encoding;

import events.EventRecord;

public interface Uploader {

    void dispatch(EventRecord eventRecord);
}
