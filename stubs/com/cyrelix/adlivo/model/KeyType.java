// Stand-in for the AdLivo ad SDK, which is not served: values that can be put into an ad link.
package com.cyrelix.adlivo.model;

public enum KeyType { AppKey, AdKey, GoogleAID }
