/*
 * Push registration message: device ID and model strings plus agreement and QA-device flags;
 * agreement starts true.
 */
package com.cyrerio.everysing.server.message;

public class JMM_ZDeviceRegistrationIDForPush_Update extends JMM____Common
{
    public boolean Call_IsAgreedForPushNotification = true;
    public boolean Call_IsQATestDevice = false;
    public String Call_DeviceRegistrationIDForPush = "";
    public String Call_DeviceModel = "";
}
