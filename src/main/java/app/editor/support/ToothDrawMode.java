/*
 * Declaration order sets ordinal(): Stroke 0, Fill 1, Blend 2.
 */
package app.editor.support;

/** How a ToothView draws teeth: outlines (or line art), filled shapes, or tooth images. */
public enum ToothDrawMode {
    Stroke,
    Fill,
    Blend
}
