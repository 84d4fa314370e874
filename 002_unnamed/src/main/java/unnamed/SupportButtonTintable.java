/*
 * Lets a button's tint colors and blend mode be set, and its tint list read.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface SupportButtonTintable {
    void setSupportButtonTintList(ColorStateList tint);
    
    ColorStateList getSupportButtonTintList();
    
    void setSupportButtonTintMode(PorterDuff.Mode tintMode);
}
