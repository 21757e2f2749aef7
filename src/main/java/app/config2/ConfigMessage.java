/*
 * Protobuf-lite message holding a flags int, a repeated list of ConfigItem and a raw priority int.
 * The runtime drives it through dispatch, which maps an operation number to the message info, a
 * fresh instance, a new builder or the shared default instance. The default instance is registered
 * once when the class loads.
 */
package app.config2;

import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import java.util.List;

import codes.CodeMapper;

public final class ConfigMessage extends GeneratedProtoMessage<ConfigMessage, ConfigMessageBuilder> implements MessageLiteOrBuilder {
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
    private int flags_;
    /**
     * Starts as the shared empty protobuf list, so a message with no items allocates no list of
     * its own.
     */
    private Internal.ProtobufList<ConfigItem> item_ = (Internal.ProtobufList<ConfigItem>) (Internal.ProtobufList) ProtoArrayList.EMPTY;
    private int priority_;

    static {
        GeneratedProtoMessage.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int i, Object input, Object extra) {
        // The argument is shifted down by one: i = 1 gives op 0 and returns 1 as a byte, i = 6
        // gives op 5 and returns the default instance, and ops 1 and above 5 return null.
        int op = i - 1;
        if (op == 0) {
            return (byte) 1;
        }
        if (op == 2) {
            // The info's object array carries IntValidator.INSTANCE and ConfigItem.class alongside
            // the field entries.
            return new ProtoMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", IntValidator.INSTANCE, "", ConfigItem.class});
        }
        if (op == 3) {
            return new ConfigMessage();
        }
        if (op == 4) {
            return new ConfigMessageBuilder(0);
        }
        if (op != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }

    public static ConfigMessage getInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getPriorityLevel() {
        // The stored number goes through CodeMapper.toCode, and a result of 0 is reported as 1;
        // any nonzero result is returned unchanged.
        int a = CodeMapper.toCode(this.priority_);
        if (a == 0) {
            return 1;
        }
        return a;
    }

    public final List<ConfigItem> getItemList() {
        // Returns the stored list itself rather than a copy.
        return this.item_;
    }
}
