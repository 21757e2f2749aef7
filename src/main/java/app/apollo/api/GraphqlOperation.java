// Apollo's Operation (and so its Data and Variables) under the name the code uses.
package app.apollo.api;

import com.apollographql.apollo.api.Operation;

public interface GraphqlOperation<D extends Operation.Data, T, V extends Operation.Variables>
        extends Operation<D, T, V> {
}
