/*
 * Holds one Settings2 instance, created when this class is first initialised.
 */
package unnamed;

public final class Singletons {

	public final static Settings2 settings = new Settings2() ;
}
