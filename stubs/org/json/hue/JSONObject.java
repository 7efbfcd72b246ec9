package org.json.hue;

/**
 * Replacement for the Hue SDK's JSON object: org.json's.
 */
public class JSONObject extends org.json.JSONObject {
}
