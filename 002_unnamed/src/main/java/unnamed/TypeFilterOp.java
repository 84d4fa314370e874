/*
 * A BinaryFunction whose behaviour is chosen by a kind byte. Most kinds are fold steps that keep
 * the latest value of one Expression subtype: they return value when it matches and acc otherwise.
 * Folded over a list, such a step yields the last matching element, or the starting accumulator if
 * nothing matches. Kinds 12, 17 and 18 instead build a PositionedItem: a matching item becomes the
 * current config, and every other item is chained onto configChanges. Kinds 19 and 20 map colour
 * ids and merge AccessibilityAction values.
 */
package unnamed;

import kotlin.Function;

public final class TypeFilterOp implements BinaryFunction {
    /**
     * Shared singletons, one for each kind. Several kinds behave identically. DelegatingObserver
     * is matched by kinds 1, 3, 5, 7, 10, 14, 16 and 23. Footer is matched by kinds 2, 4, 6, 8,
     * 11, 13, 15 and every kind without its own case, including 24.
     */
    public static final TypeFilterOp leafFilter = new TypeFilterOp((byte) 0);
    public static final TypeFilterOp observerFilter = new TypeFilterOp((byte) 1);
    public static final TypeFilterOp footerFilter = new TypeFilterOp((byte) 2);
    public static final TypeFilterOp observerFilter2 = new TypeFilterOp((byte) 3);
    public static final TypeFilterOp footerFilter2 = new TypeFilterOp((byte) 4);
    public static final TypeFilterOp observerFilter3 = new TypeFilterOp((byte) 5);
    public static final TypeFilterOp footerFilter3 = new TypeFilterOp((byte) 6);
    public static final TypeFilterOp observerFilter4 = new TypeFilterOp((byte) 7);
    public static final TypeFilterOp footerFilter4 = new TypeFilterOp((byte) 8);
    public static final TypeFilterOp markerFilter = new TypeFilterOp((byte) 9);
    public static final TypeFilterOp observerFilter5 = new TypeFilterOp((byte) 10);
    public static final TypeFilterOp footerFilter5 = new TypeFilterOp((byte) 11);
    public static final TypeFilterOp pairFilter = new TypeFilterOp((byte) 12);
    public static final TypeFilterOp footerFilter6 = new TypeFilterOp((byte) 13);
    public static final TypeFilterOp observerFilter6 = new TypeFilterOp((byte) 14);
    public static final TypeFilterOp footerFilter7 = new TypeFilterOp((byte) 15);
    public static final TypeFilterOp observerFilter7 = new TypeFilterOp((byte) 16);
    public static final TypeFilterOp pairFilter2 = new TypeFilterOp((byte) 17);
    public static final TypeFilterOp pairFilter3 = new TypeFilterOp((byte) 18);
    public static final TypeFilterOp durationFilter = new TypeFilterOp((byte) 19);
    public static final TypeFilterOp mergeFilter = new TypeFilterOp((byte) 20);
    public static final TypeFilterOp countFilter = new TypeFilterOp((byte) 21);
    public static final TypeFilterOp identityFilter = new TypeFilterOp((byte) 22);
    public static final TypeFilterOp observerFilter8 = new TypeFilterOp((byte) 23);
    public static final TypeFilterOp footerFilter8 = new TypeFilterOp((byte) 24);

    /**
     * Selects the branch in invoke. Any byte without its own case falls through to the Footer
     * check in default.
     */
    public final byte kind;

