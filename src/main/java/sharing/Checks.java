/*
 * Holds one static helper that shares a saved JPEG through the system chooser; the private
 * constructor prevents instances.
 */
package sharing;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Shares a saved case image with another app.
 */
public final class Checks {
    private Checks() {
    }

    /**
     * Offers the JPEG at imagePath, through the app's FileProvider, with the note as text when there
     * is one.
     */
    public static void shareCase(Activity activity, String imagePath, String note) {
        // The authority is the package name plus .fileprovider, so it must match the provider
        // declared in the manifest. A file outside that provider's configured paths makes
        // getUriForFile throw IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(imagePath));
        Intent intent = new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (note != null) {
            intent.putExtra(Intent.EXTRA_TEXT, note);
        }
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
