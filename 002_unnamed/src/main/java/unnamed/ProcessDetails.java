/*
 * Value type describing one running process by its name, pid, importance and default-process flag.
 */
package unnamed;

public final class ProcessDetails {
    public final String processName;
    public final int pid;
    public final int importance;
    public final boolean isDefaultProcess;

    public ProcessDetails(String processName, int pid, int importance, boolean isDefaultProcess) {
        super();
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.isDefaultProcess = isDefaultProcess;
    }

    @Override
    public final boolean equals(Object other) {
        // Equal only when all four fields match, and the same reference returns true at once;
        // processName must be non-null, because both equals and hashCode call methods on it.
        if (this != other) {
            if (other instanceof ProcessDetails) {
                ProcessDetails other0 = (ProcessDetails) other;
                if (this.processName.equals(other0.processName)) {
                    if (this.pid == other0.pid) {
                        if (this.importance == other0.importance) {
                            if (this.isDefaultProcess == other0.isDefaultProcess) {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Starts from the name hash times 31, folds in pid and importance through HashCombiner
        // with 31, then adds the flag's hash, so equal objects hash alike.
        int result = processName.hashCode() * 31;
        result = HashCombiner.combineIntHash(pid, result, 31);
        result = HashCombiner.combineIntHash(importance, result, 31);
        return Boolean.hashCode(isDefaultProcess) + result;
    }

    @Override
    public final String toString() {
        return "ProcessDetails(processName=" + processName + ", pid=" + pid + ", importance=" + importance
                + ", isDefaultProcess=" + isDefaultProcess + ")";
    }
}
