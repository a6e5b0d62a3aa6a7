/*
 * A compound view showing two round duet part avatars, A and B, each with a coloured ring, plus a
 * host nickname and a fixed label. The two update methods behave the same for their own part, and
 * a null profile changes nothing. Otherwise the avatar shows the image Manager_User returns when
 * the profile's mUserUUID matches the signed-in user, and the profile itself in every other case.
 * isLeft decides the ring: true hides it and false recolours it.
 */
package com.sm1.EverySing.GNB00_Singing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonCircleImageView;
import com.sm1.EverySing.Common.view.CommonUserCircleImageView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.SNUser;

public class SingingOptionDuetThumbnail extends FrameLayout
{
	public View container = null;
	public CommonCircleImageView aPartRingImage = null;
	public CommonCircleImageView bPartRingImage = null;
	public CommonUserCircleImageView aPartImage = null;
	public CommonUserCircleImageView bPartImage = null;
	public TextView hostTextView = null;
	public TextView withTextView = null;
	
	public SingingOptionDuetThumbnail(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The container is added with addView only after its children are found, so it is inflated
		// without attaching.
		this.container = inflater.inflate(R.layout.sing_option_main_layout_duet_thumbnail_layout, this, false);
		
		this.aPartImage = (CommonUserCircleImageView)this.container.findViewById(R.id.sing_option_main_layout_thumbnail_layout_a_part_imageview);
		this.bPartImage = (CommonUserCircleImageView)this.container.findViewById(R.id.sing_option_main_layout_thumbnail_layout_b_part_imageview);
		this.aPartRingImage = (CommonCircleImageView)this.container.findViewById(R.id.sing_option_main_layout_thumbnail_layout_a_part_ring_imageview);
		this.bPartRingImage = (CommonCircleImageView)this.container.findViewById(R.id.sing_option_main_layout_thumbnail_layout_b_part_ring_imageview);
		this.hostTextView = (TextView)this.container.findViewById(R.id.sing_option_main_layout_thumbnail_layout_host_textview);
		this.withTextView = (TextView)this.container.findViewById(R.id.sing_option_main_layout_thumbnail_layout_with_textview);
		this.withTextView.setText(LSA2.Song.Duet_Option1.get());
		
		addView(this.container);
	}
	
	public void updateAPartThumbnail(SNUser profile, boolean isLeft, int color)
	{
		//시작 토글 : 좌
		if(isLeft)
		{
			if(profile != null)
			{
				// For the signed-in user the image comes from Manager_User instead of the passed
				// profile.
				if(profile.mUserUUID == Manager_User.getUserUUID())
				{
					aPartImage.setUserProfileImage(Manager_User.getProfileImageWithDefault());
				}
				else
				{
					aPartImage.setUserProfileImage(profile);
				}
				
				// The ring is hidden here and the other branch only recolours it, so a later call
				// with isLeft false leaves it invisible.
				aPartRingImage.setVisibility(INVISIBLE);
			}
		}
		//시작 토글 : 우
		else
		{
			if(profile != null)
			{
				if(profile.mUserUUID == Manager_User.getUserUUID())
				{
					aPartImage.setUserProfileImage(Manager_User.getProfileImageWithDefault());
					// Recolours without touching visibility.
					aPartRingImage.setImageColor(color);
				}
				else
				{
					aPartImage.setUserProfileImage(profile);
					aPartRingImage.setImageColor(color);
				}
			}
		}
	}
	
	public void updateBPartThumbnail(SNUser profile, boolean isLeft, int color)
	{
		//시작 토글 : 좌
		if(isLeft)
		{
			if(profile != null)
			{
				// Same identity check as part A, choosing Manager_User's image for the signed-in
				// user.
				if(profile.mUserUUID == Manager_User.getUserUUID())
				{
					bPartImage.setUserProfileImage(Manager_User.getProfileImageWithDefault());
				}
				else
				{
					bPartImage.setUserProfileImage(profile);
				}
				
				// Same rule as part A: the ring is hidden here and nothing in this class shows it
				// again.
				bPartRingImage.setVisibility(INVISIBLE);
			}
		}
		//시작 토글 : 우
		else
		{
			if(profile != null)
			{
				if(profile.mUserUUID == Manager_User.getUserUUID())
				{
					bPartImage.setUserProfileImage(Manager_User.getProfileImageWithDefault());
					bPartRingImage.setImageColor(color);
				}
				else
				{
					bPartImage.setUserProfileImage(profile);
					bPartRingImage.setImageColor(color);
				}
			}
		}
	}
	
	public void setHostNickName(String nickName)
	{
		hostTextView.setText(nickName);
	}
}
