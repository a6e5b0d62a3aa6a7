/*
 * Watches the layout passes of a content view to tell when the on-screen keyboard appears or
 * disappears, and notifies registered listeners. The constructor registers the instance with the
 * view's tree observer, so onGlobalLayout runs on every layout pass after that. Each pass
 * estimates the keyboard height from the root view size minus the visible window frame. It then
 * subtracts the navigation bar, status bar and navigation-bar background heights. The
 * keyboardShown flag makes notifications fire only on a change of state, and callers register by
 * adding to the public listeners list.
 */
package app.network.callback;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.WindowMetrics;

import java.util.LinkedList;
import java.util.List;

public class KeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Iterated directly on each layout pass, so a listener that adds or removes entries during its
     * callback breaks the loop with ConcurrentModificationException.
     */
    public final List<KeyboardListener> listeners = new LinkedList<KeyboardListener>();
    public final View rootView;
    public boolean keyboardShown;
    
    public KeyboardWatcher(Context context, View contentView) {
        rootView = contentView;
        keyboardShown = false;
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        this.context = context;
    }
    
    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        // Width is added on both sides of the subtraction, so matching widths cancel: a root of
        // 1080x2400 with a visible frame of 1080x1500 gives 3480 - 2580 = 900.
        int visibleThreshold = r.bottom - r.top;
        visibleThreshold += r.right - r.left;

        // 1. 키보드 높이를 구한다.
		int heightDiff = rootView.getRootView().getHeight() + rootView.getRootView().getWidth() - visibleThreshold;

        // 2. 하단 네비게이션의 높이를 구한다.
        // Display 클래스를 얻기 위해 윈도우의 매니저를 얻어온 후에 디스플레이를 얻는다.
        WindowManager windowManager = ((WindowManager)this.context.getSystemService(Context.WINDOW_SERVICE));
        Display display = windowManager.getDefaultDisplay();
        // 실제화면 사이즈를 측정하기 위해 객체를 생성
        Point size = new Point();
        // On API 30 and above, size and realSize both come from the same maximum window metrics,
        // so navigationBarHeight stays 0 there.
        if (Build.VERSION.SDK_INT >= 30) {
            // Android 11 (API level 30) 이상에서는 WindowMetrics를 사용
            Context context = this.context;
            WindowMetrics metrics = context.getSystemService(WindowManager.class).getMaximumWindowMetrics();
            size.x = metrics.getBounds().width();
            size.y = metrics.getBounds().height();
        } else {
            // Android 11 미만에서는 getSize() 사용
            display.getSize(size);
        }
        // 디스플레이의 실제 크기를 측정
        windowManager = ((WindowManager)this.context.getSystemService(Context.WINDOW_SERVICE));
        display = windowManager.getDefaultDisplay();
        Point realSize = new Point();
        if (Build.VERSION.SDK_INT >= 30) {
            // Android 11 (API level 30) 이상에서는 WindowMetrics를 사용
            Context context = this.context;
            WindowMetrics metrics = context.getSystemService(WindowManager.class).getMaximumWindowMetrics();
            realSize.x = metrics.getBounds().width();
            realSize.y = metrics.getBounds().height();
        } else {
            // Android 11 미만에서는 getRealSize() 사용
            display.getRealSize(realSize);
        }
        // Below API 30, getSize excludes system decorations and getRealSize includes them, so
        // their height gap counts as the navigation bar; a gap of zero or less leaves 0.
        int navigationBarHeight = 0;
        // Navigation Bar 의 높이를 계산한다.
        if(realSize.y > size.y){
            navigationBarHeight = realSize.y-size.y;
        }
        // Navigation Bar 높이를 빼준다.
        heightDiff -= navigationBarHeight;
        int statusBarHeight = 0;
        // getIdentifier returns 0 when the framework dimension is not found, which leaves
        // statusBarHeight at 0.
        int resourceId = this.context.getResources().getIdentifier("status_bar_height","dimen", "android");
        // 3. 상태바 높이를 구한다.
        if (resourceId > 0) {
            statusBarHeight = this.context.getResources().getDimensionPixelSize(resourceId);
        }
        heightDiff -= statusBarHeight;

        // 네비게이션 바 배경 뷰가 보이면 그 높이를 뺀다.
        int bottomNevigationHeight = 0;
        // The navigation bar background view can only be looked up when the context is an
        // Activity; any exception is swallowed and the height stays 0.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP && this.context instanceof Activity){
            try{
                View navigationBar = ((Activity) this.context).getWindow().getDecorView().findViewById(android.R.id.navigationBarBackground);
                if(navigationBar != null && navigationBar.getHeight() > 0 && navigationBar.getVisibility() != View.GONE) {
                    bottomNevigationHeight = navigationBar.getHeight();
                }
            }catch (Exception ex){}
        }
        heightDiff -= bottomNevigationHeight;
        // decide keyboard is shown or not
        if (!keyboardShown && heightDiff > 100) {
            keyboardShown = true;
            // Null entries in the list are skipped instead of throwing.
            for (KeyboardListener l : listeners) {
                if(l != null)
                    l.onKeyboardShow(heightDiff);
            }
        } else if (keyboardShown && heightDiff < 100) {
            keyboardShown = false;
            for (KeyboardListener l : listeners) {
                if(l != null)
                    l.onKeyboardHide();
            }
        }
    }
    /**
     * Field initializers run before the constructor body, so this null is replaced by the
     * constructor's assignment.
     */
    public Context context = null;
    
    public interface KeyboardListener
    {
        /**
         * Receives heightDiff in pixels after every bar height has been subtracted.
         */
        void onKeyboardShow(int iHeight);
        void onKeyboardHide();
    }
}
