/*
 * Declares a suspending send that takes a continuation, and a non-suspending try-send.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ChannelSender {
        Object send(Continuation continuation, Object element);

        Object trySend_JP2dKIU(Object element);
    }
