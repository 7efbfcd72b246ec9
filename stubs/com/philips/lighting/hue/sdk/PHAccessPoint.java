package com.philips.lighting.hue.sdk;

/**
 * Replacement for the Hue SDK's access point: a bridge's address ("host:port"), the user and the
 * bridge's MAC address.
 */
public class PHAccessPoint {

	private final String ipAddress;
	private String username;
	private final String macAddress;

	public PHAccessPoint(String ipAddress, String username, String macAddress) {
		this.ipAddress = ipAddress;
		this.username = username;
		this.macAddress = macAddress;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getMacAddress() {
		return macAddress;
	}

	@Override
	public String toString() {
		return ipAddress;
	}
}
