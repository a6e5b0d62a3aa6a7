package com.cyrelix.lib.core;

/**
 * Common base of the per-platform exception managers (Android app, server, GWT client).
 */
public abstract class JMExceptionManager {
}
