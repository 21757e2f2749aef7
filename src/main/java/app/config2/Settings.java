/*
 * Defines a protobuf-lite message with four fields, each marked present by one bit in a mask. The
 * static setters store a non-null value and set that field's bit. dynamicMethod answers the base
 * class's numbered requests with the shared default instance, new instances, builders or schema
 * info, and the static block registers the default instance with the base class when the class
 * loads.
 */
package app.config2;

import com.google.protobuf.MessageLiteOrBuilder;
import java.util.Objects;

public final class Settings extends MessageBase<Settings, SettingsBuilder> implements MessageLiteOrBuilder {
    private static final Settings DEFAULT_INSTANCE = new Settings();

    /**
     * Bit 1 marks primary, 2 secondary, 4 tertiary and 8 quaternary; after setPrimary and then
     * setTertiary the mask is 1 | 4 = 5.
     */
    private int presenceBits;
    private AbstractListIter primary;
    private AbstractListIter secondary;
    private AbstractListIter tertiary;
    private AbstractListIter quaternary;

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        Object[] objArr;
        // Requests count from 1, so request 1 maps to case 0 and request 3 to case 2; request 2
        // and any number not listed reach default and get null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                objArr = new Object[]{"", "", "", "", ""};
                Settings settings = DEFAULT_INSTANCE;
                return new RawMessageInfo(settings, "" , objArr);
            case 3:
                return new Settings();
            case 4:
                return new SettingsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static SettingsBuilder newBuilder() {
        return (SettingsBuilder) DEFAULT_INSTANCE.newBuilderInstance();
    }

    public static Settings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setPrimary(Settings settings, AbstractListIter value) {
        // A null value throws NullPointerException before the field or its presence bit changes.
        Objects.requireNonNull(value);
        settings.primary = value;
        settings.presenceBits |= 1;
    }

    public static void setSecondary(Settings settings, AbstractListIter value) {
        Objects.requireNonNull(value);
        settings.secondary = value;
        settings.presenceBits |= 2;
    }

    public static void setTertiary(Settings settings, AbstractListIter value) {
        Objects.requireNonNull(value);
        settings.tertiary = value;
        settings.presenceBits |= 4;
    }

    public static void setQuaternary(Settings settings, AbstractListIter value) {
        Objects.requireNonNull(value);
        settings.quaternary = value;
        settings.presenceBits |= 8;
    }

    static {
        MessageBase.registerDefaultInstance(Settings.class, DEFAULT_INSTANCE);
    }
}
