/*
 * Holds one static reference of each empty nested marker type, PermissionStep and AppSetupStep;
 * both start as null.
 */
package unnamed;

public final class SetupStateHolder {
   public static PermissionStep permissionStep;
   public static AppSetupStep appSetupStep;

   public static final class PermissionStep {
   }

   public static final class AppSetupStep {
   }
}
