/*
 * Wraps a RequestConfig2 as a configuration source by handing it unchanged to BaseConfigSource.
 */
package unnamed;

public final class ConfigurableRequest extends BaseConfigSource {
    public ConfigurableRequest(RequestConfig2 requestConfig) {
        super(requestConfig);
    }
}
