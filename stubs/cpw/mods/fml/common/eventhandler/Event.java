package cpw.mods.fml.common.eventhandler;

/**
 * Stand-in for FML's event: the cancelable events override isCancelable.
 */
public class Event {

	public boolean isCancelable() {
		return false;
	}
}
