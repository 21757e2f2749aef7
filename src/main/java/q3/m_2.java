// Apollo's Operation (its Variables) under the name the code uses.
package q3;

public final class m_2 {
    private m_2() {
    }

    public static class b_2 extends com.apollographql.apollo.api.Operation.Variables {
    }
}
