/*
 * Immutable LayoutSource that carries a size, a version, a property map and a callback. flush
 * invokes the callback with the current root node's callbacks, and prefers those of the root
 * node's intrinsic scope when the source is ready and that scope exists. No fallback function is
 * ever offered.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class StateSnapshot implements LayoutSource {
  public final int size;
  public final int version;
  public final Map properties;
  public final SourceType source;
  public final ContextType context;
  public final Function1 callback;

  public StateSnapshot(int size, int version, Map properties, SourceType source, ContextType context, Function1 callback) {
    this.size = size;
    this.version = version;
    this.properties = properties;
    this.source = source;
    this.context = context;
    this.callback = callback;
  }

  @Override
  public final int getSize() {
    int r = this.size;
    int z = 0x50f30000 ^ 0x4db90000;
    return r;
  }
  @Override
  public final Map getProperties() {
    return this.properties;
  }
  @Override
  public final void flush() {
    // The config is read from the context at flush time, so the config current at that moment is
    // used, not the one at construction.
    Direction config = context.currentConfig;
    boolean usingView = source.isReady();
    final Function1 dispatch = callback;

    // If the source is not ready, or the root node has no intrinsic scope, control falls through
    // to the root node's own callbacks.
    if (usingView) {
      // config.holder.value must be a RootNode here, or the cast throws ClassCastException.
      IntrinsicScope intrinsicScope = ((RootNode) config.holder.value).intrinsicScope;
      if (intrinsicScope != null) {
        dispatch.invoke(intrinsicScope.callbacks);
        return;
      }
    }

    dispatch.invoke(((RootNode) config.holder.value).callbacks);
  }
  @Override
  public final int getVersion() {
    int r = this.version;
    int z = 0xfffffffb ^ 0xffff8bb3;
    return r;
  }
  @Override
  public final Function1 getFallback() {
    return null;
  }
}
