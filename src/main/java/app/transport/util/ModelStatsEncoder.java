/*
 * Encodes a ModelStats as three fields: each static descriptor pairs a field name with a map
 * holding one ProtobufAnnotation whose number is that field's protobuf tag, and encode hands each
 * ModelStats value, with its descriptor, to the ObjectEncoderContext.
 */
package app.transport.util;

import app.encoding.ProtobufAnnotation;
import com.google.firebase.encoders.proto.Protobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.HashMap;

/**
 * Encodes ModelStats with tags 1, 2 and 3 for logEventKey, eventCount and inferenceDurationStats.
 * The descriptors are built once during static initialization, before any call to encode.
 */
public final class ModelStatsEncoder implements ObjectEncoder {
    public static final encoders.Field eventCountDescriptor;
    public static final ModelStatsEncoder INSTANCE;
    public static final encoders.Field inferenceDurationDescriptor;
    public static final encoders.Field logEventKeyDescriptor;

    static {
        Protobuf.IntEncoding intEncoding = Protobuf.IntEncoding.DEFAULT;
        // Created before the descriptors, but encode can only run once class initialization has
        // set all three.
        INSTANCE = new ModelStatsEncoder();
        Annotation tag = new ProtobufAnnotation(1, intEncoding);
        HashMap tags = new HashMap<>();
        // Keying by annotationType leaves one entry, the tag for this field.
        tags.put(tag.annotationType(), tag);
        logEventKeyDescriptor = new encoders.Field("logEventKey", app.encoding.support.Encodings.unmodifiableCopy(tags), null);
        tag = new ProtobufAnnotation(2, intEncoding);
        tags = new HashMap<>();
        tags.put(tag.annotationType(), tag);
        eventCountDescriptor = new encoders.Field("eventCount", app.encoding.support.Encodings.unmodifiableCopy(tags), null);
        tag = new ProtobufAnnotation(3, intEncoding);
        tags = new HashMap<>();
        tags.put(tag.annotationType(), tag);
        // The descriptor is named inferenceDurationStats while encode reads the member
        // inferenceDuration; the name the context receives comes from the descriptor, not the
        // member.
        inferenceDurationDescriptor = new encoders.Field("inferenceDurationStats", app.encoding.support.Encodings.unmodifiableCopy(tags), null);
    }

    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        final ModelStats modelStats = (ModelStats)o;
        final ObjectEncoderContext context = (ObjectEncoderContext)o2;
        // Fields go out in tag order 1, 2, 3; an IOException from any add stops the rest and
        // reaches the caller.
        context.add(ModelStatsEncoder.logEventKeyDescriptor.descriptor, modelStats.logEventKey);
        context.add(ModelStatsEncoder.eventCountDescriptor.descriptor, modelStats.eventCount);
        context.add(ModelStatsEncoder.inferenceDurationDescriptor.descriptor, modelStats.inferenceDuration);
    }
}
