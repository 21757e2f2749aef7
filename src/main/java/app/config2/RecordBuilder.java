/*
 * Builder for RecordMessage whose instance is an ExtendableMessage with a field set of extensions.
 * ensureMutable gives the instance its own cloned field set after the parent's step, and build
 * freezes that field set before delegating to the parent's build.
 */
package app.config2;

public final class RecordBuilder extends GeneratedProtoBuilder {
    public RecordBuilder() {
        super(RecordMessage.defaultInstance());
    }

    @Override
    public final void ensureMutable() {
        super.ensureMutable();
        ((ExtendableMessage) this.instance).fieldSet = ((ExtendableMessage) this.instance).fieldSet.clone();
    }

    @Override
    public final ExtendableMessage build() {
        // Once built, the same instance is returned again without freezing the field set a second
        // time.
        if (built) {
            return (ExtendableMessage) this.instance;
        }
        ((ExtendableMessage) this.instance).fieldSet.makeImmutable();
        return (ExtendableMessage) super.build();
    }
}
