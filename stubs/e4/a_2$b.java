// Stands in for the transformation of a library merged by R8 that the lib copy
// app.graphql.io.Present accepts (not identified among the served ones).
package e4;

public interface a_2$b {
    <V> V a(Object value);
}
