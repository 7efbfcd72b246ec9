/*
 * Proxy base class with no members; ClientProxy extends it unchanged.
 */
package com.nl.huecraft.proxy;

public class ServerProxy {
}
