/*
 * Action taking seven mixed arguments, including a Composer, and returning a resolved object.
 */
package unnamed;

public interface Resolver2 extends Action {
    Object resolve(String str, Boolean bool, ContextMenuColors contextMenuColors, Object obj, Object obj2, Composer composer, Integer num);
}
