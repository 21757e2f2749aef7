// Stands in for the backend's image analysis behind SmileLinesProcessImages2: lays out face, mouth
// and teeth geometry from the real sizes of the two uploaded photos (no detection), in the smile
// photo's pixels, with `__typename` on every object.
package backend;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SmileAnalysis {
    // Teeth shown, by label: 7..4 left of the midline, 8..11 right of it (centrals first).
    private static final int[] LABELS = {7, 6, 5, 4, 8, 9, 10, 11};
    // Width and height per place from the midline (central, lateral, canine, premolar), in central widths.
    private static final double[] WIDTH = {1.0, 0.78, 0.85, 0.72};
    private static final double[] HEIGHT = {1.2, 1.0, 1.1, 0.9};
    // Tooth outline anchors (top, right, bottom, left) as unit offsets from the tooth's centre.
    private static final int[][] ANCHOR = {{0, -1}, {1, 0}, {0, 1}, {-1, 0}};
    private static final double ROUND = 0.85;

    private SmileAnalysis() {
    }

    /** The keyImageInfos object for a smile photo and a retractor photo. */
    public static Map<String, Object> keyImageInfos(BufferedImage smile, BufferedImage retractor) {
        // Only brightness reads pixels: all geometry comes from the smile photo's size and the
        // retractor transformation from both sizes, so photos of equal sizes get the same geometry
        // whatever they show, unlike an analysis that looks at the faces.
        int width = smile.getWidth();
        int height = smile.getHeight();
        double unit = Math.min(width, height);
        double cx = width / 2.0;
        double cy = height / 2.0;
        // Mouth: an ellipse below the centre of the face.
        double mouthY = cy + 0.2 * unit;
        double mouthA = 0.16 * unit;
        double mouthB = 0.06 * unit;
        List<Object> cavity = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            double t = 2 * Math.PI * i / 24;
            cavity.add(point(cx + mouthA * Math.cos(t), mouthY + mouthB * Math.sin(t)));
        }
        // Teeth fill nine tenths of the mouth's width, hanging from the gum line.
        double central = 0.9 * mouthA / (WIDTH[0] + WIDTH[1] + WIDTH[2] + WIDTH[3]);
        double gum = mouthY - 0.8 * mouthB;
        List<Object> teeth = new ArrayList<>();
        List<Object> polygons = new ArrayList<>();
        double leftEdge = cx;
        double rightEdge = cx;
        for (int label : LABELS) {
            int place = label <= 7 ? 7 - label : label - 8;
            double w = WIDTH[place] * central;
            double x0 = label <= 7 ? leftEdge - w : rightEdge;
            if (label <= 7) {
                leftEdge -= w;
            } else {
                rightEdge += w;
            }
            double hw = w / 2;
            double hh = HEIGHT[place] * central / 2;
            double tx = x0 + hw;
            double ty = gum + hh;
            List<Object> curves = new ArrayList<>();
            List<Object> outline = new ArrayList<>();
            Object start = point(tx, ty - hh);
            curves.add(obj("Curve", "point", start, "controlPoint1", start, "controlPoint2", start));
            for (int i = 0; i < 4; i++) {
                int[] a = ANCHOR[i];
                int[] b = ANCHOR[(i + 1) % 4];
                double[] p0 = {tx + hw * a[0], ty + hh * a[1]};
                double[] p1 = {tx + hw * (a[0] + ROUND * b[0]), ty + hh * (a[1] + ROUND * b[1])};
                double[] p2 = {tx + hw * (b[0] + ROUND * a[0]), ty + hh * (b[1] + ROUND * a[1])};
                double[] p3 = {tx + hw * b[0], ty + hh * b[1]};
                curves.add(obj("Curve", "point", point(p3[0], p3[1]),
                        "controlPoint1", point(p1[0], p1[1]), "controlPoint2", point(p2[0], p2[1])));
                // The polygon follows the same outline: each anchor and the curve's middle.
                outline.add(point(p0[0], p0[1]));
                outline.add(point((p0[0] + 3 * p1[0] + 3 * p2[0] + p3[0]) / 8,
                        (p0[1] + 3 * p1[1] + 3 * p2[1] + p3[1]) / 8));
            }
            teeth.add(obj("Tooth", "toothLabel", label, "curve", curves));
            polygons.add(obj("Polygon", "point", outline));
        }
        double incisalEdge = gum + HEIGHT[0] * central;
        // The retractor photo is scaled about its centre and moved onto the smile photo's frame.
        double scale = Math.min((double) width / retractor.getWidth(), (double) height / retractor.getHeight());
        Map<String, Object> identity = transformation(width, height, 1, 0, 0, width, height);
        return obj("SmileLinesKeyImageInformations",
                "midPoint", point(cx, mouthY - mouthB),
                "leftPupil", point(cx - 0.12 * unit, cy - 0.12 * unit),
                "rightPupil", point(cx + 0.12 * unit, cy - 0.12 * unit),
                "incisorPoint", point(cx, incisalEdge),
                "colletPointSmileOrigin", point(cx, gum),
                "meanIncisorsWidth", central,
                "retractorToTeethTransformation", transformation(retractor.getWidth(), retractor.getHeight(), scale,
                        (width - retractor.getWidth()) / 2.0, (height - retractor.getHeight()) / 2.0, width, height),
                "originToFaceTransformation", identity,
                "smileToTeethTransformation", identity,
                "mouthCavity", obj("Polygon", "point", cavity),
                "initialTeethTemplate", obj("TeethTemplate", "tooth", teeth),
                "brightness", brightness(smile, cx - mouthA, mouthY - mouthB, cx + mouthA, mouthY + mouthB),
                "teethPolygons", obj("TeethSeg", "tooth", polygons),
                "faceBbox", obj("BoundingBox", "topLeft", point(cx - 0.3 * unit, cy - 0.4 * unit),
                        "bottomRight", point(cx + 0.3 * unit, cy + 0.4 * unit)));
    }

    /** Rotation 0 about the input's centre, then scale about that centre, then translation. */
    private static Map<String, Object> transformation(int inWidth, int inHeight, double scale,
                                                      double translationX, double translationY, int outWidth, int outHeight) {
        return obj("Transformation", "rotationAngleDeg", 0.0, "rotationCenter", point(inWidth / 2.0, inHeight / 2.0),
                "scale", scale, "translationX", translationX, "translationY", translationY,
                "outputWidth", outWidth, "outputHeight", outHeight);
    }

    /** Mean luma (0 to 1) of the photo inside the box. */
    private static double brightness(BufferedImage image, double left, double top, double right, double bottom) {
        int step = Math.max(1, (int) ((right - left) / 64));
        double sum = 0;
        int count = 0;
        for (int y = (int) top; y < (int) bottom; y += step) {
            for (int x = (int) left; x < (int) right; x += step) {
                int rgb = image.getRGB(x, y);
                sum += 0.299 * (rgb >> 16 & 0xff) + 0.587 * (rgb >> 8 & 0xff) + 0.114 * (rgb & 0xff);
                count++;
            }
        }
        return count == 0 ? 0 : sum / count / 255;
    }

    private static Map<String, Object> point(double x, double y) {
        return obj("Point", "x", x, "y", y);
    }

    static Map<String, Object> obj(String typename, Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("__typename", typename);
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }
}
