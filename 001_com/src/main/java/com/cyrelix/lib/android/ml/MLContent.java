/*
 * Base unit of screen content that lives inside an IMLContentContainer and sends host requests
 * (activity, title bar, navigation, show events) up through that container. createContent attaches
 * the container and then runs on0Create to build the view tree. startLoad later runs on1Load on a
 * background thread, then posts a step that deploys the content and runs on2Start and on3Resume.
 * Lifecycle and refresh calls fan out to registered state listeners and to child contents, which
 * are cloned from a template by reflection. One reflective rule, public plain instance fields
 * whose names start with "a", drives copying, parceling and toString.
 */
package com.cyrelix.lib.android.ml;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.manager.JMManager_Bitmap;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;


import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class MLContent implements Parcelable
{
	/*********************************************** 
	 * host
	 ***********************************************/
	public IMLContentContainer mParent = null;
	
	public IMLContentContainer getParentContainer()
	{
		return mParent;
	}
	
	public MLContent()
	{
	}

	public static <T extends MLContent> T createContent( IMLContentContainer parent, T item ) throws Throwable
	{
		try
		{
			// The parent must be assigned first, because on0Create builds views with
			// getMLActivity(), which resolves through the parent container.
			item.mParent = parent;
			item.on0Create();
		}
		catch ( Throwable e )
		{
			throw e;
		}
		return item;
	}

	/**
	 * override. must call super
	 */
	public void on0Create()
	{
		log( "on0Create " );
		// Stays -1 until on0Create runs, so a value of -1 means the content was never created.
		mTime_OnCreate = JMDate.getCurrentTime();
		
		// The FrameLayout is the outer root: vRoot fills it (-1 is MATCH_PARENT), and
		// refreshLoginRoot stacks the login layout on top of vRoot inside this same container.
		vRootContainer = new FrameLayout( getMLActivity() ) {
		};
		vRoot = new LinearLayout( getMLActivity() );
		vRoot.setBackgroundColor( Color.WHITE );
		vRoot.setOrientation( LinearLayout.VERTICAL );
		vRootContainer.addView( getRoot(), new ViewGroup.LayoutParams( -1, -1 ) );
	}

	/**
	 * override.
	 */
	public boolean onKeyDown( int keyCode, KeyEvent event )
	{
		return false;
	}

	/**
	 * override. must call super
	 */
	public void on1Load()
	{
		log( "on1Load " );
	}

	/**
	 * override. must call super
	 */
	public void on2Start()
	{
		log( "on2Start " );

		// Listeners are created lazily, so the list stays null until the first
		// addOnMLContentStateListener call. Listeners are notified before children.
		if ( mOnMLContentStateListeners != null )
			for ( OnMLContentStateListener mOnMLContentStateListener : mOnMLContentStateListeners )
				mOnMLContentStateListener.on2Start();

		for ( MLContent mContent : mChildContents )
			mContent.on2Start();
	}

	/**
	 * override. must call super
	 */
	public void on3Resume()
	{
		log( "on3Resume " );
		if ( mOnMLContentStateListeners != null )
			for ( OnMLContentStateListener mOnMLContentStateListener : mOnMLContentStateListeners )
				mOnMLContentStateListener.on3Resume();

		for ( MLContent mContent : mChildContents )
			mContent.on3Resume();
	}

	/**
	 * override. must call super
	 */
	public void on7Pause()
	{
		// Pause and stop notify listeners and children first and log last, the reverse of start
		// and resume.
		if ( mOnMLContentStateListeners != null )
			for ( OnMLContentStateListener mOnMLContentStateListener : mOnMLContentStateListeners )
				mOnMLContentStateListener.on7Pause();

		for ( MLContent mContent : mChildContents )
			mContent.on7Pause();

		log( "on7Pause " );
	}

	/**
	 * override. must call super
	 */
	public void on8Stop()
	{
		if ( mOnMLContentStateListeners != null )
			for ( OnMLContentStateListener mOnMLContentStateListener : mOnMLContentStateListeners )
				mOnMLContentStateListener.on8Stop();

		for ( MLContent mContent : mChildContents )
			mContent.on8Stop();

		log( "on8Stop " );
	}

	/**
	 * override. must call super
	 */
	public void on9Destroy()
	{
		// Set first, so isDestroyed() already reports true while dialogs, listeners and children
		// are being torn down.
		mIsDestroyed = true;

		// Takes dialogs from the front: each is dismissed and then removed by identity, so the
		// loop runs until the list is empty.
		while ( mOpenedDialogs.size() > 0 )
		{
			Dialog__Progenitor<?> dialog = mOpenedDialogs.get( 0 );
			dialog.dismiss();
			mOpenedDialogs.removeElement( dialog );
		}
		mOpenedDialogs.clear();

		if ( mOnMLContentStateListeners != null )
		{
			for ( OnMLContentStateListener mOnMLContentStateListener : mOnMLContentStateListeners )
				mOnMLContentStateListener.on9Destroy();
			// Listeners are dropped after their on9Destroy so they get no further callbacks from
			// this content.
			mOnMLContentStateListeners.clear();
		}

		for ( MLContent mContent : mChildContents )
			mContent.on9Destroy();

		log( "on9Destroy " );
	}
	
	public void onConfigurationChanged( Configuration newConfig )
	{
		// Configuration changes reach only the open dialogs, not child contents.
		for ( int _i = 0; _i < mOpenedDialogs.size(); _i++ )
			mOpenedDialogs.get( _i ).onConfigurationChanged( newConfig );
	}
	
	public void onKeyboardChanged( boolean isOpen )
	{
		for ( MLContent mContent : mChildContents )
			mContent.onKeyboardChanged( isOpen );
	}

	public void onShow( E_OnShowDirection direction, JMVector<String> targets )
	{
		// Both directions settle the title bar and then pass Up to the parent, so a show that
		// starts Down at this content continues upward through each ancestor.
		switch ( direction )
		{
			case Down:
				settleTitleBar( targets );
				getParentContainer().onShow( E_OnShowDirection.Up, targets );
				break;
			case Up:
				settleTitleBar( targets );
				getParentContainer().onShow( direction, targets );
				break;
		}
	}

	public void settleTitleBar( JMVector<String> targets )
	{
		// The targets list records what has already been settled. Example: a child with a title
		// bar sees an empty list, installs its bar on its container and adds "TitleBar"; the
		// parent's settle call then finds the key and keeps its own bar out.
		if ( targets.indexOf( ShowSettleKey_TitleBar ) < 0 && mTitleBar != null )
		{
			getParentContainer().setTitleBar( mTitleBar );
			targets.add( ShowSettleKey_TitleBar );
		}
	}
	
	public boolean onPressed_Back()
	{
		//override 하여 사용하세요
		return false;
	}

	/**
	 * override
	 */
	public boolean onPressed_Menu()
	{
		// Returns true only when a title bar exists and has a menu, toggling that menu between
		// shown and hidden. Otherwise the key is left unhandled.
		if ( mTitleBar != null )
		{
			if ( mTitleBar.isMenuExist() )
			{
				if ( mTitleBar.isShowing() )
					mTitleBar.hideMenu();
				else
					mTitleBar.showMenu();
				return true;
			}
			else
				return false;
		}
		else
			return false;
	}

	public void onRefreshContents( int what, Object... params )
	{
		log( "onRefreshContents " + what );
		// A login event only rebuilds the login overlay for contents whose needForLogined()
		// returns true.
		if ( what == JMProject_AndroidApp.Logined )
		{
			if ( needForLogined() )
				refreshLoginRoot();
		}
		// OnCreate is not passed down to children; each content raises OnCreate for itself in
		// mHandler once it is deployed.
		if ( what != JMProject_AndroidApp.OnCreate )
			for ( MLContent mContent : mChildContents )
				mContent.onRefreshContents( what, params );

		if ( mOnMLContentStateListeners != null )
			for ( OnMLContentStateListener mOnMLContentStatsListener : mOnMLContentStateListeners )
				mOnMLContentStatsListener.onRefreshContents( what, params );
	}

	private void log( String msg )
	{
	}

	public long mTime_OnCreate = -1;
	public MLTitleBar mTitleBar = null;
	public FrameLayout vRootContainer = null;
	public LinearLayout vRoot = null;
	public View vLoginRoot = null;
	public JMVector<Dialog__Progenitor<?>> mOpenedDialogs = new JMVector<Dialog__Progenitor<?>>();
	
	public void setContentView( int layoutRes )
	{
		// Inflated layouts go into vRoot, under any login overlay in vRootContainer, so this is
		// only valid after on0Create.
		getRoot().addView( getMLActivity().getLayoutInflater().inflate( layoutRes, null ), new LinearLayout.LayoutParams( -1, -1 ) );
	}

	public FrameLayout getRootContainer()
	{
		return vRootContainer;
	}

	public LinearLayout getRoot()
	{
		return vRoot;
	}
	
	public boolean isRootContentView()
	{
		return false;
	}
	
	public MLContent getMLContentRoot()
	{
		return this;
	}

	/*********************************************** 
	 * util
	 ***********************************************/
	public MLActivity getMLActivity()
	{
		return getParentContainer().getMLActivity();
	}

	public Bitmap acquire_Resource( int resId )
	{
		// Bitmaps are acquired through JMManager_Bitmap and keyed by this content.
		return JMManager_Bitmap.acquire_Resource( getMLContent(), resId );
	}

	public Drawable getDrawable( int resId )
	{
		return new BitmapDrawable( getMLContent().getMLActivity().getResources(),
				JMManager_Bitmap.acquire_Resource( getMLContent(), resId ) );
	}
	
	public Bitmap acquire( String path )
	{
		return JMManager_Bitmap.acquire( getMLContent(), path );
	}

	public boolean needForLogined()
	{
		return false;
	}
	
	private void refreshLoginRoot()
	{
		if ( !needForLogined() )
			return;
		
		// Example: while logged out with no overlay, the login layout is built and added to the
		// container; on a later Logined refresh, isLogined() is true and the overlay is removed.
		// In other states nothing changes.
		if ( vLoginRoot != null && JMProject_AndroidApp.getApplication().isLogined() )
		{
			vRootContainer.removeView( vLoginRoot );
			vLoginRoot = null;
		}
		else if ( vLoginRoot == null && !JMProject_AndroidApp.getApplication().isLogined() )
		{
			vLoginRoot = JMProject_AndroidApp.getApplication().getLoginLayout( this );
			getRootContainer().addView( vLoginRoot, new LinearLayout.LayoutParams( -1, -1 ) );
		}
	}

	public MLContent getParentContent()
	{
		// For children made by createChildContent_WithoutLoad, this resolves to the content that
		// created them.
		return mParent.getParentMLContent();
	}
	
	public void back()
	{
		if ( getParentContainer() != null )
			getParentContainer().back();
	}
	
	public void startActivity( MLContent content )
	{
		getMLActivity().startActivity( content );
	}
	
	public void startActivityForResult( MLContent content, int what )
	{
		getMLActivity().startActivityForResult( content, what );
	}

	public void addOnActivityResultListener( PreferenceManager.OnActivityResultListener listener )
	{
		getMLActivity().addOnActivityResultListener( listener );
	}
	
	public void removeOnActivityResultListener( PreferenceManager.OnActivityResultListener listener )
	{
		getMLActivity().removeOnActivityResultListener( listener );
	}
	
	public void startContent( MLContent content )
	{
		getParentContainer().startContent( content );
	}
	

	
	
	public boolean mIsDestroyed = false;
	
	public boolean isDestroyed()
	{
		return mIsDestroyed;
	}

	public void addOpenedDialog( Dialog__Progenitor<?> item )
	{
		mOpenedDialogs.add( item );
	}

	public void removeOpenedDialog( Dialog__Progenitor<?> item )
	{
		mOpenedDialogs.removeElement( item );
	}

	
	
	public MLContent getMLContent()
	{
		return this;
	}
	
	public interface OnMLContentStateListener
	{
		public void on2Start();

		public void onRefreshContents( int what, Object... params );

		public void on3Resume();

		public void on7Pause();

		public void on8Stop();

		public void on9Destroy();
	}

	/**
	 * Null until the first listener is added; each notifying method checks for null.
	 */
	public JMVector<OnMLContentStateListener> mOnMLContentStateListeners = null;

	public void addOnMLContentStateListener( OnMLContentStateListener listener )
	{
		if ( mOnMLContentStateListeners == null )
			mOnMLContentStateListeners = new JMVector<OnMLContentStateListener>();

		// Duplicate registrations are ignored, so a listener gets each callback once.
		if ( mOnMLContentStateListeners.indexOf( listener ) < 0 )
			mOnMLContentStateListeners.add( listener );
	}
	
	/**
	 * Key placed in the targets list of onShow and settleTitleBar to mark the title bar as already
	 * set.
	 */
	public static final String ShowSettleKey_TitleBar = "TitleBar";
	public enum E_OnShowDirection { Down, Up }
	/**
	 * Guarded by the synchronized startLoad so the load thread starts at most once per instance.
	 */
	public boolean mIsLoaded = false;
	
	public boolean isShowing()
	{
		return getParentContainer().isShowing( this );
	}
	
	public JMVector<MLContent> mChildContents = new JMVector<MLContent>();
	
	public JMVector<MLContent> getChildContents()
	{
		return mChildContents;
	}
	
	/**
	 * Runs on the thread started by startLoad. It checks isFinishing before and after on1Load, so
	 * a closing activity skips the work, and it posts mHandler to the app handler for the rest.
	 */
	public Runnable mOnLoad = new Runnable()
	{
		@Override
		public void run()
		{
			if ( getMLActivity().isFinishing() )
				return;
			getMLContent().on1Load();
			if ( getMLActivity().isFinishing() )
				return;
			JMProject_AndroidApp.getHandler().post( getMLContent().mHandler );
		}
	};

	/**
	 * Deploy step: it fixes the login overlay, reports this content to its container, raises the
	 * OnCreate refresh and then runs start and resume, in that order.
	 */
	public Runnable mHandler = new Runnable() 
	{
		@Override
		public void run()
		{
			if ( getMLActivity().isFinishing() )
				return;
			
			refreshLoginRoot();
			getParentContainer().onChildContentDeployed( getMLContent() );
			onRefreshContents( JMProject_AndroidApp.OnCreate );
			getMLContent().on2Start();
			getMLContent().on3Resume();
		}
	};
	
	public synchronized void startLoad()
	{
		// A finishing activity returns before mIsLoaded is set, so a later call can still load.
		if ( getMLActivity().isFinishing() )
			return;

		if ( !mIsLoaded )
		{
			mIsLoaded = true;
			new Thread( mOnLoad ).start();
		}
	}

	public void setTitleBar( MLTitleBar item )
	{
		mTitleBar = item;
	}
	
	public MLTitleBar getTitleBar()
	{
		return mTitleBar;
	}
	
	/**
	 * The argument is a template: a new instance of its runtime class is made with the no-arg
	 * constructor, and its qualifying "a" fields are copied across. Fields that fail to copy are
	 * logged and skipped. The result is created but not loaded; the caller must call startLoad.
	 */
	public <T extends MLContent> T createChildContent_WithoutLoad( T parent ) throws Throwable
	{
		MLContent mChildContent = parent.getClass().newInstance();

		// getDeclaredFields covers only fields declared by the template's own class, not inherited
		// ones.
		for ( Field mField : parent.getClass().getDeclaredFields() )
		{
			try
			{
				if ( !(Modifier.isFinal( mField.getModifiers() )
				|| Modifier.isStatic( mField.getModifiers() ) || Modifier.isAbstract( mField.getModifiers() )
				|| Modifier.isInterface( mField.getModifiers() ) || Modifier.isStrict( mField.getModifiers() )
				|| Modifier.isSynchronized( mField.getModifiers() ) || Modifier.isTransient( mField.getModifiers() )
				|| Modifier.isVolatile( mField.getModifiers() ) || !Modifier.isPublic( mField.getModifiers() )) )
				{
					if ( !mField.getName().startsWith( "a" ) )
						continue;

					mField.set( mChildContent, mField.get( parent ) );
				}
			}
			catch ( Exception e )
			{
				JMLog.ex( e );
			}
		}

		// The child's container routes to this content: its title bar becomes this content's
		// mTitleBar, show, refresh, start and back requests go through this content, and
		// deployment is reported to this content's own parent.
		mChildContent = createContent( new IMLContentContainer()
		{
			@Override
			public void setTitleBar( MLTitleBar item )
			{
				MLContent.this.setTitleBar( item );
			}

			@Override
			public boolean isShowing( MLContent mContent )
			{
				return getParentContainer().isShowing( mContent );
			}

			@Override
			public MLContent getParentMLContent()
			{
				return MLContent.this;
			}

			@Override
			public MLActivity getMLActivity()
			{
				return MLContent.this.getMLActivity();
			}

			@Override
			public void onShow( E_OnShowDirection direction, JMVector<String> cancelShowTags )
			{
				MLContent.this.onShow( direction, cancelShowTags );
			}

			@Override
			public void startContent( MLContent mNewContent )
			{
				MLContent.this.startContent( mNewContent );
			}

			@Override
			public void onRefreshContents( int what, Object... params )
			{
				MLContent.this.onRefreshContents( what, params );
			}

			@Override
			public void onChildContentDeployed( MLContent newContent )
			{
				MLContent.this.getParentContainer().onChildContentDeployed( newContent );
			}

			@Override
			public void back()
			{
				MLContent.this.back();
			}
		}, (T) mChildContent );
		
		mChildContents.add( mChildContent );
		return ((T) mChildContent);
	}
	
	public void removeChildContent( MLContent child )
	{
		// Pause and stop run at once, while destroy is deferred by 1000 ms through
		// Runnable_DestroyContent. The child is also dropped from mChildContents now, so later
		// lifecycle calls from this content no longer reach it.
		child.on7Pause();
		child.on8Stop();
		
		JMProject_AndroidApp.postDelayed( new Runnable_DestroyContent( child ), 1000 );
		
		mChildContents.removeElement( child );
	}

	public static class Runnable_DestroyContent implements Runnable
	{
		public MLContent mContent;
		
		public Runnable_DestroyContent( MLContent target )
		{
			mContent = target;
		}
		
		@Override
		public void run()
		{
			mContent.on9Destroy();
		}	
	}

	/************************************************************* 
	 * Parcelable
	 *************************************************************/
	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel( Parcel out, int flags )
	{
		// The runtime class is written first, so CREATOR can read it back and build the right
		// subclass before reading field values.
		out.writeValue( getClass() );
		for ( Field _field : getClass().getDeclaredFields() )
		{
			// The start position is saved so that a failed field can rewind and write null
			// instead, keeping one value per qualifying field in the same order the reader
			// expects.
			int _position = out.dataPosition();
			try 
			{
				if ( !( Modifier.isFinal( _field.getModifiers() ) || Modifier.isStatic( _field.getModifiers() ) 
						|| Modifier.isAbstract( _field.getModifiers() ) || Modifier.isInterface( _field.getModifiers() ) 
						|| Modifier.isStrict( _field.getModifiers() ) || Modifier.isSynchronized( _field.getModifiers() )
						|| Modifier.isTransient( _field.getModifiers() ) || Modifier.isVolatile( _field.getModifiers() )
						|| !Modifier.isPublic( _field.getModifiers() )
					) 
				)
				{
					if ( !_field.getName().startsWith( "a" ) )
						continue;
					
					out.writeValue( _field.get( this ) );
				}
			} 
			catch ( Exception e ) 
			{
				JMLog.ex( e );
				out.setDataPosition( _position );
				out.writeValue( null );
			}
		}
	}

	public static final Parcelable.Creator<MLContent> CREATOR = new Parcelable.Creator<MLContent>()
	{

		@Override
		public MLContent createFromParcel( Parcel in )
		{
			// The app class loader is used to resolve the saved subclass and the field values that
			// follow it.
			ClassLoader loader = JMProject_AndroidApp.getApplication().getAppContext().getClassLoader();
			Class<? extends MLContent> _type = ((Class<? extends MLContent>) in.readValue( loader ));
			
			try 
			{
				// Needs a public no-arg constructor. Any reflection failure is logged and rethrown
				// as IllegalArgumentException.
				Constructor<?> _constructor = _type.getConstructor();
				_constructor.setAccessible( true );
				MLContent _Item = (MLContent) _constructor.newInstance();

				for ( Field _field : _Item.getClass().getDeclaredFields() )
				{
					if ( !( Modifier.isFinal( _field.getModifiers() ) || Modifier.isStatic( _field.getModifiers() ) 
							|| Modifier.isAbstract( _field.getModifiers() ) || Modifier.isInterface( _field.getModifiers() ) 
							|| Modifier.isStrict( _field.getModifiers() ) || Modifier.isSynchronized( _field.getModifiers() )
							|| Modifier.isTransient( _field.getModifiers() ) || Modifier.isVolatile( _field.getModifiers() )
							|| !Modifier.isPublic( _field.getModifiers() )
						) 
					)
					{
						if ( !_field.getName().startsWith( "a" ) )
							continue;
						
						// Reads values in getDeclaredFields order with the same filter as
						// writeToParcel, so both sides must see the same qualifying fields.
						_field.set( _Item, in.readValue( loader ) );
					}						
				}
				
				return _Item;
			}
			catch ( Exception e ) 
			{
				JMLog.ex( e );
				throw new IllegalArgumentException(e);
			}
		}

		@Override
		public MLContent[] newArray( int size )
		{
			return new MLContent[ size ];
		}
	};
	

	
	
	
	@Override
	public String toString()
	{
		String result = this.getClass().getSimpleName();

		for ( Field _field : getClass().getDeclaredFields() )
		{
			try 
			{
				
				if ( !( Modifier.isFinal( _field.getModifiers() ) || Modifier.isStatic( _field.getModifiers() ) 
						|| Modifier.isAbstract( _field.getModifiers() ) || Modifier.isInterface( _field.getModifiers() ) 
						|| Modifier.isStrict( _field.getModifiers() ) || Modifier.isSynchronized( _field.getModifiers() )
						|| Modifier.isTransient( _field.getModifiers() ) || Modifier.isVolatile( _field.getModifiers() )
						|| !Modifier.isPublic( _field.getModifiers() )
					) 
				)
				{
					if ( !_field.getName().startsWith( "a" ) )
						continue;
					
					// Example: a class whose only qualifying field is aTitle holding "x" produces
					// its simple name followed by " aTitle:x".
					result = result + " " + _field.getName() + ":" + _field.get( this );
				}
			} 
			catch ( Exception e ) 
			{
				JMLog.ex( e );
			}
		}

		return result;
	}
}