    public TypeFilterOp(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object acc, Object value) {
        // In the Expression kinds, value is cast before the test. A non-Expression value throws
        // ClassCastException, while a null value fails instanceof and leaves acc unchanged.
        switch (kind) {
            case 0: {
                Expression item = (Expression) value;
                if (item instanceof LeafExpression) return item;
                return acc;
            }
            case 1: {
                Expression item = (Expression) value;
                if (item instanceof DelegatingObserver) return item;
                return acc;
            }
            case 2: {
                Expression item = (Expression) value;
                if (item instanceof Footer) return item;
                return acc;
            }
            case 3: {
                Expression item = (Expression) value;
                if (item instanceof DelegatingObserver) return item;
                return acc;
            }
            case 4: {
                Expression item = (Expression) value;
                if (item instanceof Footer) return item;
                return acc;
            }
            case 5: {
                Expression item = (Expression) value;
                if (item instanceof DelegatingObserver) return item;
                return acc;
            }
            case 6: {
                Expression item = (Expression) value;
                if (item instanceof Footer) return item;
                return acc;
            }
            case 7: {
                Expression item = (Expression) value;
                if (item instanceof DelegatingObserver) return item;
                return acc;
            }
            case 8: {
                Expression item = (Expression) value;
                if (item instanceof Footer) return item;
                return acc;
            }
            case 9: {
                Expression item = (Expression) value;
                if (item instanceof MarkerExpression) return item;
                return acc;
            }
            case 10: {
                Expression item = (Expression) value;
                if (item instanceof DelegatingObserver) return item;
                return acc;
            }
            case 11: {
                Expression item = (Expression) value;
                if (item instanceof Footer) return item;
                return acc;
            }
            // acc must be a PositionedItem. Starting from (c0, f) and folding x, then a Count n,
            // then y gives (c0, f.andThen(x)), then (n, f.andThen(x)), then (n,
            // f.andThen(x).andThen(y)). A matching item replaces the current config but keeps the
            // chain built so far.
            case 12: {
                PositionedItem pair = (PositionedItem) acc;
                Expression item = (Expression) value;
                if (item instanceof Count) {
                    return new PositionedItem(item, pair.configChanges);
                }
                return new PositionedItem(
                        pair.currentConfig,
                        ((ChainableFunction) pair.configChanges).andThen(item));
            }
            case 13: {
                Expression item = (Expression) value;
                if (item instanceof Footer) return item;
                return acc;
            }
            case 14: {
                Expression item = (Expression) value;
                if (item instanceof DelegatingObserver) return item;
                return acc;
            }
            case 15: {
                Expression item = (Expression) value;
                if (item instanceof Footer) return item;
                return acc;
            }
            case 16: {
                Expression item = (Expression) value;
                if (item instanceof DelegatingObserver) return item;
                return acc;
            }
            case 17: {
                PositionedItem pair = (PositionedItem) acc;
                Expression item = (Expression) value;
                // Same fold as kind 12, except that an AnchorExpression replaces the current
                // config instead of a Count.
                if (item instanceof AnchorExpression) {
                    return new PositionedItem(item, pair.configChanges);
                }
                return new PositionedItem(
                        pair.currentConfig,
                        ((ChainableFunction) pair.configChanges).andThen(item));
            }
            case 18: {
                PositionedItem pair = (PositionedItem) acc;
                Expression item = (Expression) value;
                if (item instanceof Count) {
                    return new PositionedItem(item, pair.configChanges);
                }
                return new PositionedItem(
                        pair.currentConfig,
                        ((ChainableFunction) pair.configChanges).andThen(item));
            }
            case 19: {
                // acc is cast but otherwise unused here.
                EvalContext context = (EvalContext) acc;
                long colorSpaceId = ((ColorUtils) value).value;
                // A value of 16 yields Boolean false; any other value goes to
                // CompatUtils2.getColorSpaceIdOf, so callers must handle two result types.
                if (colorSpaceId == 16L) return false;
                return CompatUtils2.getColorSpaceIdOf(colorSpaceId);
            }
            case 20: {
                // Each field is taken from first when first is non-null and the field is set, and
                // from second otherwise. For example, first (label "Open", action null) merged
                // with second (label "Go", action X) gives ("Open", X). A null first copies
                // second's fields, and second must be non-null whenever first lacks a field.
                AccessibilityAction first = (AccessibilityAction) acc;
                AccessibilityAction second = (AccessibilityAction) value;
                String bLabel = first != null ? first.label : null;
                if (bLabel == null) bLabel = second.label;
                Function bAction = first != null ? first.action : null;
                if (bAction == null) bAction = second.action;
                return new AccessibilityAction(bLabel, bAction);
            }
            case 21: {
                Expression item = (Expression) value;
                if (item instanceof Count) return item;
                return acc;
            }
            case 22: {
                // The cast still rejects non-Expression values, but acc is always returned
                // unchanged.
                Expression item = (Expression) value;
                return acc;
            }
            case 23: {
                Expression item = (Expression) value;
                if (item instanceof DelegatingObserver) return item;
                return acc;
            }
            default: {
                Expression item = (Expression) value;
                if (item instanceof Footer) return item;
                return acc;
            }
        }
    }
}
