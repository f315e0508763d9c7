/*
 * Builds a MessageConfig starting from its default instance. Each setter calls ensureMutable
 * before writing into localInstance and returns the builder so calls can be chained.
 */
package unnamed;

public final class ConfigBuilder extends AbstractMessageBuilder implements MessageOrBuilder {

  public ConfigBuilder() {
    super(MessageConfig.getDefaultInstance());
  }

  public final ConfigBuilder setFirstName(String value) {
    ensureMutable();
    MessageConfig.setValue((MessageConfig) localInstance, value);
    return this;
  }

  public final ConfigBuilder setLastName(String value) {
    ensureMutable();
    MessageConfig.setName((MessageConfig) localInstance, value);
    return this;
  }

  public ConfigBuilder(ConfigBuilderKey key) {
    super(MessageConfig.getDefaultInstance());
  }

}
