/*
 * Wraps a list of log requests as a value object: two instances are equal when their lists are
 * equal, and the hash is the list's hash XORed with 1000003.
 */
package unnamed;

import java.util.ArrayList;

public final class BatchedLogRequest extends LogRequestBatch {
    public final ArrayList logRequests;

    public BatchedLogRequest(ArrayList logRequests) {
        super();
        this.logRequests = logRequests;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LogRequestBatch)) {
            return false;
        }
        BatchedLogRequest other = (BatchedLogRequest) ((LogRequestBatch) obj);
        return this.logRequests.equals(other.logRequests);
    }

    @Override
    public final int hashCode() {
        // Example: a list hash of 0 gives 1000003; equal lists always give equal hashes.
        return logRequests.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "BatchedLogRequest{logRequests=" + this.logRequests + "}";
    }

}
