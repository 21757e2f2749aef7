// Apollo's SimpleOperationResponseParser under the name the code uses.
package bc;

import java.io.IOException;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;

import okio.BufferedSource;

public final class e_2 {

    public static <D extends Operation.Data, W> Response<W> h(BufferedSource source, Operation<D, W, ?> operation,
            ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, operation, scalarTypeAdapters);
    }
}
