/*
 * Single boolean check; InternalLimitsFlag implements it by reading a phenotype flag.
 */
package app.config;

public interface Gate3 {
    boolean check();
}
