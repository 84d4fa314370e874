/*
 * Wraps a widget instance, passed in at construction, as a public final binding field.
 */
package unnamed;

public final class ActivityBinding
        extends BindingBase {
    public final androidx.appcompat.widget.iau binding;

    public ActivityBinding(final androidx.appcompat.widget.iau binding) {
        this.binding = binding;
    }
}
