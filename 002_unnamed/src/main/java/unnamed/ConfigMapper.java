/*
 * ResultFunction that ignores its input value and returns a future from one of the providers held
 * by a ty2. Kind 1 returns the signal cache of the AdSignalProvider2 from holder.c, and any other
 * kind returns a fetch from the ConfigProvider in holder.b. The provider is fetched with get() on
 * every apply call, and the input is still cast, so an input of the wrong type throws.
 */
package unnamed;

import dramerex.ty2;
import dramerex.y64;

public final class ConfigMapper implements ResultFunction {
    public final byte kind;
    public final ty2 holder;

    public ConfigMapper(ty2 holder, byte kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final ListenableFuture2 apply(Object obj) {
        switch (this.kind) {
            case 0: {
                Boolean flag = (Boolean) obj;
                return ((ConfigProvider) this.holder.b.get()).fetch();
            }
            case 1: {
                y64 input = (y64) obj;
                return ((AdSignalProvider2) this.holder.c.get()).getSignalCache();
            }
            case 2: {
                Boolean flag = (Boolean) obj;
                return ((ConfigProvider) this.holder.b.get()).fetch();
            }
            default: {
                Boolean flag = (Boolean) obj;
                return ((ConfigProvider) this.holder.b.get()).fetch();
            }
        }
    }
}
