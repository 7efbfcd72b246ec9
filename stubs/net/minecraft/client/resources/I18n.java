package net.minecraft.client.resources;

/**
 * Stand-in for Minecraft's translations: English for the keys of its own, the key itself otherwise.
 */
public class I18n {

	public static String func_135052_a(String key, Object... parameters) {
		if ("gui.done".equals(key)) {
			return "Done";
		} else if ("gui.cancel".equals(key)) {
			return "Cancel";
		}
		return String.format(key, parameters);
	}
}
