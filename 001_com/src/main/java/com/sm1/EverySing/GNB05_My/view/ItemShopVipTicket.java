/*
 * Shows the VIP ticket tab of the item shop: the user's coin and point balances, a buy-history
 * button, a two-point benefit list, a monthly-payment banner and one row per VIP item. Nothing
 * appears until initView is called. It stores the presenter and loading content, inflates the
 * layout once, and then setVipTicket fires two presenter requests whose callbacks fill the item
 * rows and the balances. The item-list callback stops the loading indicator that initView started.
 * Tapping a row opens ItemShopItemDetail for that item's UUID, either through the loading
 * content's activity or through HistoryController, depending on the newActivity flag.
 */
package com.sm1.EverySing.GNB05_My.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.listener.OnConnectCompleteListener;
import com.sm1.EverySing.GNB05_My.ItemShopItemDetail;
import com.sm1.EverySing.GNB05_My.VIPUseMain;
import com.sm1.EverySing.GNB05_My.presenter.ItemShopPresenter;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.HistoryController;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_FAnalytics;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNItem;

import java.text.DecimalFormat;

public class ItemShopVipTicket extends FrameLayout
{
	/**
	 * Callback for the buy-history button. The host registers it with
	 * setIOnItemShopVipTicketListener, and taps do nothing while none is set.
	 */
	public interface IOnItemShopVipTicketListener {
		public void onBuyHistoryBtnClicked();
	}
	
	private View				mRootLayout     		= null;
	private MLContent_Loading	mMLContent				= null;
	
	private TextView			mTvTopBannerTitle		= null;
	
	private TextView            mTvMyCoinCount          = null;
	private TextView            mTvMyPointCount         = null;

	private LinearLayout		mLLBuyHistoryBtn		= null;
	private TextView			mTvBuyHistory			= null;
	
	private LinearLayout		mLLVipTicketItemLayout	= null;
	private TextView 			mTvBenefit				= null;
	private LinearLayout 		mLLVipMonthlyPaymentBtn	= null;
	private TextView			mTvMonthlyPayment		= null;

	private ItemShopPresenter 	mItemShopPresenter 		= null;
	
	IOnItemShopVipTicketListener mListener 				= null;
	
	/**
	 * Static, so one value is shared by every instance and each initView call overwrites it. Row
	 * click handlers read it at click time, not when the row was built.
	 */
	private static boolean		mNewActivity			= false;

	public ItemShopVipTicket(Context context)
	{
		super(context);
	}

