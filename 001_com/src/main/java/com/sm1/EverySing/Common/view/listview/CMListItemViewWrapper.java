/*
 * Builds and recycles list row views for an ICMListItemContainer from a prototype row controller.
 * For a new row, getView creates another controller of the prototype's class by reflection, copies
 * selected public fields from the prototype into it, and has it build its view; for a recycled
 * row, it finds the controller again through the view tag. It then binds the container's item at
 * that position unless told to skip, and, if enabled, plays an entry animation whose length
 * follows how fast the user scrolls. The nested animator shares state between its scroll callback
 * and its per-view start call.
 */
package com.sm1.EverySing.Common.view.listview;

import android.util.SparseBooleanArray;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.JMLog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public       class                                                   CMListItemViewWrapper<T, Y extends CMListItemViewParent<T, ?>> {
    /**
     * Item type the prototype reports; getItem returns null for any container item whose class is
     * not assignable to it.
     */
    public     Class<T>                                            mClass_Data;	//= General type _ Model Type.
    public     Class<Y>                                            mClass_View;


    public     ICMListItemContainer                                mListView;
    /**
     * Prototype controller: supplies the class that is instantiated for each new row and the field
     * values copied into it.
     */
    public     CMListItemViewParent<T, ?>                          mListItemViewParent;




    public  CMListItemViewWrapper(ICMListItemContainer listView, Y ListItemViewParentClass) {
        this.mClass_Data            = ListItemViewParentClass.getDataClass();
        this.mClass_View            = (Class<Y>)ListItemViewParentClass.getClass();

        this.mListItemViewParent    = ListItemViewParentClass;


        this.mListView              = listView;
    }



	
	
    /**
     * Releases the prototype's view references through its destroy() and drops the reference to
     * it.
     */
    public  void                            destroyView()
    {
        if(this.mListItemViewParent != null)
        {
            this.mListItemViewParent.destroy();
            this.mListItemViewParent    = null;
        }
    }


    public  CMListItemViewParent<T, ?>      getListItemViewParent()
    {
    	return this.mListItemViewParent;
    }
	/**
	 * 
	 * @param position
	 * @param convertView : getView()에서 리턴값을 파라미터로 사용
	 * @param isClear : when true, the item data is not bound
	 */
	public 									View 		getView(int position, View convertView, boolean isClear)
	{
		View                        view                        = null;




        CMListItemViewParent<T, ?>  listItemViewWrapperCurrent  = null;



        // No recycled view, so a fresh controller is built; the concrete controller class needs a
        // public no-argument constructor, because getConstructor() only finds public ones.
        if(convertView == null) {

            // Any Throwable thrown in this block, from reflection or from createView, is logged;
            // view stays null and, because listItemViewWrapperCurrent is assigned last, no
            // controller is bound and getView returns null.
            try {
                CMListItemViewParent<T, ?>  listItemViewWrapperNew  = this.mClass_View.getConstructor().newInstance();
                listItemViewWrapperNew.setListItemContainer(this.mListView);

                // Copy backing field
                final   Field[]   fields     = listItemViewWrapperNew.getClass().getDeclaredFields();
                // getDeclaredFields returns only fields declared on the concrete class itself, so
                // inherited ones such as mPosition, mContainer, mView and mData are never copied
                // here.
                for(Field field  : fields)
                {
                    // Final, static, transient and volatile fields are left out of the copy.
                    if(Modifier.isFinal(field.getModifiers())  ||
                            Modifier.isStatic(field.getModifiers())  ||
                            Modifier.isAbstract(field.getModifiers())  ||
                            Modifier.isInterface(field.getModifiers())  ||
                            Modifier.isStrict(field.getModifiers())  ||
                            Modifier.isSynchronized(field.getModifiers())  ||
                            Modifier.isTransient(field.getModifiers())  ||
                            Modifier.isVolatile(field.getModifiers()))
                    {
                        continue;
                    }

                    // Only public fields whose names start with "a" are copied, as plain
                    // references from the prototype, so every new controller points at the same
                    // objects the prototype's fields hold. Example: a public field aColor set on
                    // the prototype ends up with that value on each controller built here.
                    if(Modifier.isPublic(field.getModifiers()) == true  &&
                            field.getName().startsWith("a") == true) {
                        field.set(listItemViewWrapperNew, field.get(this.mListItemViewParent));
                    }
                }

                // createView must build the row and hand it to setView; the tag set there is how a
                // later recycle finds this controller.
                listItemViewWrapperNew.createView();
                view                        = listItemViewWrapperNew.getView();
                listItemViewWrapperCurrent  = listItemViewWrapperNew;
            }
            catch(Throwable t)          {   JMLog.ex(t);  view = null;  }
        }
        else {
            // Recycled view: the controller comes back from the tag stored by setView, and that
            // controller's own view is returned rather than convertView.
            listItemViewWrapperCurrent  = CMListItemViewParent.getContainer(convertView);
            view                        = listItemViewWrapperCurrent.getView();
        }


        // With isClear true the row keeps its old position and data; otherwise position, mData and
        // setData are all updated, mData first so that getData() inside setData already returns
        // the new item.
        if(listItemViewWrapperCurrent != null  &&  isClear == false) {
            listItemViewWrapperCurrent.setPosition(position);
            listItemViewWrapperCurrent.mData    = this.getItem(position);
            listItemViewWrapperCurrent.setData(this.getItem(position));
        }
        if(view == null) {
        	return view;
        }
        // The animator is asked for every returned view, recycled ones included; startAnimator
        // decides whether this position actually animates.
        if(this.mGPlusAnimator != null) {
            this.mGPlusAnimator.startAnimator(position, view);
        }


        return  view;
	}

    public      View                    getView(int position, View convertView)
    {
        return  this.getView(position, convertView, false);
    }
 
	/**
	 * Returns the container's item at position, or null when position is count + 1 or more, or
	 * when the item's class is not assignable to mClass_Data. Example: with 10 items, position 11
	 * returns null before the container is asked.
	 */
	public   T        getItem(int position) {
        int     count   = this.mListView.getItemCount();
        if(count + 1 <= position) {
            return null;
        }

        Object  item    = this.mListView.getItem(position);
        if (mClass_Data.isAssignableFrom(item.getClass()) == false) {
            return  null;
        }

        return  (T)item;
	}



    public static   void               log(String message)
    {
    }





    /********************
     *GPLus Like Animate
     * ******************/
    public      void                    setUseGPlusLikeAnimation()                              { this.mGPlusAnimator = new GPlusLikeAnimator(this);   }
    /**
     * Forgets which positions have animated and resets the last animated position so rows can
     * animate again; does nothing when animation was never enabled.
     */
    public      void                    clear()
    {
        if(mGPlusAnimator != null)
        {
            mGPlusAnimator.mPositionsMapper.clear();
            mGPlusAnimator.previousPostition    = -1;


        }
    }

    public     GPlusLikeAnimator       mGPlusAnimator                                          = null;
    /**
     * Measures scroll speed in onScroll and uses it in startAnimator to size the entry animation;
     * positions already animated are recorded so each plays once until clear().
     */
    public      static class            GPlusLikeAnimator                                       implements      AbsListView.OnScrollListener
    {
        //scroll check
        public     int                         previousFirstVisibleItem                        = 0;
        /**
         * Time of the last change of the first visible item; it starts at 0, so the first measured
         * interval is huge and leads to the default duration.
         */
        public     long                        previousEventTime                               = 0;
        /**
         * 1000 divided by the milliseconds between changes of the first visible item. Example: 50
         * ms gives 20.
         */
        public     double                      mSpeed;

        //animate display
        public     int                         previousPostition                               = -1;
        /**
         * Positions that have already played the entry animation.
         */
        public     SparseBooleanArray          mPositionsMapper                                = new SparseBooleanArray();

        //animate default config
        public      static   final      long    ANIM_DEFAULT_SPEED                              = 1000l;
        public     long                        timeToScrollOneElement;
        public     long                        animDuration;

        public long            currTime;

        /**
         * Creating the animator registers it as the container's scroll listener through
         * setOnScrollListener, which is how onScroll receives its timing data.
         */
        public                                  GPlusLikeAnimator(CMListItemViewWrapper<?, ?> listItemViewWrapper)
        {
            listItemViewWrapper.mListView.setOnScrollListener(this);
        }

        @Override
        public void                             onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount)
        {
            // Speed is sampled only when the first visible item changes, so the interval is the
            // time between such changes.
            if(this.previousFirstVisibleItem != firstVisibleItem)
            {
                currTime                                = System.currentTimeMillis();
                timeToScrollOneElement                  = currTime-previousEventTime;
                mSpeed                                  = 1.0 / (double) timeToScrollOneElement * ANIM_DEFAULT_SPEED;

                previousFirstVisibleItem                = firstVisibleItem;
                previousEventTime                       = currTime;
            }
        }

        @Override
        public void                             onScrollStateChanged(AbsListView view, int scrollState) {}

        public void                             startAnimator(int curPosition, View view)
        {
            // Animates only positions not yet recorded and above the last animated one, so rows
            // revealed while scrolling back up appear without animation.
            if(mPositionsMapper.get(curPosition) == false  &&  curPosition > previousPostition)
            {
                // Duration is 15 times the last interval: 1 / (1000 / dt) * 15000 = 15 * dt ms.
                // Example: dt = 50 ms gives 750 ms; dt = 100 ms gives 1500, capped below to 1000.
                // A speed under 1 (interval over a second, or no scroll yet) uses the 1000 ms
                // default.
                animDuration        = (int)(mSpeed) == 0 ? ANIM_DEFAULT_SPEED : (long)(1.0 / mSpeed * (ANIM_DEFAULT_SPEED * 15));

                // A negative interval of a second or less, such as when the wall clock moves back,
                // gives a negative duration; the view is then left as it is and the position is
                // not recorded.
                if(animDuration < 0) {
                    return;
                }
                if(animDuration > ANIM_DEFAULT_SPEED)
                {
                    animDuration    = ANIM_DEFAULT_SPEED;
                }

                previousPostition       = curPosition;

                // Start state: pushed down by the display height, tilted 45 degrees on X and
                // shrunk to 70% width and 55% height; the animation then returns each property to
                // its resting value with a decelerating curve.
                view.setTranslationX(0.0f);
                view.setTranslationY(JMProject_AndroidApp.getDisplayHeight());
                view.setRotationX(45);
                view.setScaleX(0.7f);
                view.setScaleY(0.55f);

                view.animate()
                        .rotationX(0)
                        .rotationY(0)
                        .translationX(0)
                        .translationY(0)
                        .setDuration(animDuration)
                        .scaleX(1)
                        .scaleY(1)
                        .setInterpolator(new DecelerateInterpolator())
                        .setStartDelay(0)
                        .start();


                mPositionsMapper.put(curPosition, true);

            }
        }
    }

}
