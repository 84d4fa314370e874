/*
 * Holds one boolean flag from the shared flag store, defaulting to false.
 */
package unnamed;

public final class ExperimentFlags2 {
    public static final FlagValue2 flag = PhenotypeFlags.flagStore.createFlag("45825363", false);
}
