// Stand-in for the AdLivo ad SDK, which is not served: the device registration message; never answered here.
package com.cyrelix.adlivo.protocol;

import java.util.ArrayList;

public class DeviceCheckRequest extends Message {
	public String Call_AppPackage = "";
	public String Call_UDID = "";
	public String Call_Platform = "";
	public int Call_OSVersion = 0;
	public String Call_NetworkOperator = "";
	public String Call_NetworkOperatorName = "";
	public String Call_PhoneBrand = "";
	public String Call_PhoneModel = "";
	public boolean Reply_AppConfirmed = false;
	public long Reply_DeviceIDX = 0L;
	public boolean Reply_PermittedLocation = false;
	public String Reply_Nick = "";
	public ArrayList<Object> Reply_Server_Slaves = new ArrayList<Object>();
	public ArrayList<Object> Reply_InitalValues = new ArrayList<Object>();
}
