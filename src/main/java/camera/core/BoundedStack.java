/*
 * Keeps one untyped slot, elements, whose type the constructor picks, and an int size whose
 * meaning follows it. For the long[] and Object[] forms, size is the count of used slots; build()
 * passes it to ProtobufAnnotation; for the ImageProxy form it is the capture id. The long[] form
 * is a doubling list written by pushLong and read by getLong. The Object[] form is a
 * fixed-capacity stack fed by offer and drained by pop.
 */
package camera.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.encoding.ProtobufAnnotation;
import com.google.firebase.encoders.proto.Protobuf;

/**
 * What elements holds depends on the constructor: long[], Object[], a Protobuf.IntEncoding or an ImageProxy.
 * Each method casts to one of these, so it only works on an instance built to match.
 */
public class BoundedStack implements CaptureBundle {

    public Object elements;
    public int size;

    /**
     * Mode 3 holds Protobuf.IntEncoding.DEFAULT for build(). Any other mode starts a growable long[] of 32
     * slots.
     */
    public BoundedStack(int mode) {
        switch (mode) {
            case 3 : elements = Protobuf.IntEncoding.DEFAULT;
            break;
            default : elements = new long[32];
        }
    }
    public Object pop() {
        if (size <= 0) {
            return null;
        }
        final int index = size - 1;
        final Object top = ((Object[])elements)[index];
        ((Object[])elements)[index] = null;
        size--;
        return top;
    }

    /**
     * Mode 2 makes a long[] of the given capacity without checking it; any other mode needs a
     * capacity above zero for an Object[] pool.
     */
    public BoundedStack(int mode, int capacity) {
        switch (mode) {
            case 2 : elements = new long[capacity];
            break;
            default : if (capacity <= 0) throw new IllegalArgumentException("The max pool size must be > 0");
                      elements = new Object[capacity];
        }
    }

    public void pushLong(long value) {
        // A full array doubles: the 33rd push into 32 slots copies them into 64.
        if (size == ((long[])elements).length) {
            elements = Arrays.copyOf(((long[])elements), size * 2);
        }
        ((long[])elements)[size++] = value;
    }

    public long getLong(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Invalid index " + index + ", size is " + size);
        }
        return ((long[])elements)[index];
    }

    /**
     * Returns false instead of growing when every slot is used, and the value is not stored.
     */
    public boolean offer(Object value) {
        if (size < ((Object[])elements).length) {
            ((Object[])elements)[size] = value;
            size++;
            return true;
        }
        return false;
    }

    public Protobuf build(){
        return new ProtobufAnnotation(size, (Protobuf.IntEncoding) elements);
    }

    @Override
    public com.google.common.util.concurrent.ListenableFuture getCaptureResult(int captureId){
        // The bundle knows a single id, the tag read in the ImageProxy constructor; any other id
        // gives an already-failed future.
        if (captureId != size){
            IllegalArgumentException cause = new IllegalArgumentException("Capture id does not exist in the bundle");
            return androidx.camera.core.impl.utils.futures.Futures.immediateFailedFuture(cause);
        }
        return androidx.camera.core.impl.utils.futures.Futures.immediateFuture((imaging.ImageProxy)elements);
    }

    public BoundedStack(imaging.ImageProxy image, String logicalCameraId){
        ImageInfo imageInfo = image.getFrameInfo();
        if (imageInfo == null) {
            throw new IllegalArgumentException("ImageProxy has no associated ImageInfo");
        }
        // The tag is looked up in the frame's options under the logical camera id and must be an
        // Integer, or the cast throws.
        Integer tagBundleKey = (Integer) imageInfo.getOptions().values.get(logicalCameraId);
        if (tagBundleKey == null) {
            throw new IllegalArgumentException("ImageProxy has no associated tag");
        }
        size = tagBundleKey;
        elements = image;
    }

    @Override
    public List getCaptureIds(){
        return Collections.singletonList(size);
    }
}
