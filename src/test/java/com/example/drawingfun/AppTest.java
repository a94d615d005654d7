/*
 * Base for Robolectric tests of the main screen: each test starts with a freshly set-up
 * MainActivity and its DrawingView. Subclasses use these helpers to click buttons, pick dialog
 * options and send finger touches, then read the canvas bitmap. Clicks idle the main looper so
 * work posted by a click has run before a dialog or its effect is checked.
 */
package com.example.drawingfun;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.example.mapcoloringa.R;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Starts the main screen and drives it as a user does: buttons, dialogs and finger touches. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	protected MainActivity activity;
	protected DrawingView drawView;

	@Before
	public void startMainScreen() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		drawView = (DrawingView) activity.findViewById(R.id.drawing);
	}

	protected Bitmap canvas() {
		return drawView.getbitmap();
	}

	/** The palette's swatch i. */
	protected ImageButton swatch(int i) {
		// The children of paint_colors are taken as the swatches in order; an index past the last
		// child gives null from getChildAt.
		return (ImageButton) ((LinearLayout) activity.findViewById(R.id.paint_colors)).getChildAt(i);
	}

	/** Clicks a button of the main screen and returns the dialog it opens. */
	protected Dialog open(int button) {
		activity.findViewById(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowDialog.getLatestDialog();
	}

	/** Clicks a main screen button, then a button of the dialog it opens. */
	protected void choose(int button, int dialogButton) {
		open(button).findViewById(dialogButton).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected void touch(int action, float x, float y) {
		// Down time and event time are both zero; the event is recycled once dispatch has
		// returned.
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		drawView.dispatchTouchEvent(event);
		event.recycle();
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	protected void stroke(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		// Two moves, the first to the midpoint, so the view sees an in-between position; for
		// (50,100) to (250,100) the moves go to (150,100) then (250,100).
		touch(MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2);
		touch(MotionEvent.ACTION_MOVE, x2, y2);
		touch(MotionEvent.ACTION_UP, x2, y2);
	}
}
