/*
 * WrapperBase subclass that only holds the InputChange passed to its constructor.
 */
package unnamed;

public final class ViewHolderWrapper extends WrapperBase {
   public final InputChange delegate;

   public ViewHolderWrapper(InputChange inputChange) {
      this.delegate = inputChange;
   }
}
