package com.nl.huecraft;

import com.nl.huecraft.hue.manager.HCHueBridgeManager;
import com.nl.huecraft.logger.HCLogger;
import com.philips.lighting.hue.sdk.PHAccessPoint;

import java.util.List;

/**
 * Links HueCraft to a bridge that a search found: the player presses the bridge's link button, and
 * the user is created, the address stored and the bridge connected. Its message is shown on the
 * HUD.
 */
public class HCPushlink implements Runnable {

	private static final int TRIES = 30;
	private static final long TRY_INTERVAL = 1000;

	private static volatile String message;

	private final List<PHAccessPoint> accessPoints;

	public HCPushlink(List<PHAccessPoint> accessPoints) {
		this.accessPoints = accessPoints;
	}

	public static String getMessage() {
		return message;
	}

	@Override
	public void run() {
		if (accessPoints.isEmpty()) {
			setMessage("HueCraft: no Hue bridge found");
			return;
		}
		setMessage("HueCraft: press the link button on your Hue bridge");
		HCHueBridgeManager bridgeManager = HCHueBridgeManager.getInstance();
		for (int i = 0; i < TRIES; i++) {
			for (PHAccessPoint accessPoint : accessPoints) {
				if (bridgeManager.createUser(accessPoint)) {
					setMessage("HueCraft: Hue bridge " + accessPoint.getIpAddress() + " linked");
					HCSettings.setBridgeIP(accessPoint.getIpAddress());
					bridgeManager.connect(accessPoint);
					return;
				}
			}
			try {
				Thread.sleep(TRY_INTERVAL);
			} catch (InterruptedException e) {
				return;
			}
		}
		setMessage("HueCraft: the link button was not pressed in time");
	}

	private static void setMessage(String newMessage) {
		HCLogger.debugLog(newMessage);
		message = newMessage;
	}
}
