/*
 * Writes a 40×20 red PNG to the cache directory and installs a proxy project whose getAppContext
 * returns the test Application. It then checks RD_LocalImage in several cases: decoding the file
 * with the circle option, giving null for missing or undecodable files, and comparing constant
 * states by size and options. It also checks that the drawable reloads at new bounds. GraphicsMode
 * NATIVE gives real pixel data for these checks. tearDown recycles the drawables and clears the
 * project, both static, so tests do not share them.
 */
package com.cyrelix.android.robustdrawable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;

import com.cyrelix.lib.android.IJMProject_AndroidApp;
import com.cyrelix.lib.core.JMProject;
import com.sm1.EverySing.ui.drawable.robustdrawable.RDOption_Circle;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_LocalImage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;

// A drawable loads its image file, applies its filter options, and gives nothing for a file that is not there.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RobustDrawableTest {
	/**
	 * The red PNG, written again before each test.
	 */
	private File mImage;

	@Before
	public void setUp() throws Exception {
		// Every proxy method other than getAppContext returns null.
		final Application lApp = RuntimeEnvironment.getApplication();
		// The app's project object only has to hand out the context here.
		JMProject.setProject((IJMProject_AndroidApp) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IJMProject_AndroidApp.class},
				(proxy, method, args) -> method.getName().equals("getAppContext") ? lApp : null));
		// ARGB_8888 keeps an alpha channel; PNG is lossless, so the quality argument 100 has no
		// effect.
		Bitmap lRed = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
		lRed.eraseColor(Color.RED);
		mImage = new File(lApp.getCacheDir(), "red.png");
		try (FileOutputStream lOut = new FileOutputStream(mImage)) {
			lRed.compress(Bitmap.CompressFormat.PNG, 100, lOut);
		}
	}

	@After
	public void tearDown() {
		// Runs after each test, followed by clearing the project, so one test's drawables and
		// project do not reach the next.
		RobustDrawable.recycleAll(false, false);
		JMProject.setProject(null);
	}

	@Test
	public void loadsTheFileAndAppliesItsOptions() {
		Bitmap lBitmap = new RD_LocalImage(mImage).addOption(new RDOption_Circle()).getBitmap();
		assertNotNull(lBitmap);
		assertEquals(40, lBitmap.getWidth());
		assertEquals(20, lBitmap.getHeight());
		// The centre pixel stays red, while the corner (0,0) becomes fully transparent after the
		// circle option is applied.
		assertEquals(Color.RED, lBitmap.getPixel(20, 10));
		assertEquals(0, Color.alpha(lBitmap.getPixel(0, 0)));
	}

	@Test
	public void aMissingFileGivesNoBitmap() {
		// A path that does not exist gives null rather than an exception.
		assertNull(new RD_LocalImage(new File(mImage.getParentFile(), "missing.png")).getBitmap());
	}

	@Test
	public void aFileThatDoesNotDecodeGivesNoBitmapAndIsKept() throws Exception {
		File lBad = new File(mImage.getParentFile(), "bad.png");
		try (FileOutputStream lOut = new FileOutputStream(lBad)) {
			// Three bytes that are not a PNG, so decoding fails.
			lOut.write(new byte[]{1, 2, 3});
		}
		assertNull(new RD_LocalImage(lBad).getBitmap());
		// A failed decode leaves the file on disk.
		assertTrue(lBad.exists());
	}

	@Test
	public void theResultKeyCoversImageSizeAndOptions() {
		RobustDrawable_ConstantState lPlain = new RD_LocalImage(mImage).getRDCS();
		RobustDrawable_ConstantState lSame = lPlain.cloneConstantState();
		// A clone equals its source; a different destination size or an added option makes states
		// unequal, so both count in equality.
		assertEquals(lPlain, lSame);
		lSame.setDstSize(100, 50);
		assertNotEquals(lPlain, lSame);
		RobustDrawable_ConstantState lCircle = new RD_LocalImage(mImage).addOption(new RDOption_Circle()).getRDCS();
		assertNotEquals(lPlain, lCircle);
	}

	@Test
	public void aDrawableResizedWhileLoadingGetsTheBitmapOfItsNewSize() throws Exception {
		RD_LocalImage lDrawable = new RD_LocalImage(mImage);
		Canvas lCanvas = new Canvas(Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888));
		lDrawable.setBounds(0, 0, 10, 5);
		// The first draw at 10×5 starts a load for that size.
		lDrawable.draw(lCanvas);
		// The list lays the row out again at its full size before the first load has come back.
		lDrawable.setBounds(0, 0, 40, 20);
		// Up to 200 rounds of 10 ms, about 2 s: each round runs the main looper's pending tasks so
		// a finished load is delivered, then draws again, until the width reaches 40.
		for (int i = 0; i < 200 && lDrawable.getIntrinsicWidth() != 40; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
			lDrawable.draw(lCanvas);
		}
		// The intrinsic size follows the later 40×20 bounds, not the first 10×5.
		assertEquals(40, lDrawable.getIntrinsicWidth());
		assertEquals(20, lDrawable.getIntrinsicHeight());
	}
}
