/*
 * Chooses a kotlinx.coroutines channel implementation from a capacity code and an overflow policy.
 * -2 is the library's buffered default, -1 is CONFLATED, 0 is rendezvous and Integer.MAX_VALUE is
 * unlimited. Any other value becomes a fixed-size buffer. A non-SUSPEND policy gives a
 * ConflatedBufferedChannel in every case except unlimited, which ignores the policy, and
 * CONFLATED, which accepts only SUSPEND.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ConflatedBufferedChannel;

public final class ChannelFactory {
    public static BufferedChannel createChannel(int capacity, int flags, BufferOverflow onBufferOverflow) {
        // The flag bit with value 2 forces SUSPEND over the passed policy; for example, flags 3
        // with DROP_OLDEST yields SUSPEND.
        BufferOverflow overflow = ((flags & 2) == 0) ? onBufferOverflow : BufferOverflow.SUSPEND;
        // For -2, SUSPEND gets a BufferedChannel of the library default capacity; any other policy
        // gets a one-slot conflated channel with that policy.
        if (capacity != -2) {
            // For -1, SUSPEND becomes a one-slot DROP_OLDEST channel, and any other policy throws.
            if (capacity != -1) {
                if (capacity != 0) {
                    // Any remaining capacity, negative values included, is passed straight to the
                    // channel constructor.
                    if (capacity != Integer.MAX_VALUE) {
                        if (overflow == BufferOverflow.SUSPEND) {
                            return new BufferedChannel(capacity, null);
                        }
                        return new ConflatedBufferedChannel(capacity, overflow, null);
                    }
                    // Unlimited capacity gets a BufferedChannel whatever the policy.
                    return new BufferedChannel(Integer.MAX_VALUE, null);
                } else if (overflow == BufferOverflow.SUSPEND) {
                    return new BufferedChannel(0, null);
                } else {
                    // Zero capacity with a non-suspending policy becomes a one-slot
                    // ConflatedBufferedChannel.
                    return new ConflatedBufferedChannel(1, overflow, null);
                }
            } else if (overflow != BufferOverflow.SUSPEND) {
                throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow");
            } else {
                return new ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST, null);
            }
        } else if (overflow == BufferOverflow.SUSPEND) {
            return new BufferedChannel(Channel.Factory.getCHANNEL_DEFAULT_CAPACITY$kotlinx_coroutines_core(), null);
        } else {
            return new ConflatedBufferedChannel(1, overflow, null);
        }
    }
}
