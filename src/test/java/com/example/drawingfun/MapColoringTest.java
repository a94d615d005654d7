/*
 * Splits the canvas into four strips with three full-height black lines, then introduces them as a
 * map: mark each strip, join neighbours with strokes, and finish. It checks marker colours,
 * toasts, the connections recorded in drawView.conect, and that no graph is built when too few
 * areas are marked. It also checks colouring: auto colouring gives joined areas different colours,
 * and warning fill reports same-coloured neighbours.
 */
package com.example.drawingfun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;

import com.example.mapcoloringa.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Introducing a map of four strips, joined 1-2, 2-3, 1-3 and 3-4, and colouring it. */
public class MapColoringTest extends AppTest {

	/**
	 * Centres of the four strips split by the lines at x = 80, 160 and 240.
	 */
	private static final int[] AREA_X = {40, 120, 200, 280};

	@Before
	public void drawFourAreas() {
		choose(R.id.draw_, R.id.large_brush);
		for (int x = 80; x < 320; x += 80)
			stroke(x, 0, x, 379);
	}

	private void markAreas(int count) {
		choose(R.id.add_b, R.id.small_1);
		for (int i = 0; i < count; i++)
			tap(AREA_X[i], 190);
	}

	private void join(int a, int b, int y) {
		// Strokes straight across at height y, from the centre of strip a to the centre of strip
		// b.
		stroke(AREA_X[a - 1], y, AREA_X[b - 1], y);
	}

	private void introduce() {
		markAreas(4);
		choose(R.id.add_b, R.id.medium_2);
		join(1, 2, 100);
		join(2, 3, 100);
		join(1, 3, 300);
		join(3, 4, 100);
		choose(R.id.add_b, R.id.large_1);
	}

	private int area(int i) {
		return canvas().getPixel(AREA_X[i - 1], 300);
	}

	@Test
	public void introducingMarksJoinsAndWhitensAreas() {
		markAreas(4);
		for (int i = 1; i <= 4; i++) {
			int marked = area(i);
			assertTrue(marked == 0xFF787878 || marked == 0xFF555555);
		}
		choose(R.id.add_b, R.id.medium_2);
		assertEquals("نواحی مجاور را به هم وصل کنید", ShadowToast.getTextOfLatestToast());
		join(1, 2, 100);
		join(3, 4, 100);
		// Two joins give four entries, with entries 1 and 2 reading 2 and 3; this fits each join
		// adding its two area numbers in order: 1, 2, 3, 4.
		assertEquals(4, drawView.conect.length());
		assertEquals(2, drawView.conect.getAreaAt(1));
		assertEquals(3, drawView.conect.getAreaAt(2));
		choose(R.id.add_b, R.id.large_1);
		assertEquals("حالا!! حالت رنگ آمیزی را مشخص کنید", ShadowToast.getTextOfLatestToast());
		for (int i = 1; i <= 4; i++)
			assertEquals(Color.WHITE, area(i));
	}

	@Test
	public void aSecondTapOrALiftOutsideTheViewMarksNothingMore() {
		markAreas(2);
		Bitmap before = canvas().copy(Bitmap.Config.ARGB_8888, false);
		// the seed's row takes one marker on the left, the other on the right
		tap(AREA_X[0], 190);
		tap(AREA_X[0] + 20, 190);
		touch(MotionEvent.ACTION_DOWN, AREA_X[2], 190);
		// The finger lifts 50 pixels below the bottom of the canvas, and the canvas must still be
		// unchanged.
		touch(MotionEvent.ACTION_UP, AREA_X[2], canvas().getHeight() + 50);
		assertTrue(before.sameAs(canvas()));
	}

	@Test
	public void threeAreasAreTooFewToJoin() {
		markAreas(3);
		choose(R.id.add_b, R.id.medium_2);
		assertEquals("تعداد نواحی کمتر از 3 است.", ShadowToast.getTextOfLatestToast());
		// With only three areas marked, neither the graph nor the connections are created.
		assertNull(drawView.graph);
		assertNull(drawView.conect);
	}

	@Test
	public void autoColouringGivesJoinedAreasDifferentColours() {
		introduce();
		choose(R.id.fil_b, R.id.auto_coloring);
		// With areas 1 to 4 as vertices 0 to 3, greedy colouring over edges 1-2, 2-3, 1-3 and 3-4
		// gives colour numbers 0, 1, 2, 0. So areas 1 and 4 share 0xFF009900, while 2 and 3 each
		// get their own colour.
		assertEquals(0xFF009900, area(1));
		assertEquals(0xFFFF0000, area(2));
		assertEquals(0xFFFFCC00, area(3));
		assertEquals(0xFF009900, area(4));
	}

	@Test
	public void autoColouringBeforeIntroducingTheMapOnlySaysSo() {
		Bitmap before = canvas().copy(Bitmap.Config.ARGB_8888, false);
		choose(R.id.fil_b, R.id.auto_coloring);
		assertEquals("برای استفاده از این گزینه باید عملیات معرفی نقشه را انجام دهید", ShadowToast.getTextOfLatestToast());
		assertTrue(before.sameAs(canvas()));
	}

	@Test
	public void warningFillCountsNeighboursOfTheSameColour() {
		introduce();
		swatch(2).performClick();
		choose(R.id.fil_b, R.id.warning_coloring);
		tap(AREA_X[0], 100);
		// no neighbour has red yet: no warning
		assertEquals("حالا!! حالت رنگ آمیزی را مشخص کنید", ShadowToast.getTextOfLatestToast());
		tap(AREA_X[1], 100);
		assertEquals(Color.RED, area(2));
		// Area 2 is joined to area 1, which is already red, so the toast counts one neighbour of
		// the same colour.
		assertEquals("1ناحیه مجاور با این ناحیه هم رنگ است ", ShadowToast.getTextOfLatestToast());
	}
}
