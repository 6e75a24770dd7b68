package app.ads.bridge;

public final class SharedInstances {

	/**
	 * Created once when the class loads and shared by all callers.
	 */
	public static final Defaults defaults = new Defaults();
	
}
