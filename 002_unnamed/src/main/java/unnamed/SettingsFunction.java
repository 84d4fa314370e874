/*
 * Lambda adapter that feeds a stored set of settings-row arguments into Collections11.update when
 * it is invoked with a Composer. The constructor that is used fixes the tag at 1 or 0. The two
 * modes share fields, so source holds either a Registrar or an ObjectFunction and holder holds
 * either a Shape or a BrushHolder, and invoke casts them back according to the tag. Tag 0 forwards
 * everything as given; tag 1 acts as a restartable composable body that rebuilds the modifier,
 * brush and content before forwarding.
 */
package unnamed;

import android.content.res.Resources;

public final class SettingsFunction implements BinaryFunction {
    public final byte tag;
    public final Composable owner;
    public final Object source;
    public final String key;
    public final ObjectFunction function;
    public final boolean enabled;
    public final AppInfoSet infoSet;
    public final Gate gate;
    public final Lookup lookup;
    public final boolean active;
    public final int limit;
    public final boolean compact;
    public final KeyDispatcher dispatcher;
    public final ColorState state;
    public final ComposableLambda2 content;
    public final Object holder;

    public SettingsFunction(Composable composable, Registrar registrar, String str, ObjectFunction objectFunction, boolean z, AppInfoSet appInfoSet, Gate gate, Lookup lookup, boolean z2, int i, int i2, KeyDispatcher keyDispatcher, ColorState colorState, ComposableLambda2 composableLambda2, Shape shape) {
        this.tag = (byte) 1;
        this.owner = composable;
        this.source = registrar;
        this.key = str;
        this.function = objectFunction;
        this.enabled = z;
        this.infoSet = appInfoSet;
        this.gate = gate;
        this.lookup = lookup;
        this.active = z2;
        this.limit = i;
        // Stored as a flag and passed back as 1 or 0, so any nonzero int becomes 1.
        this.compact = i2 != 0;
        this.dispatcher = keyDispatcher;
        this.state = colorState;
        this.content = composableLambda2;
        this.holder = shape;
    }

    public SettingsFunction(String str, ObjectFunction objectFunction, Composable composable, boolean z, AppInfoSet appInfoSet, Gate gate, Lookup lookup, boolean z2, int i, int i2, KeyDispatcher keyDispatcher, ObjectFunction objectFunction2, ColorState colorState, BrushHolder brushHolder, ComposableLambda2 composableLambda2, int i3) {
        this.tag = (byte) 0;
        this.key = str;
        this.function = objectFunction;
        this.owner = composable;
        this.enabled = z;
        this.infoSet = appInfoSet;
        this.gate = gate;
        this.lookup = lookup;
        this.active = z2;
        this.limit = i;
        this.compact = i2 != 0;
        this.dispatcher = keyDispatcher;
        this.source = objectFunction2;
        this.state = colorState;
        this.holder = brushHolder;
        this.content = composableLambda2;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.tag) {
            case (byte) 0:
                Composer composer = (Composer) obj;
                // The last argument is the value returned by Logger6.flags(1), not a flag word
                // taken from the caller.
                Collections11.update(this.key, this.function, this.owner, this.enabled, this.infoSet, this.gate, this.lookup, this.active, this.limit, this.compact ? 1 : 0, this.dispatcher, (ObjectFunction) this.source, this.state, (BrushHolder) this.holder, this.content, composer, Logger6.flags(1));
                return KotlinUnit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                // obj2 carries change flags. Bit 0 and whether the low two bits differ from 2 go
                // to shouldUpdate: 3 gives (1, true) and 2 gives (0, false). When shouldUpdate
                // returns false, the current group is skipped instead of being rebuilt.
                int intValue = (Integer) obj2;
                if (composer2.shouldUpdate(intValue & 1, (intValue & 3) != 2)) {
                    composer2.useLocal(LocalKeys.CONFIGURATION);
                    ((Resources) composer2.useLocal(LocalKeys.RESOURCES)).getString(2131886408);
                    // The owner modifier is fixed at 280 by 56. The ObjectFunction argument is
                    // passed as null, and the brush is rebuilt from the registrar's registry.
                    Composable size = Modifiers.size(this.owner, 280.0f, 56.0f);
                    BrushHolder brushHolder = new BrushHolder(((Registrar) this.source).registry);
                    // The content lambda wraps a ContentRenderer3 that receives the same key,
                    // flags, dispatcher, state, shape and registrar as this row.
                    Collections11.update(this.key, this.function, size, this.enabled, this.infoSet, this.gate, this.lookup, this.active, this.limit, this.compact ? 1 : 0, this.dispatcher, null, this.state, brushHolder, ComposableLambdas.composableLambda(1451491557, new ContentRenderer3(this.key, this.enabled, this.active, this.dispatcher, this.state, this.content, (Shape) this.holder, (Registrar) this.source), composer2), composer2, 0);
                } else {
                    composer2.skipCurrentGroup();
                }
                return KotlinUnit.INSTANCE;
        }
    }
}
