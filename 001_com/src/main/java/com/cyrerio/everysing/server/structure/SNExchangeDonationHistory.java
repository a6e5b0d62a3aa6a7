/*
 * Records one request to exchange donated tambourines for money. It holds the user, the bank
 * account, a status as both id and text, a rejection id, the amounts and taxes, the payout, and
 * request and change dates. Boosted and regular tambourine counts, and their withholding taxes,
 * sit in separate fields. This class performs no arithmetic between them.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;

public class SNExchangeDonationHistory extends JMStructure
{
    public long mExchangeUUID                   = 0;
    public long mUserUUID                       = 0;
    public long mAccountBankUUID                = 0;
    public long mRejectUUID                     = 0;
    public long mStatusTypeUUID                 = 0;
    /**
     * The boost amount and mWithholdingTaxBoost form one pair, kept apart from the regular
     * tambourine amount and mWithholdingTax.
     */
    public int mAmount_Tambourine_Boost         = 0;
    public int mAmount_Tambourine               = 0; //실제 계산되는 탬버린 개수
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
    
    public int mWithholdingTaxBoost             = 0;
    public int mWithholdingTax                  = 0;
    public int mRealAmount                      = 0;  //세금 제외한 실지급 금액
    
    public JMDate mDateTime_Request             = new JMDate();
    public JMDate mDateTime_Changed             = new JMDate();
}
