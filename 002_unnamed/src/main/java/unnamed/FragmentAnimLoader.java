/*
 * Resolves, once per loader, the view Animation or Animator a fragment operation should play. It
 * picks the fragment's custom animation id from the pop flag and whether the operation enters,
 * resets the fragment's stored ids, falls back to a theme or fixed id chosen by the transit code,
 * then loads that id. The outcome, null included, is cached with resolved set, so later calls skip
 * all of this.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import androidx.fragment.app.Fragment;

public final class FragmentAnimLoader extends PayloadHolder {
   public boolean resolved;
   public TaggedHolder2 cachedAnimation;
   public final boolean isPop;

   public FragmentAnimLoader(FragmentOperation operation, boolean isPop) {
      super(operation, (byte)4);
      this.isPop = isPop;
   }

   /**
    * The context matters only on the first call; later calls return the cached value even for a
    * different context.
    */
   public final TaggedHolder2 getOrCreate(Context context) {
      if (this.resolved) {
         return this.cachedAnimation;
      }
      FragmentOperation operation = (FragmentOperation) this.payload;
      Fragment fragment = operation.host;
      boolean enter;
      // Only operation type 2 counts as an enter; any other type picks an exit animation.
      if (operation.type == 2) {
         enter = true;
      } else {
         enter = false;
      }

      AnimationAttrs attrs = fragment.mAnimationInfo;
      int transit;
      if (attrs == null) {
         transit = 0;
      } else {
         transit = attrs.transit;
      }

      int anim;
      // Example: isPop true with type 2 reads popEnterAnim, isPop false with type 5 reads
      // exitAnim; with no animation info every case gives 0.
      if (this.isPop) {
         if (enter) {
            if (attrs != null) {
               anim = attrs.popEnterAnim;
            } else {
               anim = 0;
            }
         } else if (attrs != null) {
            anim = attrs.popExitAnim;
         } else {
            anim = 0;
         }
      } else if (enter) {
         if (attrs != null) {
            anim = attrs.enterAnim;
         } else {
            anim = 0;
         }
      } else if (attrs != null) {
         anim = attrs.exitAnim;
      } else {
         anim = 0;
      }

      // Called only after anim has been read, so the chosen id is already held locally when the
      // fragment's animation ids are reset.
      fragment.setAnimations(0, 0, 0, 0);
      View container = fragment.mContainer;
      TaggedHolder2 result = null;
      if (container != null && container.getTag(R.id.visible_removing_fragment_view_tag) != null) {
         fragment.mContainer.setTag(R.id.visible_removing_fragment_view_tag, null);
      }

      ViewGroup group = fragment.mContainer;
      load: {
         // When the container has a LayoutTransition, nothing is loaded and null is cached.
         if (group == null || group.getLayoutTransition() == null) {
            // Falls back to the animation matching the transition when none is set.
            if (anim == 0 && transit != 0) {
               switch (transit) {
               case 4097:
                  if (enter) {
                     anim = 2130837513;
                  } else {
                     anim = 2130837514;
                  }
                  break;
               case 8194:
                  if (enter) {
                     anim = 2130837509;
                  } else {
                     anim = 2130837510;
                  }
                  break;
               case 8197:
                  if (enter) {
                     anim = AttrResolver.resolveAttr(context, android.R.attr.activityCloseEnterAnimation);
                  } else {
                     anim = AttrResolver.resolveAttr(context, android.R.attr.activityCloseExitAnimation);
                  }
                  break;
               case 4099:
                  if (enter) {
                     anim = 2130837511;
                  } else {
                     anim = 2130837512;
                  }
                  break;
               case 4100:
                  if (enter) {
                     anim = AttrResolver.resolveAttr(context, android.R.attr.activityOpenEnterAnimation);
                  } else {
                     anim = AttrResolver.resolveAttr(context, android.R.attr.activityOpenExitAnimation);
                  }
                  break;
               default:
                  anim = -1;
               }
            }

            if (anim != 0) {
               // Resources of type anim are tried first as a view Animation; other types go
               // straight to the animator path.
               boolean isAnim = "anim".equals(context.getResources().getResourceTypeName(anim));
               if (isAnim) {
                  try {
                     Animation animation = AnimationUtils.loadAnimation(context, anim);
                     if (animation != null) {
                        result = new TaggedHolder2(animation);
                     }
                     // Leaves the block once loadAnimation returns, so a null Animation is cached
                     // as null without trying the animator.
                     break load;
                  } catch (Resources.NotFoundException e) {
                     // A missing resource is rethrown rather than retried as an animator.
                     throw e;
                  } catch (RuntimeException e) {
                     // Tries the resource as an animator below.
                  }
               }

               try {
                  Animator animator = AnimatorInflater.loadAnimator(context, anim);
                  if (animator != null) {
                     result = new TaggedHolder2(animator);
                  }
               } catch (RuntimeException e) {
                  // For an anim resource both loaders have failed, so the error propagates; for
                  // other types the view Animation loader is the last attempt.
                  if (isAnim) {
                     throw e;
                  }
                  Animation animation = AnimationUtils.loadAnimation(context, anim);
                  if (animation != null) {
                     result = new TaggedHolder2(animation);
                  }
               }
            }
         }
      }

      this.cachedAnimation = result;
      this.resolved = true;
      return result;
   }
}
