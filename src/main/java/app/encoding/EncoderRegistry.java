/*
 * Keeps per-class encoders in two maps: encoders for ObjectEncoder and decoders for ValueEncoder.
 * DefaultEncoder.INSTANCE serves as fallbackEncoder, and all three are set once in the
 * constructor.
 */
package app.encoding;

import java.util.HashMap;
import java.util.Map;

import encoderconfig.Registry;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ObjectEncoder;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class EncoderRegistry implements Registry {
  public static final int initialValue = 0;

  public final Map<Class<?>, ObjectEncoder<?>> encoders;
  public final Map<Class<?>, ValueEncoder<?>> decoders;

  public final ObjectEncoder<Object> fallbackEncoder;

  public EncoderRegistry(){
    encoders = new HashMap<Class<?>, ObjectEncoder<?>>();
    decoders = new HashMap<Class<?>, ValueEncoder<?>>();
    fallbackEncoder = DefaultEncoder.INSTANCE;
  }

  @Override
  public final Registry registerEncoder(Class clazz, ObjectEncoder encoder) {
    // Registering an ObjectEncoder drops any ValueEncoder held for the same class, so after this
    // call the class is found only in encoders; returns this so calls can be chained.
    encoders.put(clazz, encoder);
    decoders.remove(clazz);
    return this;
  }
}
