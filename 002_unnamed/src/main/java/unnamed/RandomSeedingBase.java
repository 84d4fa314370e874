package unnamed;

import java.util.Random;

public abstract class RandomSeedingBase extends RegistryBase {
    public RandomSeedingBase() {
        Random random = AppBase.random;
        ServiceLocator.initialize();
    }
}
