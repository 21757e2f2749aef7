// Apollo's ResponseField under the name the code uses; its CustomTypeField is final in the served
// apollo-api, so c_2 holds the scalar type itself.
package q3;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarType;

import java.util.List;
import java.util.Map;

public class q_2 extends ResponseField {

    public q_2(Type type, String responseName, String fieldName, Map<String, ?> arguments,
               boolean optional, List<? extends Condition> conditions) {
        super(type, responseName, fieldName, arguments, optional, conditions);
    }

    public static class c_2 extends q_2 {
        public final ScalarType scalarType;

        public c_2(String responseName, String fieldName, Map<String, ?> arguments, boolean optional,
                   List<? extends Condition> conditions, ScalarType scalarType) {
            super(Type.CUSTOM, responseName, fieldName, arguments, optional, conditions);
            this.scalarType = scalarType;
        }
    }
}
