/*
 * Declares the view contract for recommended postings: show or hide the section and receive the
 * postings to display.
 */
package com.sm1.EverySing.GNB00_Posting;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public interface RecommendPosting
{
	public interface RecommendPostingView
	{
		void showView();

		void hideView();

		void setRecommendPosting(JMVector<SNUserPosting> pPostings);
	}

}
