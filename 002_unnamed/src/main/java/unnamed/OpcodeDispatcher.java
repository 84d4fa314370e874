/*
 * Packs many small two-argument functions into one class, with the opcode byte fixed at
 * construction choosing which branch of invoke runs. Most branches cast the receiver to a node
 * type, store the argument in one of its fields and return Unit. Others compute and return a
 * value, emit composable content through a Composer receiver, or throw. Case 18 builds a new
 * dispatcher with opcode 19 as its title content, so instances of this class feed each other.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import kotlin.Unit;

public final class OpcodeDispatcher implements BinaryFunction {

    @SuppressWarnings("unchecked")
    @Override
    public final Object invoke(Object receiver, Object argument) {
        // Every branch casts receiver and argument to the types it expects, so passing the wrong
        // types for an opcode fails with ClassCastException.
        switch (this.opcode) {

            case 0:
                ((ImageView) receiver).modifier = (ChainableFunction) argument;
                break;
            // Ignores the argument and always sets the scale to 1.
            case 1:
                ((ImageView) receiver).contentScale = 1;
                break;
            // A null argument clears the filter; otherwise the wrapped value is unpacked and
            // stored.
            case 2:
                ((ImageView) receiver).colorFilter = argument == null ? null : ((ValueWrapper) argument).value;
                break;
            case 3:
                ((ImageView) receiver).alpha = (Float) argument;
                break;
            case 4:
                ((EmittableColumn) receiver).modifier = (ChainableFunction) argument;
                break;
            case 5:
                ((EmittableColumn) receiver).horizontalAlignment = ((Wrapper) argument).value;
                break;
            case 6:
                ((EmittableLazyListItem) receiver).layoutId = (Long) argument;
                break;
            case 7:
                ((EmittableLazyListItem) receiver).alignment = (Alignment2) argument;
                break;
            case 8: {
                // Returns a two-element list holding the emitter's value followed by the int held
                // in its state holder.
                Emitter2 emitter = (Emitter2) argument;
                return AppUtils.listOf(new Integer[]{emitter.getValue(), ((MutableIntStateHolder) emitter.state.holder).getIntValue()});
            }
            case 9: {
                // An empty snapshot is reported as null instead of an empty map.
                Map map = ((ScopedLookup) argument).snapshot();
                return !map.isEmpty() ? map : null;
            }
            case 10:
                ((NewInstanceTarget) receiver).theme = (Theme) argument;
                break;
            case 11:
                ((NewInstanceTarget) receiver).modifier = (ChainableFunction) argument;
                break;
            case 12:
                ((NewInstanceTarget) receiver).horizontalAlignment = ((Wrapper) argument).value;
                break;
            case 13:
                ((LazyGridItemNode) receiver).rowSpacing = (Long) argument;
                break;
            case 14:
                ((LazyGridItemNode) receiver).alignment = (Alignment2) argument;
                break;
            // Does nothing and falls through to return Unit.
            case 15:
                break;
            case 16: {
                Composer composer = (Composer) receiver;
                int flags = (Integer) argument;
                // Bit 0 of flags is passed on as is, and the second argument is true unless the
                // low two bits equal 2; for example flags 2 gives false and flags 3 gives true.
                // When shouldExecute returns false, the composer skips to the group end instead of
                // showing the text.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    Dialog2.show(StringResources.stringResource(2131886860, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 17: {
                Composer composer = (Composer) receiver;
                int flags = (Integer) argument;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    Dialog2.show(StringResources.stringResource(2131886415, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 18: {
                Composer composer = (Composer) receiver;
                int flags = (Integer) argument;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // The title is a composable lambda backed by opcode 19, which shows its own
                    // string resource.
                    ComposableLambdaImpl title = ComposableLambdas.composableLambda(1187856841, new OpcodeDispatcher((byte) 19), composer);
                    // remembered across recompositions
                    Object remembered = composer.rememberedValue();
                    // Only while the slot still holds EMPTY is a new ContextLambda built and
                    // stored; later passes read back the stored instance, so the same handler
                    // reaches SwitchPreference each time.
                    if (remembered == ComposerConstants.EMPTY) {
                        remembered = new ContextLambda(3, null, (byte) 8);
                        composer.updateRememberedValue(remembered);
                    }
                    CommonUtils2.SwitchPreference("swipe_refresh", false, title, (ActionHandler) remembered, null, false, Callbacks2.instance, composer, 12583350, 112);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 19: {
                Composer composer = (Composer) receiver;
                int flags = (Integer) argument;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    Dialog2.show(StringResources.stringResource(2131886858, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 20: {
                Composer composer = (Composer) receiver;
                int flags = (Integer) argument;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    Dialog2.show(StringResources.stringResource(2131886852, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }

            case 21: {
                int count = (Integer) receiver;
                // Works as a fold step where the running count rises by one only for Count
                // elements; for example 2 with a Count gives 3, and 2 with anything else gives 2.
                return argument instanceof Count ? count + 1 : count;
            }
            case 22: {
                ExtractedSizeAndCornerModifiers modifiers = (ExtractedSizeAndCornerModifiers) receiver;
                Expression expression = (Expression) argument;
                // Splits a modifier chain in two. DelegatingObserver, Footer and Divider
                // expressions join the size-and-corner chain, and every other expression joins the
                // other chain. A new holder is returned each time, and the input holder is left
                // unchanged.
                if (!(expression instanceof DelegatingObserver) && !(expression instanceof Footer) && !(expression instanceof Divider)) {
                    return new ExtractedSizeAndCornerModifiers(modifiers.sizeAndCornerModifiers, modifiers.nonSizeOrCornerModifiers.chainWith(expression));
                }
                return new ExtractedSizeAndCornerModifiers(modifiers.sizeAndCornerModifiers.chainWith(expression), modifiers.nonSizeOrCornerModifiers);
            }
            case 23: {
                Composer composer = (Composer) receiver;
                // Opens a replace group with a fixed key and turns skipping off before answering
                // true.
                composer.startReplaceGroup(-1301307875);
                composer.setSkipping(false);
                return Boolean.TRUE;
            }
            case 24: {
                Composer composer = (Composer) receiver;
                composer.startReplaceGroup(985613810);
                composer.setSkipping(false);
                return Boolean.TRUE;
            }
            case 25: {
                ResourceLoader loader = (ResourceLoader) argument;
                // Builds a list of the current title and the counter's value as text, then appends
                // every item of the loader.
                String[] parts = new String[2];
                parts[0] = (String) ((MutableStateValue) loader.titleState).getValue();
                parts[1] = String.valueOf(loader.counter.getValue());
                return CollectionUtils.plusAll((Collection) AppUtils.listOf(parts), loader.items);
            }
            case 26:
                // Reached when no navigation object is supplied, so invoking this opcode always
                // throws.
                throw new IllegalStateException("No PreferenceNavigation provided. Make sure your preferences are wrapped inside a PreferenceScreen.");
            case 27:
                ((AlignedElement) receiver).modifier = (ChainableFunction) argument;
                break;
            case 28:
                ((AlignedElement) receiver).alignment = ((AlignmentValue) argument).value;
                break;
            // Opcode 29 and any other value outside 0 to 28 land here and treat the receiver as an
            // AlignedElement.
            default:
                ((AlignedElement) receiver).horizontalAlignment = ((Wrapper) argument).value;
                break;
        }

        // Branches that only set a field or draw content end here and return Unit.
        return Unit.INSTANCE;
    }

    public final byte opcode;

    public OpcodeDispatcher(byte opcode) {
        this.opcode = opcode;
    }
}
