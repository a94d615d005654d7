/*
 * Checks the splash screen's timing with real sleeps. After one second it has started nothing;
 * after 2.8 seconds in total it is finishing and has started MainActivity. That intent then
 * launches a main screen that has the drawing view.
 */
package com.example.drawingfun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void splashClosesAfterTwoSecondsAndOpensMainScreen() throws Exception {
		ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
		// The two sleeps total 2.8 seconds, one check falling before the two-second mark in the
		// test's name and one after it.
		Thread.sleep(1000);
		assertEquals(null, shadowOf(splash.get()).getNextStartedActivity());
		Thread.sleep(1800);
		assertTrue(splash.get().isFinishing());
		Intent next = shadowOf(splash.get()).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// The main screen is built from the splash's own intent, so it must start from what the
		// splash sends.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		assertNotNull(main.findViewById(com.example.mapcoloringa.R.id.drawing));
	}
}
