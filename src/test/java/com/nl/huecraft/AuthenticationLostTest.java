package com.nl.huecraft;

import static com.nl.huecraft.TestHost.*;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.nl.huecraft.hue.manager.HCHueBridgeManager;

/** The bridge no longer knows the user when the mod connects. */
public class AuthenticationLostTest {

	@Test
	void anUnknownUserClearsTheStoredAddress(@TempDir Path folder) throws Exception {
		start(folder, true, false);
		// the SDK's thread clears the address and then writes the config file
		waitFor(() -> stored(folder).contains("general:Hue Bridge IP="));
		assertTrue(HCSettings.getBridgeAccessPoint().getIpAddress().isEmpty());
		assertFalse(HCHueBridgeManager.getInstance().isConnected());
	}

	private static List<String> stored(Path folder) {
		try {
			return Files.readAllLines(folder.resolve("hueCraft.cfg"));
		} catch (IOException e) {
			return Collections.emptyList();
		}
	}
}
