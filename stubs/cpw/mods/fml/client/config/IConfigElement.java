package cpw.mods.fml.client.config;

/**
 * Stand-in for FML's config element: one property of a config screen.
 */
public interface IConfigElement {

	String getName();

	Object get();

	/** Writes the value to the property. */
	void set(Object value);
}
