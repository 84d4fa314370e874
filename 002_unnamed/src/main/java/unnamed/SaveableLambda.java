/*
 * BinaryFunction wrapper whose mode selects one of five behaviors around the wrapped content
 * function. Mode 0 acts as a list saver: it runs content, checks each item against the saved-state
 * owner and returns a copy. Modes 1 to 4 are composable bodies that take a Composer and flags.
 * Mode 1 builds a layout node and provides the session start time around a lambda built from
 * content. Modes 2 and 3 invoke content directly, and any higher mode invokes content only when it
 * is non-null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SaveableLambda implements BinaryFunction {
    /**
     * Chosen at construction; values 4 and above take the default branch.
     */
    public final byte mode;
    public final BinaryFunction content;

    public SaveableLambda(BinaryFunction binaryFunction, byte b) {
        this.mode = b;
        this.content = binaryFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.mode;
        List arrayList = null;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        BinaryFunction binaryFunction = this.content;
        int i = 0;
        switch (b) {
            case 0:
                EvalContext evalContext = (EvalContext) obj;
                // Content produces the list. Only non-null items are checked, and a null
                // configChanges owner skips checking entirely.
                List list = (List) binaryFunction.invoke(evalContext, obj2);
                Collection collection = list;
                int size = collection.size();
                while (i < size) {
                    Object obj3 = list.get(i);
                    if (obj3 != null) {
                        SavedStateOwner savedStateOwner = evalContext.configChanges;
                        if (savedStateOwner != null && !savedStateOwner.canBeSaved(obj3)) {
                            // For example, with items [a, b] where b fails canBeSaved, the message
                            // reads item at index 1 can't be saved: b.
                            StringBuilder sb = new StringBuilder("item at index ");
                            sb.append(i);
                            sb.append(" can't be saved: ");
                            sb.append(obj3);
                            throw new IllegalArgumentException(sb.toString().toString());
                        }
                    }
                    i++;
                }
                // An empty list yields null rather than an empty copy; a non-empty list is copied
                // into a new ArrayList.
                if (!collection.isEmpty()) {
                    arrayList = new ArrayList(collection);
                }
                break;
            case 1:
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                // Uses the same run-or-skip test as the other composable modes: bit 0 of flags,
                // and whether the low two bits equal 2.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    SessionSnapshot sessionSnapshot = (SessionSnapshot) composer.consume(CompositionLocals.SESSION);
                    // The modifier is derived from the session id of the snapshot consumed from
                    // the SESSION local.
                    Composable composableApplyDensityModifier = GlanceWidgetUtils.applyDensityModifier(NoOpModifier.INSTANCE, sessionSnapshot.sessionId);
                    LocalState localStateLookupSpec = ComposableSupport.lookupSpec(ContentFlag.CenterStart, false);
                    int iHashCode = Long.hashCode(composer.compoundKeyHash);
                    PerformanceState performanceStateAttachAppContext = composer.currentLocalMap();
                    Composable composableConfigChanges = ModifierSupport.configChanges(composer, composableApplyDensityModifier);
                    Logger4.INSTANCE.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(Direction.FACTORY);
                    } else {
                        composer.useNode();
                    }
                    ComposerOps.set(NodeSetters.SET_POLICY, composer, localStateLookupSpec);
                    ComposerOps.set(NodeSetters.SET_LOCALS, composer, performanceStateAttachAppContext);
                    ByteCode byteCode = NodeSetters.SET_KEY_HASH;
                    // The key hash is written only on insertion or when the remembered value
                    // differs, which avoids a redundant apply on recomposition.
                    if (composer.inserting || !CommonUtils.equalsNullSafe(composer.rememberedValue(), Integer.valueOf(iHashCode))) {
                        composer.updateRememberedValue(Integer.valueOf(iHashCode));
                        composer.apply(Integer.valueOf(iHashCode), byteCode);
                    }
                    ComposerOps.set(NodeSetters.SET_MODIFIER, composer, composableConfigChanges);
                    Codec2 codec2 = CodecHolder.DEFAULT;
                    long j = sessionSnapshot.startTime;
                    // Provides the session start time as a LongValue through the default codec. It
                    // then runs the lambda created with key 895286045, which wraps the snapshot
                    // and content; 56 is passed through as the flags argument.
                    SharedHelpers.provideValue(codec2.provide(new LongValue(j)), ComposableLambdas.lambda(895286045, new ToggleHandler(sessionSnapshot, binaryFunction, (byte) 0), composer), composer, 56);
                    // Closes the reusable node started above; this mode opens no replace group.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 2:
                Composer composer2 = (Composer) obj;
                int flags2 = (Integer) obj2;
                if (composer2.shouldExecute(flags2 & 1, (flags2 & 3) != 2)) {
                    // Modes 2 and 3 behave identically: content is invoked with 0 and no extra
                    // modifier.
                    ComposerOps.invokeContent(0, binaryFunction, composer2, null);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 3:
                Composer composer3 = (Composer) obj;
                int flags3 = (Integer) obj2;
                if (composer3.shouldExecute(flags3 & 1, (flags3 & 3) != 2)) {
                    ComposerOps.invokeContent(0, binaryFunction, composer3, null);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer4 = (Composer) obj;
                int flags4 = (Integer) obj2;
                if (composer4.shouldExecute(flags4 & 1, (flags4 & 3) != 2)) {
                    // Both branches open a replace group under different keys, so the single
                    // end(false) below always balances it. A null content leaves the group empty.
                    if (binaryFunction == null) {
                        composer4.startReplaceGroup(1313653443);
                    } else {
                        composer4.startReplaceGroup(596565246);
                        binaryFunction.invoke(composer4, 0);
                    }
                    composer4.end(false);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
        }
        // Only mode 0 reaches this line, returning either null or the copied list.
        return arrayList;
    }
}
