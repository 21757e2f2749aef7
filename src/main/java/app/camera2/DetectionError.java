/*
 * Detection failures, each pairing a code string with the string resource of its user message.
 * There are separate codes for smile and retractor images, both for a missing face and for missing
 * teeth.
 */
package app.camera2;

import co.gallara.smileplus.R;

public enum DetectionError {

    dsUnknownError("DS_UNKNOWN_ERROR", R.string.ds_unkown_error_message),
    dsCantReadInputImages("DS_CANT_READ_INPUT_IMAGES", R.string.ds_cant_read_input_images),
    dsNoFaceSmileImg("DS_NO_FACE_SMILE_IMG", R.string.ds_no_face_smile_img),
    dsNoFaceRetractorImg("DS_NO_FACE_RETRACTOR_IMG", R.string.ds_no_face_retractor_img),
    dsNoTeethSmileImg("DS_NO_TEETH_SMILE_IMG", R.string.ds_no_teeth_smile_img),
    dsNoTeethRetractorImg("DS_NO_TEETH_RETRACTOR_IMG", R.string.ds_no_teeth_retractor_img);

    public final String code;

    public final int messageRes;

    private DetectionError(final String code, final int messageRes) {
        this.code = code;
        this.messageRes = messageRes;
    }
}
