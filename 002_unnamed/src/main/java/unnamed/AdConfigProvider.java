/*
 * Service provider contract exposing a TaggedWrapper factory and a vm0 getter.
 */
package unnamed;

public interface AdConfigProvider extends ServiceProvider {

    TaggedWrapper createAdSession();

    dramerex.vm0 getConfig();
}
