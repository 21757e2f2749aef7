/*
 * Builder for Entry messages; both constructors seed it from Entry's default instance, and the tag
 * argument is not stored.
 */
package app.config;

import app.transport.ConstructorTag;

public final class ConfigBuilder extends MessageBuilder<Entry, ConfigBuilder> {
    public ConfigBuilder() {
        super(Entry.defaultInstance());
    }

    public ConfigBuilder(ConstructorTag constructorTag) {
        super(Entry.defaultInstance());
    }
}
