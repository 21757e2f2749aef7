package app.transport.util;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.HashMap;

/**
 * Encodes ModelStats with tags 1, 2 and 3 for logEventKey, eventCount and inferenceDurationStats.
 * The descriptors are built once during static initialization, before any call to a.
 */
public final class ModelStatsEncoder implements gb.e_2 {
    public static final gb.d_2 eventCountDescriptor;
    public static final ModelStatsEncoder INSTANCE;
    public static final gb.d_2 inferenceDurationDescriptor;
    public static final gb.d_2 logEventKeyDescriptor;

    static {
        AnnotationDefaults encoding = AnnotationDefaults.DEFAULT;
        INSTANCE = new ModelStatsEncoder();
        Annotation tag = new DoubleNode(1, encoding);
        HashMap tags = new HashMap<>();
        tags.put(tag.annotationType(), tag);
        logEventKeyDescriptor = new gb.d_2("logEventKey", androidx.activity.result.d_2.d(tags), null);
        tag = new DoubleNode(2, encoding);
        tags = new HashMap<>();
        tags.put(tag.annotationType(), tag);
        eventCountDescriptor = new gb.d_2("eventCount", androidx.activity.result.d_2.d(tags), null);
        tag = new DoubleNode(3, encoding);
        tags = new HashMap<>();
        tags.put(tag.annotationType(), tag);
        inferenceDurationDescriptor = new gb.d_2("inferenceDurationStats", androidx.activity.result.d_2.d(tags), null);
    }

    @Override
    public final void a(final Object o, final Object o2) throws IOException {
        final ModelStats modelStats = (ModelStats)o;
        final gb.f_2 context = (gb.f_2)o2;
        // Fields are written in tag order, matching the descriptors built above.
        context.f(ModelStatsEncoder.logEventKeyDescriptor, modelStats.logEventKey);
        context.f(ModelStatsEncoder.eventCountDescriptor, modelStats.eventCount);
        context.f(ModelStatsEncoder.inferenceDurationDescriptor, modelStats.inferenceDuration);
    }
}
