package com.philips.lighting.model;

/**
 * Replacement for the Hue SDK's error of a bridge answer it could not read.
 */
public class PHHueParsingError {
}
