/*
 * Final concrete subclass of ConsentDialogFragment that adds no members of its own.
 */
package unnamed;

public final class ConsentDialogFragmentImpl extends ConsentDialogFragment {
}
