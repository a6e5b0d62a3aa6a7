// Stand-in for the AdLivo ad SDK, which is not served: a setting sent by the ad server.
package com.cyrelix.adlivo.model;

public class InitialValue {
}
