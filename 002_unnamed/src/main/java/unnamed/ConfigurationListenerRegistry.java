package unnamed;

/**
 * Contract for adding and removing `ValueConsumer` callbacks that handle configuration changes.
 */
public interface ConfigurationListenerRegistry {
    void addOnConfigurationChangedListener(ValueConsumer valueConsumer);

    void removeOnConfigurationChangedListener(ValueConsumer valueConsumer);
}
