/*
 * Names the four corners clockwise from top-left, with byte codes 0 to 3.
 */
package unnamed;

public enum Corner {
    TOP_LEFT(0),
    TOP_RIGHT(1),
    BOTTOM_RIGHT(2),
    BOTTOM_LEFT(3);

    public final byte code;
    Corner(int code) { this.code = (byte) code; }
}
