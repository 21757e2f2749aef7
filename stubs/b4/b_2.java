// Stands in for the flat-mapping transformation of a library merged by R8 that the lib copy
// app.graphql.io.Present accepts (not identified among the served ones).
package b4;

public interface b_2 {
    Object a(Object value);
}
