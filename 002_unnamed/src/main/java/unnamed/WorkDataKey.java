/*
 * A string-named key type that also holds two shared constants: the work-data key and an
 * ObjectHolder.
 */
package unnamed;

public final class WorkDataKey extends KeyBase {
    public static final WorkDataKey WORK_DATA = new WorkDataKey("_blWorkData");
    public static final ObjectHolder WORK_POLICY = new ObjectHolder((byte) 29);

    public WorkDataKey(String str) {
        super(str);
    }
}
