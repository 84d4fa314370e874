/*
 * A subclass of MessageBase that only passes its ParentNode to the superclass constructor.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class ForwardingWrapper extends MessageBase{
    public ForwardingWrapper(@NonNull ParentNode parentNode){
        super(parentNode);
    }
}
