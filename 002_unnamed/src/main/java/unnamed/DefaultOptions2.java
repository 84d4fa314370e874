/*
 * Holds one shared TaskHolder2, built once at class load from the byte argument 8.
 */
package unnamed;

public abstract class DefaultOptions2 {
    public static final TaskHolder2 options = new TaskHolder2((byte) 8);
}
