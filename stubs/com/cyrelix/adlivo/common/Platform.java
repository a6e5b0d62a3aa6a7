// Stand-in for the AdLivo ad SDK, which is not served: client platforms.
package com.cyrelix.adlivo.common;

public enum Platform { AndroidApp }
