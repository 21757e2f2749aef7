// Stands in for an extendable message of a shaded protobuf-lite copy: its set of extension fields,
// which can be copied and frozen.
package app.config2;

public class ExtendableMessage {
    public FieldSet fieldSet = new FieldSet();

    public static final class FieldSet implements Cloneable {
        public boolean isImmutable;

        @Override
        public FieldSet clone() {
            // An empty copy, whereas protobuf-lite's clone copies each field.
            return new FieldSet();
        }

        public void makeImmutable() {
            isImmutable = true;
        }
    }
}
