// Stands in for Phenotype's parsed flag overrides (not served on Maven Central): the flag values
// by package.
package app.config;

import java.util.Map;

public final class ParsedOverrides {
    public final Map<String, Map<String, String>> overrides;

    public ParsedOverrides(Map<String, Map<String, String>> overrides) {
        this.overrides = overrides;
    }
}
