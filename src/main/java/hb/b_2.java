// firebase-encoders' EncoderConfig under the name the code uses: a(type, encoder) is its registerEncoder.
package hb;

import gb.e_2;

public interface b_2 {

    b_2 a(Class cls, e_2 encoder);
}
