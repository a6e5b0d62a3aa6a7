// Placeholder art: a button with no text of its own shows its word, and a pressed button another colour than an idle one.
package com.sm1.EverySing.Common.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import android.support.v4.app.FragmentActivity;

import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlaceholderArtTest {
	@Test
	public void theTitleBarsSearchButtonShowsAWord() {
		TitleBarLayout2 lBar = new TitleBarLayout2(Robolectric.buildActivity(FragmentActivity.class).setup().get()).setTitleType(TitleBarLayout2.TITLE_TYPE.MAIN).setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.SING);
		Bitmap lShown = draw(((ImageView) lBar.findViewById(R.id.titlebar_layout_buttons_search)).getDrawable(), new int[] {});
		Set<Integer> lColours = new HashSet<>();
		for (int x = 0; x < lShown.getWidth(); x++)
			lColours.add(lShown.getPixel(x, lShown.getHeight() / 2));
		assertTrue(lColours.size() > 1);
	}

	@Test
	public void aPressedButtonShowsAnotherColour() {
		Drawable lButton = Tool_App.createButtonDrawable(R.drawable.zz_common_btn_pink_n, R.drawable.zz_common_btn_pink_p);
		assertNotEquals(draw(lButton, new int[] {}).getPixel(0, 0), draw(lButton, new int[] {android.R.attr.state_pressed}).getPixel(0, 0));
	}

	private static Bitmap draw(Drawable pDrawable, int[] pState) {
		pDrawable.setState(pState);
		Bitmap lBitmap = Bitmap.createBitmap(pDrawable.getIntrinsicWidth(), pDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
		pDrawable.setBounds(0, 0, lBitmap.getWidth(), lBitmap.getHeight());
		pDrawable.draw(new Canvas(lBitmap));
		return lBitmap;
	}
}
