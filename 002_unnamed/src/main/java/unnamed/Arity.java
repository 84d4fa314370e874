/*
 * Action that reports, through getArity, how many arguments it takes.
 */
package unnamed;

public interface Arity extends Action {
    int getArity();
}
