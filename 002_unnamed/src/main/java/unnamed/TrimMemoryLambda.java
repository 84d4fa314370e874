/*
 * A no-argument callback whose kind byte picks its job. Kind 0 fetches the item at position level
 * from a row's adapter. Any other kind treats level as an Android trim-memory level and logs it by
 * name.
 */
package unnamed;

public final class TrimMemoryLambda implements Function0 {
    public final byte kind;
    public final Object target;
    public final int level;

    public TrimMemoryLambda(Object obj,
            int i, byte b) {
        this.kind = b;
        this.target = obj;
        this.level = i;
    }

    @Override
    public final Object invoke() {
        int separator = -524294 + (0x2b3f0000 ^ 7);
        switch (this.kind) {
            case 0: {
                return ((AppRow)((ArgumentSource)this.target).row).adapter.getItem(this.level);
            }
            default: {
                BaseApplication application = (BaseApplication)this.target;
                int i2 = this.level;
                // Only levels 10 and 15 are logged. The chain maps the level to its name, so 10
                // yields TRIM_MEMORY_RUNNING_LOW and 15 yields TRIM_MEMORY_RUNNING_CRITICAL.
                if (i2 == 10 || i2 == 15) {
                    BaseApplication baseApplication = BaseApplication.DEFAULT;
                    String str2 = 5 != i2 ? 10 != i2 ? 15 != i2 ? 20 != i2
                            ? 40 != i2 ? 60 != i2
                                    ? 80 != i2 ? StringFormatter.format("TRIM_UNKNOWN(", i2, ")") : "TRIM_MEMORY_COMPLETE"
                                    : "TRIM_MEMORY_MODERATE" : "TRIM_MEMORY_BACKGROUND" : "TRIM_MEMORY_UI_HIDDEN"
                            : "TRIM_MEMORY_RUNNING_CRITICAL" : "TRIM_MEMORY_RUNNING_LOW" : "TRIM_MEMORY_RUNNING_MODERATE";
                    SharedHelpers.logEvent(application, str2);
                }
                return KotlinUnit.INSTANCE;
            }
        }
    }
}
