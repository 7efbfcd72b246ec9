/*
 * Writes debug lines to standard output, prefixed "[HueCraft] ".
 */
package com.nl.huecraft.logger;

public class HCLogger {

	public static void debugLog(String message) {
		System.out.println("[HueCraft] " + message);
	}
}
