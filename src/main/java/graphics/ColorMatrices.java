/*
 * Provides one static colour-matrix builder for the tooth views; the private constructor prevents
 * instances.
 */
package graphics;

import android.graphics.ColorMatrix;

/** Colour helpers for the tooth views. */
public final class ColorMatrices {
    private ColorMatrices() {
    }

    /** Darkens by amount: 0 leaves colours as they are, 0.1 scales red, green and blue to 90%. */
    public static ColorMatrix colorMatrix(float amount) {
        ColorMatrix matrix = new ColorMatrix();
        // Alpha keeps a scale of 1. An amount of 1 turns every colour channel to 0, giving black,
        // and a negative amount brightens, e.g. -0.2 scales to 120%.
        matrix.setScale(1 - amount, 1 - amount, 1 - amount, 1);
        return matrix;
    }
}
