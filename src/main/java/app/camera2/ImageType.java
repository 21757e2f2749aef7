/*
 * The two photo kinds in capture order, each with its file name.
 */
package app.camera2;

public enum ImageType {

    Retractor("imgRetractor.jpg"),
    Smile("imgSmile.jpg");

    public final String fileName;

    ImageType(String fileName) {
        this.fileName = fileName;
    }
}
