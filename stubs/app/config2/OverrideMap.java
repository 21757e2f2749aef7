// Stands in for Phenotype's parsed flag overrides (not served on Maven Central): the flag values
// by package.
package app.config2;

import java.util.Map;

public final class OverrideMap {
    public final Map<String, Map<String, String>> overrides;

    public OverrideMap(Map<String, Map<String, String>> overrides) {
        this.overrides = overrides;
    }
}
