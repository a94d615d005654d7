/*
 * Drives each tool of the main screen and checks the result on the canvas bitmap, in dialogs and
 * toasts, or through the shadow content resolver and activity. The areas covered are palette,
 * brush sizes, eraser, random shape, new and save confirmations, help, built-in and picked maps,
 * plain fill and map snapshots. Most pixel checks sample the midpoint of a horizontal stroke from
 * x = 50 to 250.
 */
package com.example.drawingfun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageButton;
import android.widget.TextView;

import com.example.mapcoloringa.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class MainActivityTest extends AppTest {

	/**
	 * The colour strokes get before any swatch is picked; a pixel never painted reads 0 instead.
	 */
	private static final int BLACK = 0xFF000000;

	/**
	 * Uses Robolectric's record of the resource a drawable was created from, which tells a pressed
	 * swatch from a plain one.
	 */
	private int drawable(ImageButton button) {
		return shadowOf(button.getDrawable()).getCreatedFromResId();
	}

	/**
	 * Clicks a button that shows an AlertDialog and presses the dialog button given by which, such
	 * as AlertDialog.BUTTON_POSITIVE. It then idles so the chosen action has run.
	 */
	private void answer(int button, int which) {
		activity.findViewById(button).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * True only when every pixel is 0, as in a fresh ARGB_8888 bitmap of the same size.
	 */
	private boolean blank(Bitmap bitmap) {
		return bitmap.sameAs(Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888));
	}

	@Test
	public void mainScreenShowsCanvasPaletteAndTools() {
		// The canvas bitmap is expected to be 320 pixels wide under the default test
		// configuration.
		assertEquals(320, canvas().getWidth());
		assertEquals(R.drawable.paint_pressed, drawable(swatch(0)));
		assertEquals(R.drawable.paint, drawable(swatch(1)));
		for (int id : new int[] {R.id.new_, R.id.draw_, R.id.erase_, R.id.random, R.id.map_b, R.id.add_b, R.id.fil_b, R.id.save_b, R.id.help_b})
			assertTrue(activity.findViewById(id).hasOnClickListeners());
	}

	@Test
	public void swatchSetsPaintColourAndTakesPressedLook() {
		swatch(2).performClick();
		assertEquals(R.drawable.paint_pressed, drawable(swatch(2)));
		assertEquals(R.drawable.paint, drawable(swatch(0)));
		stroke(50, 100, 250, 100);
		// The swatch's tag holds its colour as a string that Color.parseColor reads; the stroke's
		// midpoint (150, 100) must carry that colour.
		assertEquals(Color.parseColor(swatch(2).getTag().toString()), canvas().getPixel(150, 100));
	}

	@Test
	public void brushSizeFromChooserSetsStrokeWidth() {
		choose(R.id.draw_, R.id.small_brush);
		stroke(50, 100, 250, 100);
		assertEquals(BLACK, canvas().getPixel(150, 100));
		// Eight pixels below the line stays empty with the small brush, while the large brush
		// still covers twelve pixels below at (150, 212).
		assertEquals(0, canvas().getPixel(150, 108));
		choose(R.id.draw_, R.id.large_brush);
		stroke(50, 200, 250, 200);
		assertEquals(BLACK, canvas().getPixel(150, 212));
	}

	@Test
	public void eraserClearsStrokes() {
		stroke(50, 100, 250, 100);
		choose(R.id.erase_, R.id.large_brush);
		// The erase stroke reaches ten pixels past each end of the drawn line, so it covers the
		// whole line, ends included.
		stroke(40, 100, 260, 100);
		assertTrue(blank(canvas()));
		// picking a brush again draws instead of erasing
		choose(R.id.draw_, R.id.medium_brush);
		stroke(50, 100, 250, 100);
		assertEquals(BLACK, canvas().getPixel(150, 100));
	}

	@Test
	@Config(qualifiers = "xxhdpi")
	public void randomDrawsAShape() {
		assertTrue(blank(canvas()));
		activity.findViewById(R.id.random).performClick();
		assertFalse(blank(canvas()));
		// xxhdpi gives a larger canvas, so the point (700, 900) lies inside it and must be painted
		// by the random shape.
		assertEquals(BLACK, canvas().getPixel(700, 900));
	}

	@Test
	public void newDrawingAsksFirst() {
		stroke(50, 100, 250, 100);
		answer(R.id.new_, AlertDialog.BUTTON_NEGATIVE);
		assertEquals(BLACK, canvas().getPixel(150, 100));
		answer(R.id.new_, AlertDialog.BUTTON_POSITIVE);
		assertTrue(blank(canvas()));
	}

	@Test
	public void saveAsksFirstThenStoresThePicture() {
		stroke(50, 100, 250, 100);
		// The shadow resolver records inserts, so the test can see whether a save happened.
		ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
		answer(R.id.save_b, AlertDialog.BUTTON_NEGATIVE);
		assertTrue(resolver.getInsertStatements().isEmpty());
		answer(R.id.save_b, AlertDialog.BUTTON_POSITIVE);
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, resolver.getInsertStatements().get(0).getUri());
		assertEquals("طراحی شما با موفقیت ذخیره شد!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void saveSaysWhenItFails() {
		ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
		// The stream is registered for the URI that the first insert is expected to return. Its
		// close throws, so the save takes its error path and shows the failure toast.
		resolver.registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), new OutputStream() {
			@Override
			public void write(int b) {
			}

			@Override
			public void close() throws IOException {
				throw new IOException("full");
			}
		});
		answer(R.id.save_b, AlertDialog.BUTTON_POSITIVE);
		assertEquals("خطا در ذخیره سازی!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void helpShowsText() {
		Dialog help = open(R.id.help_b);
		assertTrue(help.isShowing());
		assertTrue(((TextView) help.findViewById(R.id.TextView01)).getText().length() > 0);
	}

	@Test
	public void mapButtonsPutTheirMapOnTheCanvas() {
		int[] buttons = {R.id.m1, R.id.m2, R.id.m3, R.id.m4, R.id.m5};
		int[] maps = {R.drawable.world, R.drawable.iran, R.drawable.qazvin, R.drawable.africa, R.drawable.america};
		// Each map button must draw its own resource: the centre pixel matches the decoded
		// drawable, and the corner at (2, 2) is white.
		for (int i = 0; i < buttons.length; i++) {
			choose(R.id.map_b, buttons[i]);
			Bitmap map = BitmapFactory.decodeResource(activity.getResources(), maps[i]);
			assertEquals(map.getPixel(150, 150), canvas().getPixel(150, 150));
			assertEquals(Color.WHITE, canvas().getPixel(2, 2));
		}
	}

	@Test
	public void ownPictureIsPickedAndDrawn() {
		stroke(50, 100, 250, 100);
		choose(R.id.map_b, R.id.m6);
		// Choosing m6 clears the canvas at once, before any picture comes back, and a cancelled
		// pick leaves it clear.
		assertTrue(blank(canvas()));
		ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
		assertEquals("image/*", pick.intent.getType());
		// a cancelled pick leaves the canvas as it is
		shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
		assertTrue(blank(canvas()));

		// A 40x30 blue PNG is registered under the URI the pick result returns. It must be drawn
		// from the top left at its own size, so (20, 15) is blue and (60, 15), past its width,
		// stays empty.
		Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		picture.eraseColor(Color.BLUE);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		picture.compress(Bitmap.CompressFormat.PNG, 100, png);
		Uri uri = Uri.parse("content://pictures/1");
		shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
		shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
		assertEquals(Color.BLUE, canvas().getPixel(20, 15));
		assertEquals(0, canvas().getPixel(60, 15));
	}

	@Test
	public void fillColoursTheTappedAreaOnly() {
		// Map m5 is loaded first, and swatch 6 is the one the checks below show painting blue.
		choose(R.id.map_b, R.id.m5);
		swatch(6).performClick();
		choose(R.id.fil_b, R.id.warning_coloring);
		assertEquals(" عملیات معرفی نقشه انجام نشده..رنگ آمیزی بصورت عادی است", ShadowToast.getTextOfLatestToast());
		// The fill spreads from (150, 150) to (150, 50) in the same area but leaves the white
		// corner at (5, 5).
		tap(150, 150);
		assertEquals(Color.BLUE, canvas().getPixel(150, 150));
		assertEquals(Color.BLUE, canvas().getPixel(150, 50));
		assertEquals(Color.WHITE, canvas().getPixel(5, 5));
	}

	@Test
	public void snapshotsPutBackTheKeptMaps() {
		// none kept yet: m7 and m8 change nothing
		stroke(50, 100, 250, 100);
		Bitmap before = canvas().copy(Bitmap.Config.ARGB_8888, false);
		choose(R.id.map_b, R.id.m7);
		choose(R.id.map_b, R.id.m8);
		assertTrue(before.sameAs(canvas()));

		choose(R.id.map_b, R.id.m1);
		int map = canvas().getPixel(150, 150);
		// In marking mode a tap changes the tapped area's pixel, which is compared with the map's
		// own.
		choose(R.id.add_b, R.id.small_1);
		tap(150, 150);
		assertNotEquals(map, canvas().getPixel(150, 150));
		// m7 must put back the map as it was before the marking tap.
		choose(R.id.map_b, R.id.m7);
		assertEquals(map, canvas().getPixel(150, 150));

		choose(R.id.fil_b, R.id.warning_coloring);
		tap(150, 150);
		assertEquals(BLACK, canvas().getPixel(150, 150));
		// m8 likewise puts back the map after the black fill.
		choose(R.id.map_b, R.id.m8);
		assertEquals(map, canvas().getPixel(150, 150));
	}
}
