// A toggle shows its state by its background alone: no label is drawn over it, from the start.
package com.sm1.EverySing.Common.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.sm1.EverySing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonToggleTest {
	@Test
	public void aNewToggleShowsNoLabel() {
		assertEquals("", new CommonToggle(RuntimeEnvironment.getApplication()).getText().toString());
	}

	@Test
	public void aToggleCheckedInItsLayoutShowsTheOnBackground() {
		CommonToggle toggle = new CommonToggle(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().addAttribute(android.R.attr.checked, "true").build());
		assertEquals(R.drawable.toggle_on, shadowOf(toggle.getBackground()).getCreatedFromResId());
	}
}
