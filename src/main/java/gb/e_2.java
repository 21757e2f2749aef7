// firebase-encoders' ObjectEncoder as the code's shrunk copies name it: a(value, context) is its
// encode, with the context a gb.f_2.
package gb;

import java.io.IOException;

public interface e_2<T> {

    void a(Object value, Object context) throws IOException;
}
