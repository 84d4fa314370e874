/*
 * Runs function2's composable content with a per-key SavedStateOwnerDelegate provided through
 * CodecHolder2.defaultCodec and SavedStateOwnerHolder.defaultOwner. apply first checks that
 * saverLambda accepts obj as a key. It then builds and remembers the delegate over the map stored
 * for that key in values, provides it to the content, and launches a remembered WorkSpecRunner
 * built from this, obj and the delegate, which is rebuilt whenever any of the three changes.
 */
package unnamed;

import java.util.Map;

public final class ObserverRegistry implements Dispatcher4 {
    public static final SlotHolder SAVER_SPEC = new SlotHolder(new ByteFactory((byte) 1), new ByteFactoryTwo((byte) 6), (byte) 17);
    public SavedStateOwner stateHolder;
    public final Map values;
    public final MapSource scope;
    public final DrawableSupplier saverLambda;

    public ObserverRegistry(Map map) {
        this.values = map;
        this.scope = SlotConstants.createSource();
        this.saverLambda = new DrawableSupplier(this, (byte) 11);
    }

    @Override
    public final void apply(Object obj, Handler2 function2, ActionEvent composer, int i) {
        composer.startGroup(533563200);
        int o2;
        // Change bits per parameter: obj uses 4 for changed and 2 for unchanged, function2 uses 32
        // or 16, and this uses 256 or 128. Bits the caller already set in i are kept as they are.
        if ((i & 6) == 0) {
            o2 = (composer.changed(obj) ? 4 : 2) | i;
        } else {
            o2 = i;
        }
        if ((i & 0x30) == 0) {
            o2 |= composer.changed(function2) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            o2 |= composer.changed(this) ? 256 : 128;
        }
        // The body runs unless o2 & 0x93 equals 0x92, meaning bit 1 is clear and all three
        // parameters are unchanged. For example, i = 0 with nothing changed gives 2 | 16 | 128 =
        // 146 = 0x92, so the group is skipped.
        if (composer.shouldExecute(o2 & 1, (o2 & 0x93) != 0x92)) {
            composer.pushKey(obj);
            Object rememberedValue = composer.rememberedValue();
            CacheSettings cacheSettings = EmptyMarker.INSTANCE;
            // Only the first composition for this key finds the empty marker and builds the
            // delegate. Later passes reuse the remembered one.
            if (rememberedValue == cacheSettings) {
                DrawableSupplier supplier = this.saverLambda;
                // An unsupported key is reported and the method returns at once, before
                // function2's content runs.
                if (!(Boolean) supplier.invoke(obj)) {
                    KeyFormatFactory.reportUnsupportedKey("Type of the key ", obj, " is not supported. On Android you can only use types which can be stored inside the Bundle.");
                    return;
                }
                // values.get(obj) gives the map stored for this key, or null when there is none.
                Map map = (Map) this.values.get(obj);
                AnimationSpec codec = CodecHolder2.defaultCodec;
                SaveableRegistry registry = new SaveableRegistry(map, supplier);
                SavedStateOwnerDelegate newDelegate = new SavedStateOwnerDelegate(registry);
                composer.updateRememberedValue(newDelegate);
                rememberedValue = newDelegate;
            }
            SavedStateOwnerDelegate delegate = (SavedStateOwnerDelegate) rememberedValue;
            // Only function2's change bits, o2 & 0x70, are passed on to the content.
            FlowDistributor.provideValues(new SyncWorkerHelper[]{CodecHolder2.defaultCodec.createProvider(delegate), SavedStateOwnerHolder.defaultOwner.createProvider(delegate)}, function2, composer, o2 & 0x70);
            boolean en = composer.changed(this) | composer.changed(obj) | composer.changed(delegate);
            Object o3 = composer.rememberedValue();
            if (en || o3 == cacheSettings) {
                o3 = new WorkSpecRunner(this, obj, delegate, (byte) 23);
                composer.updateRememberedValue(o3);
            }
            ChannelBuilder.launch(Unit.INSTANCE, (AsyncRequest) o3, composer);
            if (composer.reusing && composer.reader.parent == composer.reusingGroup) {
                composer.reusingGroup = -1;
                composer.reusing = false;
            }
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart block captures this, obj, function2 and the original i, not the computed
            // o2.
            restartScope.block = new SwitchLambda(this, obj, function2, i, (byte) 12);
        }
    }

}
