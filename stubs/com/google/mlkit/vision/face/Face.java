// Stands in for ML Kit's Face (com.google.mlkit:face-detection, not served): the box and head
// angles that the capture screen reads.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

public class Face {
    private final Rect boundingBox;
    private final float headEulerAngleX;
    private final float headEulerAngleY;
    private final float headEulerAngleZ;

    public Face(Rect boundingBox, float headEulerAngleX, float headEulerAngleY, float headEulerAngleZ) {
        this.boundingBox = boundingBox;
        this.headEulerAngleX = headEulerAngleX;
        this.headEulerAngleY = headEulerAngleY;
        this.headEulerAngleZ = headEulerAngleZ;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    /** Pitch: positive when the head is raised. */
    public float getHeadEulerAngleX() {
        return headEulerAngleX;
    }

    /** Yaw: positive when the head is turned to the right of the image. */
    public float getHeadEulerAngleY() {
        return headEulerAngleY;
    }

    /** Roll: rotation in the image plane. */
    public float getHeadEulerAngleZ() {
        return headEulerAngleZ;
    }
}
