/*
 * A byte-coded callback used on both sides of a magnifier. Kind 0 takes a source-position thunk
 * and builds the magnifier modifier, wiring in a kind-1 callback for size changes. Kind 1 converts
 * a pointer event's coordinates through the density and sends them to the shared channel as one
 * packed pair. Both kinds share the same density and channel.
 */
package unnamed;

import android.os.Build;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class MagnifierCallback implements Function1 {
    public final byte kind;
    public final DensityScope density;
    public final ResultCallback5 channel;

    public MagnifierCallback(DensityScope density, ResultCallback5 channel, byte kind) {
        this.kind = kind;
        this.density = density;
        this.channel = channel;
    }

    @Override
    public final Object invoke(Object value) {
        byte kind = this.kind;
        ResultCallback5 channel = this.channel;
        DensityScope density = this.density;
        switch(kind) {
            case 0:
                Function0 sourceBlock = (Function0)value;
                // Wraps the caller's thunk as the source-center provider the magnifier reads.
                ThunkWrapper sourceCenter = new ThunkWrapper(sourceBlock, (byte)5);
                // The size callback reuses this density and channel, so size reports arrive as
                // kind-1 invocations.
                MagnifierCallback onSizeChanged = new MagnifierCallback(density, channel, (byte)1);
                Object modifier;
                if(MagnifierSupport.isMagnifierSupported()) {
                    // API 28 gets its own style object. Every other supported level uses the
                    // factory instance.
                    MagnifierStyle style = Build.VERSION.SDK_INT == 28
                            ? TextClassificationHelper.INSTANCE
                            : MagnifierFactory.instance;
                    modifier = MagnifierSupport.isMagnifierSupported()
                            ? new MagnifierFlow(sourceCenter, onSizeChanged, style)
                            : NoOpModifier.INSTANCE;
                } else {
                    // Unsupported devices hit the thrower. If it ever returns, null is returned in
                    // place of a modifier.
                    ThrowUtil.throwUnsupported("Magnifier is only supported on API level 28 and higher.");
                    modifier = null;
                }

                return modifier;
            default:
                PointerEvent event = (PointerEvent)value;
                // x in the high 32 bits, y in the low 32 bits
                long packed = (long)density.convert(PointerEvent.xOf(event.data)) << 32
                        | density.convert(PointerEvent.yOf(event.data)) & 4294967295L;
                channel.onResult(new IntPair2(packed));
                // Unlike kind 0, this path returns Unit and reports through the channel.
                return Unit.INSTANCE;
        }
    }
}
