/*
 * Keeps a default instance in config and a working message in messageValue. getMessageValue
 * freezes the working message when isImmutable() reports true and rejects it if it is incomplete.
 * ensureMutable replaces it with a fresh instance merged from the old one. clone hands the same
 * message to a new holder.
 */
package unnamed;

/**
 * Holds a message created from a default instance and replaces it with a fresh copy from that
 * default instance before it is changed.
 */
public abstract class CopyOnWriteHolder implements Cloneable {

  public GeneratedMessageBase messageValue;
  public final GeneratedMessageBase config;

  public CopyOnWriteHolder(GeneratedMessageBase defaultInstance) {
    this.config = defaultInstance;
    if (defaultInstance.isImmutable()) {
      Errors.fail("Default instance must be immutable.");
      throw null;
    }
    // The working message starts as a new instance obtained from the default, not the default
    // object itself.
    this.messageValue = defaultInstance.newMutableInstance();
  }

  @Override
  public final Object clone() {
    // The new holder comes from the default instance's invokeMethod(5); only messageValue is then
    // set on it.
    CopyOnWriteHolder copy = (CopyOnWriteHolder) config.invokeMethod(5);
    GeneratedMessageBase value = messageValue;
    if (value.isImmutable()) {
      SchemaRegistry.INSTANCE.schemaFor(value.getClass()).makeImmutable(value);
      value.markImmutable();
    }
    // Both holders now reference one message object, so it is frozen first when the flag calls for
    // it.
    copy.messageValue = messageValue;
    return copy;
  }

  public final GeneratedMessageBase getMessageValue() {
    if (messageValue.isImmutable()) {
      GeneratedMessageBase value = messageValue;
      SchemaRegistry.INSTANCE.schemaFor(value.getClass()).makeImmutable(value);
      value.markImmutable();
    }
    GeneratedMessageBase value = messageValue;
    // An incomplete message throws UninitializedMessageException instead of being returned.
    if (!GeneratedMessageBase.isInitialized(value, true)) {
      throw new UninitializedMessageException();
    }
    return value;
  }

  public final void ensureMutable() {
    if (!messageValue.isImmutable()) {
      GeneratedMessageBase value = config.newMutableInstance();
      GeneratedMessageBase originalMessage = messageValue;
      // Merges the current message into the fresh instance through its schema, so later changes go
      // to the new object.
      SchemaRegistry.INSTANCE.schemaFor(value.getClass()).mergeFrom(value, originalMessage);
      messageValue = value;
    }
  }
}
