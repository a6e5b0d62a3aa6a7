// Stand-in for the AdLivo ad SDK, which is not served: one ad; the stand-in server sends none.
package com.cyrelix.adlivo.model;

import com.cyrelix.adlivo.type.AdContentType;
import com.cyrelix.adlivo.util.CommandList;

public class AdItem {
	public String mAdKey = "";
	public String mTitle = "";
	public String mLinkURL = "";
	public String mDescription = "";
	public AdContentType mContentType = AdContentType.LinkURL;
	private final CommandList mCommands = new CommandList();
	private final CommandList mOrCommands = new CommandList();

	public CommandList getCommands() { return mCommands; }
	public CommandList getOrCommands() { return mOrCommands; }
	public boolean isCpiTStore() { return false; }
	public boolean isCpiGooglePlay() { return false; }
	public boolean isCpiApk() { return false; }
	public AdCommand findCommand(CommandType pType) {
		for (AdCommand lCommand : mCommands) if (lCommand.mType == pType) return lCommand;
		return null;
	}
}
