/*
 * ViewModel base whose constructor reads CoreApp.random and calls CoreApp.Companion.getInstance()
 * before subclass setup.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.lorsaza.gphone.acc.main.CoreApp;

import java.util.Random;

public abstract class RandomSeedingBase extends ViewModel {
    public RandomSeedingBase() {
        Random random = CoreApp.random;
        CoreApp.Companion.getInstance();
    }
}
