/*
 * Binds one row type to a list container by using a prototype CMListItemViewParent. For each
 * position whose item is an instance of the prototype's data class, it builds or reuses a row and
 * binds the item. New rows are created reflectively through the row class's public no-arg
 * constructor, take qualifying field values from the prototype, and then run createView. Recycled
 * views recover their row from the view tag. An optional animator makes rows slide and tilt into
 * place the first time each new position appears while scrolling down, with a duration set by the
 * scroll speed.
 */
package com.sm1.EverySing.ui.view.listview;

import android.os.Build;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;

import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.lib.Tool_App;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class CMListItemViewWrapper<T, Y extends CMListItemViewParent<T, ?>>
{
	/**
	 * Empty body, so the log calls below only build their strings.
	 */
	static void log(String pLog)
	{
	}

	/**
	 * Turns how fast the first visible position changes into the duration of an entry animation;
	 * it registers itself as the container's scroll listener when created.
	 */
	private static class GPlusLikeAnimator implements AbsListView.OnScrollListener
	{
		private int previousPostition;
		/**
		 * Positions already animated, so each position animates at most once until clear().
		 */
		private SparseBooleanArray mPositionsMapper;
		private int previousFirstVisibleItem;
		private static final long ANIM_DEFAULT_SPEED = 1000L;
		private long currTime;
		private long timeToScrollOneElement;
		private long previousEventTime;
		private double mSpeed;
		private long animDuration;

		public GPlusLikeAnimator(CMListItemViewWrapper<?, ?> pWrapper)
		{
			previousPostition = -1;
			mPositionsMapper = new SparseBooleanArray();
			previousFirstVisibleItem = 0;
			previousEventTime = 0;
			pWrapper.mListView.setOnScrollListener(this);
		}

		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
		{
			if (previousFirstVisibleItem != firstVisibleItem)
			{
				currTime = System.currentTimeMillis();
				// Milliseconds since the first visible item last changed; the first change
				// measures from 0, a huge gap that gives a speed near zero.
				timeToScrollOneElement = currTime - previousEventTime;
				// Items per second, e.g. 50 ms per item gives 1/50*1000 = 20; a 0 ms gap gives
				// infinity, which yields a duration of 0 below.
				mSpeed = (1.0 / timeToScrollOneElement) * ANIM_DEFAULT_SPEED;
				previousFirstVisibleItem = firstVisibleItem;
				previousEventTime = currTime;
			}

		}

		public void onScrollStateChanged(AbsListView view, int scrollState)
		{

		}

		public void startAnimator(int position, final View v)
		{
			// Only unanimated positions beyond the last animated one qualify, so rows scrolled
			// back into view from above appear without animation.
			if (!mPositionsMapper.get(position) && position > previousPostition)
			{
				// Duration is 15000 divided by speed, capped at 1000 ms below. At 20 items/s it is
				// 750 ms, and at 10 items/s it is 1500, capped to 1000. A speed under 1 item/s
				// truncates to 0 and uses the full 1000 ms.
				animDuration = (int) mSpeed == 0 ? ANIM_DEFAULT_SPEED : (long) ((1.0 / mSpeed) * 15 * ANIM_DEFAULT_SPEED);
				if (animDuration >= 0)
				{

					if (animDuration > ANIM_DEFAULT_SPEED)
						animDuration = ANIM_DEFAULT_SPEED;
					previousPostition = position;

					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
					{
						v.setTranslationX(0);
						// The row starts one display height below its place, tilted and shrunk,
						// then animates back to its normal state with deceleration.
						v.setTranslationY((Tool_App.getDisplayHeight()));
						v.setRotationX(45.f);
						v.setScaleX(0.7f);
						v.setScaleY(0.55f);

						ViewPropertyAnimator localViewPropertyAnimator = v.animate().rotationX(0.0F).rotationY(0.0F).translationX(0).translationY(0).setDuration(animDuration).scaleX(1.0f).scaleY(1.0f).setInterpolator(new DecelerateInterpolator());
						localViewPropertyAnimator.setStartDelay(0).start();
					}

					mPositionsMapper.put(position, true);
				}
			}

		}
	}

	private Class<T> mClass_Data;
	private Class<Y> mClass_View;
	private CMListItemViewParent<T, ?> mListItemViewParent;
	private ICMListItemContainer mListView;

	public CMListItemViewParent<T, ?> getListItemViewParent()
	{
		return mListItemViewParent;
	}

	public CMListItemViewWrapper(ICMListItemContainer pListView, Y pListItemViewParent)
	{
		super();

		mClass_Data = pListItemViewParent.getDataClass();
		// The prototype's runtime class is what getView instantiates for each new row.
		mClass_View = (Class<Y>) pListItemViewParent.getClass();
		mListItemViewParent = pListItemViewParent;
		mListView = pListView;
	}

	@SuppressWarnings("unchecked")
	public T getItem(int position)
	{
		log("getItem Position:" + position + " mListView.getItemCount():" + (mListView.getItemCount() + 1));
		Object it = null;
		// The container's count excludes the trailing more-data entry, so the bound count + 1
		// still lets that entry's index through.
		if (position >= mListView.getItemCount() + 1)
		{
			return null;
		}

		it = mListView.getItem(position);
		log("getItem Position:" + position + " Data:" + mClass_Data + " Item:" + it.getClass());
		// Returns null on a type mismatch; MLListView uses that to give the position to the first
		// wrapper whose data class matches.
		if (mClass_Data.isAssignableFrom(it.getClass()) == false)
			return null;

		return (T) it;
	}

	private GPlusLikeAnimator mGPlusAnimator = null;

	@SuppressWarnings("unchecked")
	public View getView(int position, View v)
	{
		log("getView Position:" + position + " View:" + v);
		Y lView = null;
		View view = null;
		if (v == null)
		{
			try
			{
				log("mClass_View " + mClass_View);
				// Requires a public no-argument constructor; any failure here or in createView is
				// logged and yields a null view.
				Constructor<Y> constructor = mClass_View.getConstructor();
				lView = constructor.newInstance();
				lView.setListItemContainer(mListView);

				// copy plain public fields whose names start with "a" from the prototype item
				for (Field field : lView.getClass().getDeclaredFields())
				{
					if (Modifier.isFinal(field.getModifiers())) continue;
					if (Modifier.isStatic(field.getModifiers())) continue;
					if (Modifier.isAbstract(field.getModifiers())) continue;
					if (Modifier.isInterface(field.getModifiers())) continue;
					if (Modifier.isStrict(field.getModifiers())) continue;
					if (Modifier.isSynchronized(field.getModifiers())) continue;
					if (Modifier.isTransient(field.getModifiers())) continue;
					if (Modifier.isVolatile(field.getModifiers())) continue;
					if (Modifier.isPublic(field.getModifiers()) == false) continue;
					// Only fields declared on the concrete row class are scanned; inherited fields
					// are never copied.
					if (field.getName().startsWith("a") == false) continue;

					field.set(lView, field.get(mListItemViewParent));
				}

				lView.createView();
				view = lView.getView();
			} catch (Throwable e)
			{
				JMLog.ex(e);
				lView = null;
				view = null;
			}

		} else
		{
			log("lView " + lView + ", " + v + " position: " + position);
			// A recycled view carries its row object in the tag set by setView.
			lView = CMListItemViewParent.getContainer(v);
			view = lView.getView();
		}

		if (lView != null)
		{
			lView.setPosition(position);
			log("lView " + lView + ", " + view + " position: " + position + " " + getItem(position));
			// mData is set before setData so that getData called inside setData returns this item,
			// not the one previously bound to the row.
			lView.mData = getItem(position);
			lView.setData(getItem(position));
		}

		if (view != null && mGPlusAnimator != null)
			mGPlusAnimator.startAnimator(position, view);

		return view;
	}

	public void setUseGPlusLikeAnimation()
	{
		mGPlusAnimator = new GPlusLikeAnimator(this);
	}

	/**
	 * Forgets which positions animated so rows animate again after the list is refilled.
	 */
	public void clear()
	{
		if (mGPlusAnimator != null)
		{
			mGPlusAnimator.mPositionsMapper.clear();
			mGPlusAnimator.previousPostition = -1;
		}
	}
}
