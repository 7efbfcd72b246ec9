package com.philips.lighting.model;

/**
 * Replacement for the Hue SDK's bridge configuration: the address connected to and the MAC address.
 */
public class PHBridgeConfiguration {

	private final String ipAddress;
	private final String macAddress;

	PHBridgeConfiguration(String ipAddress, String macAddress) {
		this.ipAddress = ipAddress;
		this.macAddress = macAddress;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public String getMacAddress() {
		return macAddress;
	}
}
