/*
 * Binds donation records to ranked rows for the donators tab of DonatorLikeDrawer. Each row shows
 * the user's photo, nickname and a two-digit rank taken from its position; the donation amount
 * appears only when the adapter was built with isMy true. Tapping a photo notifies the thumbnail
 * listener, if one is set, and then opens that user's channel.
 */
package com.sm1.EverySing.lib.donation;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.view.CommonUserCircleImageView;
import com.sm1.EverySing.GNB00_UserChannel.UserChannelParent;
import com.sm1.EverySing.R;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNUserDonation;

public class DonatorsListAdaptor extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	public class ViewHolder extends RecyclerView.ViewHolder
	{
		private CommonUserCircleImageView mPhoto;
		private TextView nRanking;
		private TextView mNickName;
		private TextView mDonationCount;

		public ViewHolder(View view)
		{
			super(view);
			mPhoto = (CommonUserCircleImageView) view.findViewById(R.id.posting_liker_photo);
			nRanking = (TextView) view.findViewById(R.id.tv_donator_ranking_num);
			mNickName = (TextView) view.findViewById(R.id.tv_donator_ranking_Nickname);
			mDonationCount = (TextView) view.findViewById(R.id.tv_donator_ranking_counting);
		}
	}

	private MLActivity mContext = null;
	/**
	 * Holds the vector passed in by reference, from the constructor or addItem, and reads it again
	 * at every bind.
	 */
	private JMVector<SNUserDonation> mItemList = new JMVector<SNUserDonation>();
	private DonatorLikeDrawer.OnThumbnailClickListener mListener = null;

	private boolean mIsMy = false;

	public DonatorsListAdaptor(MLActivity context, JMVector<SNUserDonation> item, boolean isMy)
	{
		mContext = context;
		mItemList = item;
		mIsMy = isMy;
	}


	@Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.posting_donators_item, parent, false);
		return new ViewHolder(view);
	}

	/**
	 * position is captured as final by the click listener, so a tap reports the position the row
	 * had when it was bound.
	 */
	@Override public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
	{
		ViewHolder viewHolder = (ViewHolder) holder;

		viewHolder.mPhoto.setUserProfileImage(mItemList.get(position).mUser);
		viewHolder.mPhoto.setOnClickListener(new View.OnClickListener()
		{
			@Override public void onClick(View v)
			{
				if (mListener != null)
				{
					mListener.onClick(mItemList.get(position).mUser.mUserUUID, position);
				}
				UserChannelParent.openUserChannel(mItemList.get(position).mUser.mUserUUID, true);
			}
		});

		viewHolder.mNickName.setText(mItemList.get(position).mUser.mNickName);
		// Rank is the position plus one, zero-padded to two digits: position 0 shows 01, position
		// 11 shows 12, and position 99 shows 100.
		viewHolder.nRanking.setText(String.format("%02d", position + 1));

		if (mIsMy)
		{
			viewHolder.mDonationCount.setVisibility(View.VISIBLE);
			// The amount is inserted into a localized format pattern taken from LSA2.
			viewHolder.mDonationCount.setText(String.format(LSA2.Contest.Donate14_1.get(), mItemList.get(position).mDonationAmount));
		}
		else
		{
			viewHolder.mDonationCount.setVisibility(View.GONE);
		}
	}

	public void addItem(JMVector<SNUserDonation> item)
	{
		mItemList = item;
		// notifyDataSetChanged rebinds every row, because the new vector may differ anywhere.
		notifyDataSetChanged();
	}

	@Override public int getItemCount()
	{
		return mItemList.size();
	}

	public void setOnThumbnailClickListener(DonatorLikeDrawer.OnThumbnailClickListener listner)
	{
		mListener = listner;
	}
}
