/*
 * Holds one load of donating users: the reply message, the donations vector (empty at start), the
 * MLContent_Loading given to the constructor, and a count.
 */
package app.donator.drawer;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Donation_User_List;
import com.cyrerio.everysing.server.structure.SNUserDonation;

public class DonationUserList {

	public JMM_UserPosting_Donation_User_List mJmmUserLists = null;
	public JMVector<SNUserDonation> donations = new JMVector<SNUserDonation>();
	public MLContent_Loading loading = null;
	public int count;
	
	
	public DonationUserList(MLContent_Loading loading){
		super();
		this.loading = loading;
	}
	
	
}
