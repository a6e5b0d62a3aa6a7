/*
 * Caches a user's VIP status as JSON in a per-user file under the private directory. updateVipInfo
 * writes that file and deletes it if writing fails. deleteVipInfo removes it. isVipMember reads it
 * and clears the stored status once the end date has passed. Otherwise it normally moves the
 * checked date to one day ahead and rewrites the file.
 */
package com.sm1.EverySing.lib.manager;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.lib.structure.SNUserVip;

import java.io.File;
import java.io.IOException;

public class Manager_VipLocalStorage
{
    static void log(String text) {
        JMLog.e("Manager_VipLocalStorage] " + text);
    }

    public static File getDir_VipLocalStorage()
    {
        return Manager_File.getDir_IfNotExistMKDir(Manager_File.getDir_Private().getAbsolutePath() + "/VipLocalStorage");
    }

    public static File getFile_VipLocalStorageInfo()
    {
        // The file name ends with the current user UUID, read at call time, so each account reads
        // and writes its own file.
        return new File(getDir_VipLocalStorage().getPath() + "/VipLocalStorageInfo" + Manager_User.getUserUUID());
    }

    public static void updateVipInfo(SNUserVip vip)
    {
        try
        {
            String json = vip.toJSON();
            Manager_File.writeUTF8ToFile(getFile_VipLocalStorageInfo(), json);
        }
        catch (Throwable e)
        {
            JMLog.uex(e);
            // Any failure deletes the file, so a failed write leaves no earlier content to be read
            // back as VIP.
            getFile_VipLocalStorageInfo().delete();
        }
    }

    public static void deleteVipInfo()
    {
        if (getDir_VipLocalStorage().exists()) {
            getFile_VipLocalStorageInfo().delete();
        }
    }

    public static boolean isVipMember()
    {
        if(!getFile_VipLocalStorageInfo().exists())
            return false;

        // If the JSON is null or fails to parse, the error is only logged, and the checks below
        // run on whatever values vip already holds.
        SNUserVip vip = new SNUserVip();

        String json = Manager_File.readFromFileUTF8(getFile_VipLocalStorageInfo());

        long currentTime = JMDate.getCurrentTime();

        if(json != null) {
            try
            {
                vip.fromJSON(json);
            }
            catch (IOException e)
            {
                JMLog.uex(e);
                e.printStackTrace();
            }
        }

        long checkedTime = vip.mDateTime_Checked.getTime();
        long endTime = vip.mDateTime_End.getTime();
        long purchaseTime = vip.mDateTime_Purchase.getTime();

        log("======================== Vip Data Check VIP?=" + vip.mIsVip + "====================");
        log("             Purchase Date   ::  " + vip.mDateTime_Purchase.getSerializedString());
        log("             Checked Date    ::  " + vip.mDateTime_Checked.getSerializedString());
        log("             End Date        ::  " + vip.mDateTime_End.getSerializedString());
        log("---------------------------------------------------------------------");
        if(vip.mIsVip)
        {
            // Expiry rewrites the file with mIsVip false and all three dates set to 0, so later
            // calls return false right away.
            if(endTime < currentTime)   // 종료일이 가장 먼저 -> true 인 경우 뽑기
            {
                vip.mIsVip = false;

                vip.mDateTime_Checked.setTime(0);
                vip.mDateTime_End.setTime(0);
                vip.mDateTime_Purchase.setTime(0);
                updateVipInfo(vip);
                return false;
            }
            else
            {
                // The early return happens only when checkedTime is more than 24 hours ahead. For
                // example, with checked = T+24h written at T and the clock moved back to T-2h,
                // T+22h < T+24h returns true without a rewrite.
                if((currentTime + 86400000L >= checkedTime) == false)
                {
                    return true;    // 검사일 갱신이 안된경우 검사일 초기화 하지 않고 true return

                }
                vip.mIsVip = true;
                // The checked date moves to now plus 86400000 ms (24 hours), while the end and
                // purchase times are written back unchanged.
                vip.mDateTime_Checked.setTime(currentTime + 86400000L);
                vip.mDateTime_End.setTime(endTime);
                vip.mDateTime_Purchase.setTime(purchaseTime);
                updateVipInfo(vip);
                return true;
            }
        }
        else
        {
            return false;

        }

    }

}
