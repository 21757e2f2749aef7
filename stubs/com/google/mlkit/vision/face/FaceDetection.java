// Stands in for ML Kit face detection (com.google.mlkit:face-detection, not served). The detector
// runs on the served vision-common base (MobileVisionBase: closed and size checks, worker thread);
// what it finds is a plain stand-in: the box around the skin-coloured pixels of the upright frame,
// with head angles of 0 (it does not estimate head pose).
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.sdkinternal.MLTask;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.common.internal.ImageConvertUtils;
import com.google.mlkit.vision.common.internal.MobileVisionBase;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FaceDetection {
    private static final Executor WORKER = Executors.newSingleThreadExecutor();

    private FaceDetection() {
    }

    public static FaceDetector getClient() {
        return new Client();
    }

    private static final class Client extends MobileVisionBase<List<Face>> implements FaceDetector {
        Client() {
            super(new SkinBoxTask(), WORKER);
        }

        @Override
        public Task<List<Face>> process(InputImage image) {
            return processBase(image);
        }
    }

    private static final class SkinBoxTask extends MLTask<List<Face>, InputImage> {
        @Override
        public List<Face> run(InputImage image) throws MlKitException {
            Bitmap bitmap = ImageConvertUtils.getInstance().getUpRightBitmap(image);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            // Every few pixels are enough for a box; a face needs 1% of the sampled pixels.
            int step = Math.max(1, Math.min(width, height) / 160);
            int left = width, top = height, right = -1, bottom = -1, skin = 0, sampled = 0;
            for (int y = 0; y < height; y += step) {
                for (int x = 0; x < width; x += step) {
                    sampled++;
                    int pixel = pixels[y * width + x];
                    int r = (pixel >> 16) & 0xff, g = (pixel >> 8) & 0xff, b = pixel & 0xff;
                    if (r > 95 && g > 40 && b > 20 && r > g && r > b && r - g > 15
                            && r - Math.min(g, b) > 15) {
                        skin++;
                        left = Math.min(left, x);
                        top = Math.min(top, y);
                        right = Math.max(right, x);
                        bottom = Math.max(bottom, y);
                    }
                }
            }
            if (skin * 100 < sampled) {
                return Collections.emptyList();
            }
            // Every skin-coloured pixel widens one shared box, so two faces, or a face and a
            // skin-coloured background, come back as a single Face, whereas ML Kit returns one
            // Face for each face it detects.
            return Collections.singletonList(new Face(new Rect(left, top, right + 1, bottom + 1), 0f, 0f, 0f));
        }

        @Override
        public void load() {
        }

        @Override
        protected void release() {
        }
    }
}
