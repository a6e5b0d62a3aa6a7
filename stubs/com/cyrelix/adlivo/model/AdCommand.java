// Stand-in for the AdLivo ad SDK, which is not served: one targeting command of an ad.
package com.cyrelix.adlivo.model;

public class AdCommand {
	public CommandType mType;
	public String mValue = "";
}
