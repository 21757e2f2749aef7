/*
 * Holds one static helper that asks the system media scanner to index a saved file; the private
 * constructor prevents instances.
 */
package helpers;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

/**
 * File helpers for saved case images.
 */
public final class FileHelpers {
    private FileHelpers() {
    }

    /**
     * Hands the file to the media scanner, so gallery apps list it.
     */
    public static void scanFile(File file, Context context) {
        // The null MIME-type array lets the scanner infer the type from the file extension. The
        // null callback means completion is not reported, and the call returns before scanning
        // finishes.
        MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
    }
}
