/*
 * Applies visibility, bounds and transform matrices to views through helper calls. Each call is
 * guarded by a static flag that every instance shares. Each flag starts true and is cleared the
 * first time its call throws NoSuchMethodError, so later calls skip that helper without error. On
 * API 28, visibility is written into View's mViewFlags by reflection instead, and the field is
 * looked up once and cached in Result's statics.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

public class ViewCompatImpl
        extends Result
{
    public static boolean transformFailed;
    public static boolean visibilitySupported;
    public static boolean viewTransformSupported;
    public static boolean boundsSupported;

    static {
        transformFailed = true;
        visibilitySupported = true;
        viewTransformSupported = true;
        boundsSupported = true;
    }

    public void setViewVisibility(View view, int visibility)
    {
        // Only API 28 takes the reflection path; other API levels use ViewTransitionUtil while
        // visibilitySupported is true.
        if (Build.VERSION.SDK_INT == 28) {
            if (!Result.viewFlagsFetched) {
                try {
                    Result.viewFlagsField = View.class.getDeclaredField("mViewFlags");
                    Result.viewFlagsField.setAccessible(true);
                } catch (NoSuchFieldException ex) {
                    // field not present; visibility is left unchanged
                }
                // Set even when the lookup fails, so the reflection lookup runs at most once.
                Result.viewFlagsFetched = true;
            }
            Field field = Result.viewFlagsField;
            if (field != null) {
                try {
                    int flags = field.getInt(view);
                    // Clears the bits under mask 0xc and then ORs in visibility; for example,
                    // flags 0x5 with View.GONE (8) gives 0x1 | 0x8 = 0x9.
                    Result.viewFlagsField.setInt(view, flags & ~0xc | visibility);
                } catch (IllegalAccessException ex) {
                    // field not accessible; visibility is left unchanged
                }
            }
        }
        else if (visibilitySupported)
        {
            // Both branches return, so the loop body runs only once.
            for (;;)
            {
                try
                {
                    ViewTransitionUtil.applyTransitionVisibility(view, visibility);
                    return;
                }
                catch (NoSuchMethodError localNoSuchMethodError)
                {
                    visibilitySupported = false;
                    return;
                }
            }
        }
    }

    public void setViewBounds(View view, int left, int top, int right, int bottom)
    {
        if (boundsSupported)
        {
                try
                {
                    ViewBoundsApi.setLeftTopRightBottom(view, left, top, right, bottom);
                    return;
                }
                catch (NoSuchMethodError localNoSuchMethodError)
                {
                    boundsSupported = false;
                    return;
                }
        }

    }

    public void setLayoutTransform(FrameLayout layout, Matrix matrix)
    {
        // The call is attempted while transformFailed is true, and a failure sets it to false.
        if (transformFailed)
        {
                try
                {
                    ViewMatrixApi.applyLayoutMatrix(layout, matrix);
                    return;
                }
                catch (NoSuchMethodError localNoSuchMethodError)
                {
                    transformFailed = false;
                    return;
                }
        }

    }

    public void setViewTransform(View view, Matrix matrix)
    {
        // There is no return here, but nothing runs after the try, so a failure is handled the
        // same way as in the other setters.
        if (viewTransformSupported) {
            try
            {
                ViewMatrixApi.applyViewMatrix(view, matrix);

            }
            catch (NoSuchMethodError localNoSuchMethodError)
            {
                viewTransformSupported = false;
            }
        }
    }
}
