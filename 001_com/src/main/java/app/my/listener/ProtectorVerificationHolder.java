/*
 * Mutable holder that groups three verification request messages, a protector history UUID and a
 * loading content, so one object can carry them together.
 */
package app.my.listener;

import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.message.JMM_User_Protector_Verification_Contest_Insert;
import com.cyrerio.everysing.server.message.JMM_User_Protector_Verification_Pay_Insert;
import com.cyrerio.everysing.server.message.JMM_User_Verification_Modify;

public class ProtectorVerificationHolder {
    public JMM_User_Verification_Modify verificationModify;
    public JMM_User_Protector_Verification_Contest_Insert contestInsert;
    public JMM_User_Protector_Verification_Pay_Insert payInsert;
    /**
     * Starts at -1 until a history UUID is assigned.
     */
    public long mProtectorHistoryUUID = -1;
    public MLContent_Loading loading = null;

    public ProtectorVerificationHolder(MLContent_Loading loading) {
        this.loading = loading;
    }
}
