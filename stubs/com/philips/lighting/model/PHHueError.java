package com.philips.lighting.model;

/**
 * Replacement for the Hue SDK's error of a bridge request.
 */
public class PHHueError {
}
