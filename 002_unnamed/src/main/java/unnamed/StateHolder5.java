/*
 * Plain mutable holder for an int state, two flags and a level.
 */
package unnamed;

public final class StateHolder5 {
    public int state;
    public boolean dirty;
    public boolean enabled;
    public int level;
}
