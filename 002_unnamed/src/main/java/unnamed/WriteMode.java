/*
 * Lists write modes; APPEND is the only constant defined.
 */
package unnamed;

public enum WriteMode {
    APPEND,
}
