package app.encoding;

import java.util.HashMap;
import java.util.Map;

import encoderconfig.Registry;
import com.google.firebase.encoders.ValueEncoder;
import encoders.Encoder;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class EncoderRegistry implements Registry {
  public static final int initialValue = 0;

  public final Map<Class<?>, Encoder<?>> encoders;
  public final Map<Class<?>, ValueEncoder<?>> decoders;

  public final Encoder<Object> fallbackEncoder;

  public EncoderRegistry(){
    encoders = new HashMap<Class<?>, Encoder<?>>();
    decoders = new HashMap<Class<?>, ValueEncoder<?>>();
    fallbackEncoder = DefaultEncoder.INSTANCE;
  }

  @Override
  public final Registry register(Class clazz, Encoder encoder) {
    // Registering an encoder removes any decoder for the same class, so after this call the class
    // has an encoder and no decoder.
    encoders.put(clazz, encoder);
    decoders.remove(clazz);
    return this;
  }
}
