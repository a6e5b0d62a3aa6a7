package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNAllExchangeDonationHistory;
import com.cyrerio.everysing.server.structure.SNExchangeDonationHistory;

/*
 * History 페이지
 * 기기 크기가 크든 작든 무조건 5명씩 content 
 * 표현되는 목록 사이즈만큼 limit, offset 처리. page 처리하지 않는다. 
 * */

public class JMM_Donation_History_Get_List extends JMM____Common 
{

	public long Call_UserUUID = 0;
	public long Call_Limit = 5;													// 5명씩 
	/**
	 * Rows to skip; offset 10 with limit 5 returns rows 11 to 15.
	 */
	public long Call_Offset = 0;
	/**
	 * Like the user UUID, starts at 0 when the caller sets none.
	 */
	public long Call_ExchangeUUID = 0;
	
	// user 섹션
	public JMVector<SNAllExchangeDonationHistory> Reply_All_Exchange_Donation_History_List = new JMVector<SNAllExchangeDonationHistory>();
	// manager 섹션 
	public JMVector<SNExchangeDonationHistory> Reply_Exchange_Donation_History_List = new JMVector<SNExchangeDonationHistory>();
}
