/*
 * Wraps view-transform and view-flag calls so that each one is tried through its compat helper
 * until it fails. The first NoSuchMethodError clears the matching static flag, and that call is
 * skipped for the rest of the process. Setting flags on API 28 uses reflection on View's
 * mViewFlags instead.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

public class ViewHelper extends ArrangementMeasure {
    /**
     * These flags are shared across all instances and only ever go from true to false.
     */
    public static boolean canSetLayoutMatrix = true;
    public static boolean canSetViewBounds = true;
    public static boolean canSetViewFlags = true;
    public static boolean canSetViewMatrix = true;

    public ViewHelper() {
    }

    
    public void setLayoutTransform(FrameLayout frameLayout, Matrix matrix) {
        if (canSetLayoutMatrix) {
            try {
                MatrixCompat.setLayoutTransform(frameLayout, matrix);
            } catch (NoSuchMethodError e) {
                canSetLayoutMatrix = false;
            }
        }
    }

    @Override
    public void setViewFlags(View view, int n) {
        // On API 28 only, the field lookup is attempted once, whether or not it is found. A
        // missing field leaves viewFlagsField null, and the call then does nothing.
        if (Build.VERSION.SDK_INT == 28) {
            if (!ArrangementMeasure.fieldResolved) {
                try {
                    Field field = View.class.getDeclaredField("mViewFlags");
                    viewFlagsField = field;
                    field.setAccessible(true);
                } catch (NoSuchFieldException noSuchFieldException) {
                }
                ArrangementMeasure.fieldResolved = true;
            }
            Field field = viewFlagsField;
            if (field != null) {
                try {
                    int n2 = field.getInt((Object) view);
                    // Clears the bits with values 4 and 8 and ORs in n. For example, flags 0x0C
                    // with n = 4 become 0x04.
                    viewFlagsField.setInt((Object) view, (n2 & 0xFFFFFFF3) | n);
                } catch (IllegalAccessException illegalAccessException) {
                }
            }
        } else if (canSetViewFlags) {
            try {
                FlagCompat.setViewFlags(view, n);
            } catch (NoSuchMethodError noSuchMethodError) {
                canSetViewFlags = false;
            }
        }
    }

    @Override
    public void setViewBounds(View view, int n, int n2, int n3, int n4) {
        if (canSetViewBounds) {
            try {
                BoundsCompat.setViewBounds(view, n, n2, n3, n4);
            } catch (NoSuchMethodError noSuchMethodError) {
                canSetViewBounds = false;
            }
        }
    }

    @Override
    public void setViewMatrix(View view, Matrix matrix) {
        if (canSetViewMatrix) {
            try {
                MatrixCompat.setViewMatrix(view, matrix);
            } catch (NoSuchMethodError noSuchMethodError) {
                canSetViewMatrix = false;
            }
        }
    }
}
