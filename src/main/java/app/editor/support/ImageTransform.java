/*
 * A plain immutable value: every field is final and set once in the constructor, so one instance
 * can be shared and read from anywhere.
 */
package app.editor.support;

import co.gallara.smileplus.data.model.SmileLinesProcessImages2Mutation;

/**
 * One of the backend's image transformations: rotation in degrees about center, then scale and
 * translation, into an output of width x height.
 */
public final class ImageTransform {
    public final double rotation;
    public final SmileLinesProcessImages2Mutation.RotationCenter center;
    public final double scale;
    public final double translationX;
    public final double translationY;
    /**
     * width and height are whole numbers, while rotation, scale and offsets stay doubles and keep
     * their fractions.
     */
    public final int width;
    public final int height;

    public ImageTransform(double rotation, SmileLinesProcessImages2Mutation.RotationCenter center, double scale, double translationX, double translationY, int width, int height) {
        this.rotation = rotation;
        this.center = center;
        this.scale = scale;
        this.translationX = translationX;
        this.translationY = translationY;
        this.width = width;
        this.height = height;
    }
}
