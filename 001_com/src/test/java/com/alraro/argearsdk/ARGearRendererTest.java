/*
 * Builds an ARGearRenderer on a plain Application and checks that setOnTouchGLPreviewListener
 * stores the given listener in the renderer's touchPreview. instrumentedPackages makes Robolectric
 * instrument the renderer package.
 */
package com.alraro.argearsdk;

import static org.junit.Assert.assertSame;

import com.alraro.argear.gesture.listener.GestureHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The camera renderer hands taps on its preview to the listener it is given.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, instrumentedPackages = "com.alraro.argear.gl.renderer")
public class ARGearRendererTest {

	@Test
	public void previewTouchListenerIsTakenAfterConstruction() {
		ARGearRenderer lRenderer = new ARGearRenderer(RuntimeEnvironment.getApplication());
		// The renderer is itself a GestureListener, so it is passed to itself as the listener.
		GestureHandler.GestureListener lListener = lRenderer;

		lRenderer.setOnTouchGLPreviewListener(lListener);

		assertSame(lListener, lRenderer.touchPreview.listener);
	}
}
