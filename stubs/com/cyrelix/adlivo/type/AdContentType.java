// Stand-in for the AdLivo ad SDK, which is not served: kinds of ad content.
package com.cyrelix.adlivo.type;

public enum AdContentType { LinkURL, LinkURLAndShorCut }
