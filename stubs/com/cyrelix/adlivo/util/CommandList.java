// Stand-in for the AdLivo ad SDK, which is not served: a list of ad commands.
package com.cyrelix.adlivo.util;

import com.cyrelix.adlivo.model.AdCommand;

import java.util.ArrayList;

public class CommandList extends ArrayList<AdCommand> {
}
