/*
 * Lifecycle listener that closes its stored resource on release, ignoring the host passed in.
 */
package unnamed;

public final class ResourceReleaser implements LifecycleListener {
   public final HostActivity2 resource;

   public ResourceReleaser(HostActivity2 resource) {
      this.resource = resource;
   }

   @Override
    public final void release(HostActivity2 host) {
      HostActivity2.close(this.resource);
   }
}
