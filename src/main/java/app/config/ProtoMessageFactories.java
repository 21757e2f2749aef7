/*
 * Builds one composite layout factory from the local defaults factory and the protobuf descriptor
 * factory, when that class can be loaded.
 */
package app.config;

import java.lang.reflect.InvocationTargetException;

public final class ProtoMessageFactories implements MessageFactory {
    public static final MessageLayoutFactory FALLBACK = new EmptyMessageInfoFactory();

    public final MessageLayoutFactory factory;

    public ProtoMessageFactories() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        MessageLayoutFactory[] factories = new MessageLayoutFactory[2];
        factories[0] = ProtoDefaults.FACTORY;
        MessageLayoutFactory descriptorFactory;
        try {
            // Any failure to load the class or call getInstance reflectively, including the class
            // being absent, falls back to FALLBACK.
            descriptorFactory = (MessageLayoutFactory) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory")
                    .getDeclaredMethod("getInstance").invoke(null);
        } catch (Exception e) {
            descriptorFactory = FALLBACK;
        }
        factories[1] = descriptorFactory;
        CompositeLayoutFactory factory = new CompositeLayoutFactory(factories);
        this.factory = factory;
    }
}
