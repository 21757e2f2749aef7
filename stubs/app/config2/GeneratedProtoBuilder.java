// Stands in for the extendable builder of a shaded protobuf-lite copy (protobuf-javalite keeps its
// own closed): the message it builds and whether it is built.
package app.config2;

public abstract class GeneratedProtoBuilder {
    public Object instance;
    public boolean built;

    public GeneratedProtoBuilder(Object defaultInstance) {
        this.instance = defaultInstance;
    }

    public void ensureMutable() {
    }

    public Object build() {
        built = true;
        return instance;
    }
}
