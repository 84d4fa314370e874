/*
 * Iterates over a segmented channel held by Holder: receive answers whether another element exists
 * and stores it in state, and next hands that element back and resets state. receive claims a cell
 * index from the channel's receivers counter, maps it to a segment and cell, and asks
 * updateCellReceive for the cell's content. It retries when a cell is FAILED or a segment is
 * missing. When no element is ready, it suspends on a cancellable continuation that is registered
 * as the cell's waiter, and onResult forwards the segment and cell to that continuation. Callers
 * must call receive before each next.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ChannelIteratorImpl implements ResultCallback4 {
    /**
     * Holds the continuation of a suspended receive; the paths here that deliver an element or a
     * closure clear it.
     */
    public Continuation pendingContinuation;
    public final Holder channel;
    /**
     * Holds the element found by the last receive, UNINITIALIZED when nothing is buffered, or
     * CLOSED once the channel was found closed.
     */
    public Object state = ChannelConstants.UNINITIALIZED;

    public ChannelIteratorImpl(Holder channel) {
        this.channel = channel;
    }

    @Override // unnamed.ResultCallback4
    public final void onResult(ChannelSegment segment, int index) {
        // With no pending continuation the callback does nothing; otherwise the segment and cell
        // are passed on to that continuation.
        Continuation continuation = this.pendingContinuation;
        if (continuation != null) {
            continuation.onResult(segment, index);
        }
    }

    public final Object next() {
        try {
            Object obj = this.state;
            Symbol uninitialized = ChannelConstants.UNINITIALIZED;
            // Reading consumes the buffered element, so a second next with no receive in between
            // fails with the hasNext error.
            if (obj != uninitialized) {
                this.state = uninitialized;
                if (obj == ChannelConstants.CLOSED) {
                    // A closed state is consumed too, and the channel's send close cause is thrown
                    // instead of returning an element.
                    throw this.channel.getSendCloseCause();
                }
                return obj;
            }
            ErrorUtils.error("`hasNext()` has not been invoked");
            return null;
        } catch (Throwable e) {
            // Rethrows checked throwables as they are, for example a close cause coming from the
            // channel.
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns whether another element is available, suspending on the given continuation
     * while no element has arrived yet.
     */
    public final Object receive(ContinuationBase continuation) {
        try {
            Object current = this.state;
            boolean hasNext;
            // CLOSED is checked against the channel again rather than trusted, so a repeated call
            // reports the closure afresh.
            if (current == ChannelConstants.UNINITIALIZED || current == ChannelConstants.CLOSED) {
                AtomicReferenceFieldUpdater updater = Holder.receiveSegmentUpdater;
                Holder channel = this.channel;
                BufferSegment segment = (BufferSegment) updater.get(channel);
                while (true) {
                    // A closed channel ends iteration: a close cause is thrown if there is one,
                    // otherwise the answer is false. State becomes CLOSED either way, so a
                    // following next throws.
                    if (channel.isClosedForReceive()) {
                        this.state = ChannelConstants.CLOSED;
                        Throwable cause = channel.getCloseCause();
                        if (cause != null) {
                            throw cause;
                        }
                        hasNext = false;
                        break;
                    }
                    // Each attempt claims a fresh index, so a retry never reuses a cell. index /
                    // SEGMENT_SIZE picks the segment and the remainder picks the cell; for
                    // example, with a size of 32, index 70 is cell 6 of segment 2.
                    long index = Holder.receiversUpdater.getAndIncrement(channel);
                    long segmentSize = ChannelConstants.SEGMENT_SIZE;
                    long segmentId = index / segmentSize;
                    int cell = (int) (index % segmentSize);
                    BufferSegment cellSegment;
                    if (segment.id != segmentId) {
                        cellSegment = channel.findSegmentReceive(segmentId, segment);
                        // A null segment restarts the loop with a new index, still searching from
                        // the earlier segment.
                        if (cellSegment == null) {
                            continue;
                        }
                    } else {
                        cellSegment = segment;
                    }
                    // A null waiter asks for the cell's content without registering this iterator,
                    // so a plain SUSPEND is not an accepted outcome here and falls through to the
                    // unreachable error below.
                    Object result = channel.updateCellReceive(cellSegment, cell, index, null);
                    Symbol suspend = ChannelConstants.SUSPEND;
                    BoundElementHandler handler = null;
                    if (result != suspend) {
                        Symbol failed = ChannelConstants.FAILED;
                        if (result == failed) {
                            // cleanPrev runs only when the index is below the senders counter; the
                            // next attempt starts from this segment.
                            if (index < channel.getSendersCounter()) {
                                cellSegment.cleanPrev();
                            }
                            segment = cellSegment;
                            continue;
                        }
                        // No element is available yet, so switch to a cancellable continuation and
                        // retry the same cell with this iterator as the waiter, which may now
                        // suspend.
                        if (result == ChannelConstants.SUSPEND_NO_WAITER) {
                            Holder suspendChannel = this.channel;
                            Continuation cont = CancellableContinuations.getOrCreate(Interceptors.intercepted(continuation));
                            waitForElement: {
                                try {
                                    // The continuation is stored before the cell is updated,
                                    // because onResult reads it once the cell takes this iterator
                                    // as its waiter.
                                    this.pendingContinuation = cont;
                                    Object waitResult = suspendChannel.updateCellReceive(cellSegment, cell, index, this);
                                    ElementCallback onUndelivered = suspendChannel.onUndeliveredElement;
                                    if (waitResult == suspend) {
                                        onResult(cellSegment, cell);
                                    } else {
                                        Boolean value;
                                        if (waitResult == failed) {
                                            if (index < suspendChannel.getSendersCounter()) {
                                                cellSegment.cleanPrev();
                                            }
                                            BufferSegment retrySegment = (BufferSegment) Holder.receiveSegmentUpdater.get(suspendChannel);
                                            // Retries in the same way as the outer loop but
                                            // registers this iterator as the waiter each time. The
                                            // loop ends by suspending, by delivering an element,
                                            // or by resuming with false or with the close cause.
                                            while (true) {
                                                if (suspendChannel.isClosedForReceive()) {
                                                    Continuation waiting = this.pendingContinuation;
                                                    this.pendingContinuation = null;
                                                    this.state = ChannelConstants.CLOSED;
                                                    Throwable cause = channel.getCloseCause();
                                                    if (cause == null) {
                                                        waiting.resumeWith(Boolean.FALSE);
                                                        break waitForElement;
                                                    }
                                                    waiting.resumeWith(new ResultFailure(cause));
                                                    break waitForElement;
                                                }
                                                long retryIndex = Holder.receiversUpdater.getAndIncrement(suspendChannel);
                                                long retrySegmentSize = ChannelConstants.SEGMENT_SIZE;
                                                long retrySegmentId = retryIndex / retrySegmentSize;
                                                int retryCell = (int) (retryIndex % retrySegmentSize);
                                                if (retrySegment.id != retrySegmentId) {
                                                    BufferSegment found = suspendChannel.findSegmentReceive(retrySegmentId, retrySegment);
                                                    if (found == null) {
                                                        continue;
                                                    }
                                                    retrySegment = found;
                                                }
                                                Object retryResult = suspendChannel.updateCellReceive(retrySegment, retryCell, retryIndex, this);
                                                if (retryResult == ChannelConstants.SUSPEND) {
                                                    onResult(retrySegment, retryCell);
                                                    break waitForElement;
                                                }
                                                if (retryResult != ChannelConstants.FAILED) {
                                                    if (retryResult == ChannelConstants.SUSPEND_NO_WAITER) {
                                                        // A waiter was supplied, so this outcome is rejected
                                                        // as an illegal state.
                                                        throw new IllegalStateException("unexpected");
                                                    }
                                                    // An element arrived: it is buffered for next, the
                                                    // pending continuation is dropped and the answer is
                                                    // true. An undelivered-element handler is attached
                                                    // when the channel has an onUndeliveredElement
                                                    // callback.
                                                    retrySegment.cleanPrev();
                                                    this.state = retryResult;
                                                    this.pendingContinuation = null;
                                                    value = Boolean.TRUE;
                                                    if (onUndelivered != null) {
                                                        handler = new BoundElementHandler(onUndelivered, retryResult, (byte) 1);
                                                    }
                                                    break;
                                                }
                                                if (retryIndex < suspendChannel.getSendersCounter()) {
                                                    retrySegment.cleanPrev();
                                                }
                                            }
                                        } else {
                                            cellSegment.cleanPrev();
                                            this.state = waitResult;
                                            this.pendingContinuation = null;
                                            value = Boolean.TRUE;
                                            if (onUndelivered != null) {
                                                handler = new BoundElementHandler(onUndelivered, waitResult, (byte) 1);
                                            }
                                        }
                                        // handler, which is null when the channel has no
                                        // onUndeliveredElement, is passed along with the
                                        // resumption.
                                        cont.resume(value, handler);
                                    }
                                } catch (Throwable e) {
                                    // Any exception while arranging the wait releases the
                                    // continuation before it propagates.
                                    cont.release();
                                    throw e;
                                }
                            }
                            // Returns whatever the cancellable continuation reports after the
                            // attempt above.
                            return cont.getResult();
                        }
                        cellSegment.cleanPrev();
                        this.state = result;
                        hasNext = true;
                        break;
                    }
                    ErrorUtils.error("unreachable");
                    return null;
                }
            } else {
                // state already holds an element from an earlier receive that next has not
                // consumed, so the answer is true without claiming another cell.
                hasNext = true;
            }
            return hasNext;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
