/*
 * Records one request to exchange contest prize money. It holds the user, the bank account, a
 * status id and text, a rejection id, the prize and exchange amounts, an adult flag, contact
 * details, the contest name, a memo, withholding tax, the actual payout, and request and change
 * dates. Unlike the donation exchange record, it has a single amount and tax with no boost fields.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;

public class SNExchangePrizeHistory extends JMStructure
{
    public long mExchangeUUID                   = 0;
    public long mUserUUID                       = 0;
    public long mAccountBankUUID                = 0;
    public long mRejectUUID                     = 0;
    public long mStatusTypeUUID                 = 0;
    public int mAmount_Prize                    = 0;
    public int mAmount_Exchange                 = 0;
    
    public boolean mIsAdult                     = false;
    public String mEmail                        = "";
    public String mNickName                     = "";
    public String mStatusType                   = "";
    public String mBankName                     = "";
    public String mAccountName                  = "";
    public String mAccountNumber                = "";
    public String mContestName                  = "";
    public String mMemo                         = "";//환전 실패 시 사유를 입력하는 필드
    
    /**
     * mRealAmount is stored as given, and this class does not compute it from the prize amount and
     * mWithholdingTax.
     */
    public int mWithholdingTax                  = 0;
    public int mRealAmount                      = 0;
    
    public JMDate mDateTime_Request             = new JMDate();
    public JMDate mDateTime_Changed             = new JMDate();
}
