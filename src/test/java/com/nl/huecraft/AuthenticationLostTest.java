package com.nl.huecraft;

import static com.nl.huecraft.TestHost.*;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.nl.huecraft.hue.manager.HCHueBridgeManager;

/** The bridge no longer knows the user when the mod connects. */
public class AuthenticationLostTest {

	@Test
	void anUnknownUserClearsTheStoredAddress(@TempDir Path folder) throws Exception {
		start(folder, true, false);
		// the SDK's thread clears the address and then writes the config file
		waitFor(() -> configLines().contains("general:Hue Bridge IP="));
		assertTrue(HCSettings.getBridgeAccessPoint().getIpAddress().isEmpty());
		assertFalse(HCHueBridgeManager.getInstance().isConnected());
	}
}
