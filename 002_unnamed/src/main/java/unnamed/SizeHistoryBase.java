/*
 * Abstract ActivityResultFragment subclass that declares no members of its own.
 */
package unnamed;

public abstract class SizeHistoryBase extends ActivityResultFragment {

}
