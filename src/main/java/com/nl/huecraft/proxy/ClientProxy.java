/*
 * Client side proxy; it adds nothing to the empty ServerProxy.
 */
package com.nl.huecraft.proxy;

public class ClientProxy extends ServerProxy {
}
