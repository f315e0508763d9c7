/*
 * Message with two string fields whose presence is tracked in a bit field, plus a default instance
 * and builder factory.
 */
package unnamed;

public final class MessageConfig extends GeneratedMessageBase implements ReadableMessage {
    public static final MessageConfig DEFAULT_INSTANCE;
    public int bitField;
    public String name = "";
    public String value = "";

    static {
        // The default instance is built and registered once, when the class loads, before
        // newBuilder or getDefaultInstance can use it.
        MessageConfig messageConfig = new MessageConfig();
        DEFAULT_INSTANCE = messageConfig;
        GeneratedMessageBase.registerDefaultInstance(MessageConfig.class, messageConfig);
    }

    public static ConfigBuilder newBuilder() {
        return (ConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setName(MessageConfig messageConfig, String str) {
        // Calling getClass throws NullPointerException on null before the bit or field is changed.
        str.getClass();
        // Bit 1 marks name as set; setValue uses bit 2, so setting both gives 3.
        messageConfig.bitField |= 1;
        messageConfig.name = str;
    }

    public static void setValue(MessageConfig messageConfig, String str) {
        str.getClass();
        messageConfig.bitField |= 2;
        messageConfig.value = str;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Selectors are one-based: 1 gives byte 1, 3 message info, 4 a new message, 5 a new
        // builder, 6 the default instance; 2 and others give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new MessageConfig();
            case 4:
                return new ConfigBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static MessageConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