	public ItemShopVipTicket(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public ItemShopVipTicket(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public ItemShopVipTicket(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super(context, attrs, defStyleAttr, defStyleRes);
	}
	
	public void setIOnItemShopVipTicketListener(IOnItemShopVipTicketListener listener)
	{
		mListener = listener;
	}

	/**
	 * Every call stores the presenter, loading content and flag. Views are built and requests
	 * fired only on the first call, while mRootLayout is still null. Pending callbacks and click
	 * handlers read these fields rather than captured copies, so later calls change what they use.
	 */
	public void initView(ItemShopPresenter itemShopPresenter, MLContent_Loading content, boolean newActivity)
	{
		mNewActivity = newActivity;
		mItemShopPresenter = itemShopPresenter;
		mMLContent = content;
		
		if (mRootLayout == null)
		{
			// Loading is stopped only in the item-list callback in setVipTicket, which calls
			// stopLoading whatever its success flag is.
			mMLContent.startLoading();
			LayoutInflater infla = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated with attachToRoot false, so layout params resolve against this frame;
			// addView below attaches it.
			mRootLayout = infla.inflate(R.layout.item_shop_vip_ticket_layout, this, false);
			
			mTvTopBannerTitle = (TextView) mRootLayout.findViewById(R.id.item_shop_vip_ticket_layout_top_banner_textview);
			
			mTvMyCoinCount = (TextView) mRootLayout.findViewById(R.id.item_shop_item_count_tv);
			mTvMyPointCount = (TextView) mRootLayout.findViewById(R.id.item_shop_item_point_tv);
			
			mLLBuyHistoryBtn = (LinearLayout) mRootLayout.findViewById(R.id.item_history_btn_ll);
			mTvBuyHistory = (TextView) mRootLayout.findViewById(R.id.item_shop_item_history_tv);
			
			mLLVipTicketItemLayout = (LinearLayout) mRootLayout.findViewById(R.id.item_shop_vip_ticket_layout_item_layout_linear);
			mTvBenefit = (TextView) mRootLayout.findViewById(R.id.my_vip_purchase_benefit_textview);
			mLLVipMonthlyPaymentBtn = (LinearLayout)  mRootLayout.findViewById(R.id.vip_monthly_payment_banner_ll);
			mTvMonthlyPayment = (TextView)  mRootLayout.findViewById(R.id.vip_monthly_payment_banner_tv);
			
			addView(mRootLayout);
			
			// Runs only after every view field is found and the root is added, because both
			// request callbacks write into those fields.
			setVipTicket();
			
			mLLBuyHistoryBtn.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					if (mListener != null)
					{
						mListener.onBuyHistoryBtnClicked();
					}
				}
			});
			
			mTvBuyHistory.setText(LSA2.My.Item_Shop27.get());
			mTvTopBannerTitle.setText(Html.fromHtml(LSA2.My.Item_Shop10.get()));
			// Builds a numbered two-line list such as "1.<first>\n2.<second>" from two LSA2
			// strings.
			mTvBenefit.setText(String.format("1.%s\n2.%s", LSA2.My.Vip6_1.get(),LSA2.My.Vip6_2.get()));
			
			mLLVipMonthlyPaymentBtn.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					HistoryController.startContent(new VIPUseMain());
				}
			});
			
			// The banner text is chosen once, at inflation, from the VIP state at that moment;
			// later calls to initView do not refresh it.
			if(Manager_User.isVIP()){
				mTvMonthlyPayment.setText(LSA2.My.Main9.get());
			}else{
				mTvMonthlyPayment.setText(LSA2.Contest.MyWallet2.get());
			}
			
		}
	}

	/**
	 * Without a presenter no request is made, so the loading started in initView is never stopped
	 * here. The item callback ignores isSuccess and always rebuilds rows from getSNVipItems, while
	 * the wallet callback updates balances only on success.
	 */
	private void setVipTicket()
	{
		if(mItemShopPresenter == null)
			return;
		
		mItemShopPresenter.requestVipItemGetList(true, new OnConnectCompleteListener()
		{
			@Override
			public void onComplete(boolean isSuccess, MLContent_Loading content)
			{
				// Rows are appended to the container, never cleared, so each completion adds a
				// full set.
				addItem(mItemShopPresenter.getSNVipItems());
				mMLContent.stopLoading();
			}
		});
		
		mItemShopPresenter.requestMyWalletGet(true, new OnConnectCompleteListener()
		{
			@Override
			public void onComplete(boolean isSuccess, MLContent_Loading content)
			{
				if (isSuccess == true)
				{
					// Coin and point replies are checked separately, so a missing one leaves only
					// its own label unchanged.
					if(mItemShopPresenter.getReplyCoinInfo() != null)
					{
						// Groups digits in threes, e.g. 1234567 becomes "1,234,567", using the
						// default locale's grouping separator.
						String thousandString = new DecimalFormat("###,###").format(mItemShopPresenter.getReplyCoinInfo().mCoin);
						SpannableStringBuilder SS = new SpannableStringBuilder(thousandString);
						// The bold span covers the whole string; EXCLUSIVE_EXCLUSIVE keeps it from
						// spreading to text inserted at either edge.
						SS.setSpan(new StyleSpan(Typeface.BOLD), 0, thousandString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						mTvMyCoinCount.setText(SS);
					}
					
					if(mItemShopPresenter.getReplyPointInfo() != null)
					{
						String thousandString = new DecimalFormat("###,###").format(mItemShopPresenter.getReplyPointInfo().mPoint);
						SpannableStringBuilder SS = new SpannableStringBuilder(thousandString);
						SS.setSpan(new StyleSpan(Typeface.BOLD), 0, thousandString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						mTvMyPointCount.setText(SS);
					}
				}
			}
		});
	}
	
	/**
	 * Builds one ItemShopVipTicketItemLayout per SNItem, in list order, and appends each to the
	 * item container. Prices pass through Tool_App.getThousandString before setData, which strips
	 * commas and parses them back to ints.
	 */
	private void addItem(JMVector<SNItem> items)
	{
		for(int i = 0; i < items.size(); i++)
		{
			// Copied into a final local so that each click handler captures its own row's UUID.
			final long lUUID = items.get(i).mItemUUID;
			
			ItemShopVipTicketItemLayout vipLayout = new ItemShopVipTicketItemLayout(getContext());
			vipLayout.setData(items.get(i).mItemName, 
							Tool_App.getThousandString(items.get(i).mItemPriceCoinResult), 
							Tool_App.getThousandString(items.get(i).mItemPricePointResult));
			vipLayout
					.setOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							Manager_FAnalytics.sendEvent("score_vip_ticket_item", Long.toString(lUUID));
							
							// The flag is read at tap time, so it reflects the latest initView
							// call on any instance.
							if (mNewActivity == true)
							{
								// When true, the detail opens through the activity held by the
								// loading content and receives the flag. Otherwise it is pushed
								// through HistoryController with false.
								mMLContent.getMLActivity().startActivity(new ItemShopItemDetail(lUUID, true, mNewActivity));
							} else
							{
								HistoryController.startContent(new ItemShopItemDetail(lUUID, true, false));
							}
						}
					});
			mLLVipTicketItemLayout.addView(vipLayout);
		}
	}
}
