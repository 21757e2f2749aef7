// Stands in for the Phenotype flag class whose loading the code starts (not served on Maven
// Central).
package app.config2;

public final class FlagHolder {
    public static final Object FLAG = new Object();
}
