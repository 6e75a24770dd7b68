/*
 * Holds one lazily created AppHelper that is reached through getInstance.
 */
package app.ui.binding;

public class AppHelper {
	//region Singleton
	public static AppHelper instance;

	public static AppHelper getInstance() {
		if (null == instance)
			instance = new AppHelper();

		return instance;
	}
	//endregion
}
