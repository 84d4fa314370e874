/*
 * Abstract ActivityResultFragment subtype that adds only a no-argument constructor.
 */
package unnamed;

public abstract class AbstractRequest extends ActivityResultFragment {
    public AbstractRequest() {

    }
}
