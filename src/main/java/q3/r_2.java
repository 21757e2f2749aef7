// Apollo's ScalarType under the name the code uses.
package q3;

public interface r_2 extends com.apollographql.apollo.api.ScalarType {
}
