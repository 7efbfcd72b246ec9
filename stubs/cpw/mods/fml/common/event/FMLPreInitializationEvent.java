package cpw.mods.fml.common.event;

import java.io.File;

/**
 * Stand-in for FML's pre-initialization event.
 */
public class FMLPreInitializationEvent {

	private final File configurationFile;

	public FMLPreInitializationEvent(File configurationFile) {
		this.configurationFile = configurationFile;
	}

	/**
	 * Returns the file passed in, whereas FML derives it from the mod.
	 */
	public File getSuggestedConfigurationFile() {
		return configurationFile;
	}
}
