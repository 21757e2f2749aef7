// Apollo's Logger under the name the code uses, its a handed on to log.
package p3;

public interface i_2 extends com.apollographql.apollo.Logger {

    default void a(int priority, String message, Throwable t, Object... args) {
        log(priority, message, t, args);
    }
}
