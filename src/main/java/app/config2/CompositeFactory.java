/*
 * Routes message-factory lookup through a fixed array of providers, returning the factory of the
 * first provider whose isSupported accepts the class and throwing UnsupportedOperationException
 * when none does. isSupported on the composite asks the same providers in the same order, so a
 * true answer there means getFactory will find a factory. The array needs at least two elements,
 * or the loops throw ArrayIndexOutOfBoundsException.
 */
package app.config2;

public final class CompositeFactory implements MessageFactoryProvider {
    public final MessageFactoryProvider[] factories;

    public CompositeFactory(MessageFactoryProvider... factories) {
        // The varargs array is stored as passed, not copied, so later changes to it by the caller
        // are seen here.
        this.factories = factories;
    }

    @Override
    public final MessageFactory getFactory(Class<?> cls) {
        MessageFactoryProvider[] factories = this.factories;
        // Only the first two providers are consulted.
        for (int i = 0; i < 2; i++) {
            MessageFactoryProvider provider = factories[i];
            // Order decides ties: when several providers support the class, the earlier one wins.
            if (provider.isSupported(cls)) {
                return provider.getFactory(cls);
            }
        }
        String name = cls.getName();
        throw new UnsupportedOperationException(name.length() != 0 ? "No factory is available for message type: ".concat(name) : new String("No factory is available for message type: "));
    }

    @Override
    public final boolean isSupported(Class<?> cls) {
        MessageFactoryProvider[] factories = this.factories;
        // This loop must stay in step with getFactory's loop, or the two methods disagree on which
        // classes are supported.
        for (int i = 0; i < 2; i++) {
            if (factories[i].isSupported(cls)) {
                return true;
            }
        }
        return false;
    }
}
