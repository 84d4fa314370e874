/*
 * Wraps an object and overrides disableFaviconDownloads to do nothing.
 */
package unnamed;

public final class NoOpCallback extends ObjectWrapper {
    public NoOpCallback(Object wrapped) {
        super(wrapped);
    }

    @Override
    public final void disableFaviconDownloads() {
    }
}
