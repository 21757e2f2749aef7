package app.camera2;

import android.net.Uri;

import app.logging.Logger2;

import java.util.Map;

/**
 * A stateless callback object for three library hooks: it logs task failures, builds an extractor
 * set that holds only an MP3 extractor, and filters ID3 frames by their id characters. The five
 * static instances are separate objects with no fields, so each one behaves the same.
 */
public final class CameraCallbacks implements com.google.android.gms.tasks.OnFailureListener, com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate, com.google.android.exoplayer2.extractor.ExtractorsFactory {

    public static final CameraCallbacks mediaCallback  = new CameraCallbacks();
    public static final CameraCallbacks uploadCallback  = new CameraCallbacks();
    public static final CameraCallbacks flashCallback  = new CameraCallbacks();
    public static final CameraCallbacks shutterCallback  = new CameraCallbacks();
    public static final CameraCallbacks permissionCallback  = new CameraCallbacks();



    public com.google.android.exoplayer2.extractor.Extractor[] createExtractors() {
        return new com.google.android.exoplayer2.extractor.Extractor[]{new com.google.android.exoplayer2.extractor.mp3.Mp3Extractor()};
    }
    @Override
    public com.google.android.exoplayer2.extractor.Extractor[] createExtractors(Uri uri, Map headers) {
        // The URI and headers are ignored; every call returns a fresh one-element array.
        return this.createExtractors();
    }
    @Override
    public void onFailure(Exception e) {
        // Passes the exception to Logger2, which forwards it to every installed tree with the
        // stack trace appended to the message.
        Logger2.error(e, "Face detection error");
    }

    // Accepts COMM and MLLT frames; version 2 frame ids have only three characters.
    public boolean evaluate(int version, int first, int second, int third, int fourth) {
        return 67 == first && 79 == second && 77 == third && (77 == fourth || 2 == version) || 77 == first && 76 == second && 76 == third && (84 == fourth || 2 == version);
    }
}
