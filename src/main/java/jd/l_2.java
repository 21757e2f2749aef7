// Kotlin's Function1 under the name the code uses.
package jd;

public interface l_2<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
