/*
 * Plain mutable holder for three boolean flags and one count.
 */
package unnamed;

public final class Flags2 {
    public boolean enabledA;
    public boolean enabledB;
    public int count;
    public boolean enabledC;

}
