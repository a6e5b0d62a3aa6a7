// Stand-in for the AdLivo ad SDK, which is not served: a weighted ad server.
package com.cyrelix.adlivo.model;

public class ServerSlave {
	public String mIP = "";
	public int mWeight100 = 0;
}
