/*
 * Message with an optional name, enabled flag and level, plus a repeated list of strings. Whether
 * each of the three singular fields was set is tracked in bitFields, and the has-methods test
 * their bits. dispatch answers MessageBuilder's numbered requests the same way as the other
 * messages here.
 */
package app.config;

import java.util.List;

import s5.LevelCodes;

public final class FlagsMessage extends GeneratedMessageLite<FlagsMessage, FlagsBuilder> implements MessageLiteOrBuilder {
    private static final FlagsMessage DEFAULT_INSTANCE;
    /**
     * Bit 1 marks level, bit 2 name and bit 4 enabled; for example, bitFields 5 means level and
     * enabled were set but name was not.
     */
    private int bitFields;
    private boolean enabled;
    private int level;
    private String name = "";
    private ProtoList<String> values = (ProtoList<String>) (ProtoList) ProtoArrayList.EMPTY_LIST;

    static {
        FlagsMessage flagsMessage = new FlagsMessage();
        DEFAULT_INSTANCE = flagsMessage;
        GeneratedMessageLite.registerDefaultInstance(FlagsMessage.class, flagsMessage);
    }

    public static FlagsMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static FlagsMessage defaultInstanceCopy() {
        return DEFAULT_INSTANCE;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final String getName() {
        return this.name;
    }

    public final int getValuesCount() {
        return this.values.size();
    }

    public final List<String> getValuesList() {
        return this.values;
    }

    public final boolean hasEnabled() {
        return (this.bitFields & 4) != 0;
    }

    public final boolean hasName() {
        return (this.bitFields & 2) != 0;
    }

    @Override
    public final Object dispatch(int i, Object obj, Object obj2) {
        // After the i - 1 shift, request 4 returns a new FlagsMessage and request 5 a new
        // FlagsBuilder(0); request 1 reports byte 1 and request 6 the default instance.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", Levels.VERIFIER, "", "", ""});
            case 3:
                return new FlagsMessage();
            case 4:
                return new FlagsBuilder(0);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public final int getLevel() {
        // The stored number is mapped through LevelCodes.forNumber, and a result of 0 is reported
        // as 1, so callers never get 0.
        int forNumber = LevelCodes.forNumber(this.level);
        return forNumber == 0 ? 1 : forNumber;
    }

    public final boolean hasLevel() {
        return (this.bitFields & 1) != 0;
    }
}
