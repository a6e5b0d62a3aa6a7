package com.sm1.EverySing.GNB05_My;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_Song_Get_Promotion;

// Stores the promotion reply on the song and continues with the upload screen.
public class MyRecordDetailParent$6 implements OnJMMResultListener
{
	/**
	 * Callback for the promotion request sent by uploadWithPromotion.
	 */
	public final MyRecordDetailParent parent;

	public MyRecordDetailParent$6(MyRecordDetailParent parent)
	{
		this.parent = parent;
	}

	@Override
	public void onResult(JMM jmm)
	{
		JMM_Song_Get_Promotion msg = (JMM_Song_Get_Promotion) jmm;
		// The reply replaces the song's promotion as is, even when it is null, and posting starts
		// regardless.
		this.parent.getSong().mPromotion = msg.Reply_Promotion;
		this.parent.startUploadPosting();
	}
}
