/*
 * Declares a single method that hands callers an androidx ViewModelStore.
 */
package unnamed;

import androidx.lifecycle.ViewModelStore;

public interface ipt {
    ViewModelStore getViewModelStore();
}
