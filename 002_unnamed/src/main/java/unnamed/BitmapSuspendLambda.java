/*
 * A suspend lambda whose behaviour is chosen by kindId. Kind 0 builds a square ARGB_8888 bitmap of
 * side size. Any other kind returns whether size is positive. Each invoke makes a fresh copy
 * through create, then runs invokeSuspend with Unit.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapSuspendLambda extends SuspendLambdaBase implements Function2 {
  public final byte kindId;
  public int size;
  
  public BitmapSuspendLambda(int n, Continuation3 continuation, byte kindId) {
    // For kind 1 the constructor does not set size; create assigns it right after construction.
    super(kindId==1?n:2,continuation);
    this.kindId = kindId;
    switch((int)kindId) {
      case 1:break;
      default:this.size=n;break;
      }
    }
  
  @Override public final Continuation3 create(Continuation3 continuation, Object obj) {
    switch((int)this.kindId) {
    case 0:
      BitmapSuspendLambda lambda=new BitmapSuspendLambda(this.size,continuation,(byte)0);
      return (Continuation3)lambda;
    default:
      // For the non-zero kind, obj must be a Number, for example 5 gives size 5 and a result of
      // true.
      lambda=new BitmapSuspendLambda(2,continuation,(byte)1);
      lambda.size=((Number)obj).intValue();
      return (Continuation3)lambda;
      }
    }

  @Override public final Object invoke(final Object p1, final Object p2) {
        switch((int)this.kindId) {
          case 0:ResultProvider provider=(ResultProvider)p1;
            return ((BitmapSuspendLambda)this.create((Continuation3)p2,provider)).invokeSuspend(KotlinUnit.INSTANCE);
          default:int n=((Number)p1).intValue();
            return ((BitmapSuspendLambda)this.create((Continuation3)p2,n)).invokeSuspend(KotlinUnit.INSTANCE);
          }
     }
  
  /**
   * throwOnFailure runs first in both branches, so a failed resume value throws before any bitmap
   * is made.
   */
  @Override public final Object invokeSuspend(final Object value) {
        Object ans;
        int n;
        switch((int)this.kindId) {
          case 0:ResultChecks.throwOnFailure(value);
            Bitmap.Config c=Bitmap.Config.ARGB_8888;
            n=this.size;
            ans=Bitmap.createBitmap(n,n,c);
            return ans;
          default:n=this.size;
            ResultChecks.throwOnFailure(value);
            return n>0;
          }
    }
}
