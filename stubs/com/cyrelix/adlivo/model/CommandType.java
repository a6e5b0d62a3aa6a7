// Stand-in for the AdLivo ad SDK, which is not served: kinds of ad commands.
package com.cyrelix.adlivo.model;

public enum CommandType { InstalledOnly, NotInstalledOnly, OSVersionTargeting, ConvertValue_In_LinkURL, CheckInstall }
