// Apollo's ApolloException under the name the code uses.
package app.apollo.exception;

public class ApolloException extends com.apollographql.apollo.exception.ApolloException {
    public ApolloException(String message, Throwable cause) {
        super(message, cause);
    }
}
