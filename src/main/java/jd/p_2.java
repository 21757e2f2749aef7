// Kotlin's Function2 under the name the code uses.
package jd;

public interface p_2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
