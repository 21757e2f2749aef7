// Stands in for a flag class of a library merged by R8 (not identified among the served ones) that
// the merged lib copy app.module.ModuleRecordAdapter reads through its holder. The first commit
// imports it as app.config.AppConfig, a name the config copies give a message type; the holder
// gives the flag's default value.
package flags;

public final class FlagConfig {
    public static final Holder holder = new Holder(new Values(0L));

    private FlagConfig() {
    }

    public static final class Holder {
        private final Values values;

        public Holder(Values values) {
            this.values = values;
        }

        public Values get() {
            return values;
        }
    }

    public static final class Values {
        private final long defaultValue;

        public Values(long defaultValue) {
            this.defaultValue = defaultValue;
        }

        public long value() {
            return defaultValue;
        }
    }
}
