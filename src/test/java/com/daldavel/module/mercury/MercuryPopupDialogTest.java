/*
 * Robolectric tests that show real popups and check them through the view tree. shown builds an
 * activity, creates Mercury, and shows the dialog. box and tap walk by child index to the article
 * box and its buttons, and texts collects every non-empty label. The tests check the texts, the
 * chosen art, the box width, the answer a tap records, and version formatting.
 */
package com.daldavel.module.mercury;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daldavel.module.util.VersionEx;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MercuryPopupDialogTest {

	/**
	 * With no texts the two-argument constructor is used. Otherwise t needs five strings: main
	 * title, subtitle, then the three button labels in on-screen order.
	 */
	private static MercuryPopupDialog shown(int type, String... t) {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		new Mercury(activity);
		MercuryPopupDialog dialog = t.length == 0 ? new MercuryPopupDialog(activity, type)
				: new MercuryPopupDialog(activity, type, t[0], t[1], t[2], t[3], t[4]);
		dialog.show();
		// Running the main looper's queued work lets show() finish and the views lay out, so
		// widths are measured.
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	/**
	 * The path runs content frame, then the popup layout (child 0), then the article box (its
	 * child 0).
	 */
	private static ViewGroup box(MercuryPopupDialog dialog) {
		return (ViewGroup) ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
	}

	/**
	 * The box's children are title, subtitle and button row, so child 2 is the row. Button 0 is
	 * left, 1 is centre and 2 is right.
	 */
	private static void tap(MercuryPopupDialog dialog, int button) {
		((ViewGroup) box(dialog).getChildAt(2)).getChildAt(button).performClick();
	}

	/**
	 * The walk is depth-first, so labels come out in view-tree order. Empty TextViews are skipped,
	 * which is why an art-only popup yields an empty list.
	 */
	private static List<String> texts(View view, List<String> found) {
		if (view instanceof TextView && ((TextView) view).length() > 0) found.add(((TextView) view).getText().toString());
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			texts(((ViewGroup) view).getChildAt(i), found);
		return found;
	}

	@Test
	public void reviewPopupOnPhoneShowsTextsAndPhoneArtAndAnswersOk() {
		MercuryPopupDialog dialog = shown(0, "Like it?", "Rate us", "Later", "Never", "Rate");
		assertEquals(List.of("Like it?", "Rate us", "Later", "Never", "Rate"), texts(dialog.getWindow().getDecorView(), new ArrayList<String>()));
		assertEquals("common/mercury/popup_box_review_phone_0_article.png", dialog.getPopupImgPath().get("articleImgPath"));
		// The width comes from the phone article art; the pad art in the next test gives 460.
		assertEquals(300, box(dialog).getWidth());

		tap(dialog, 2);
		assertEquals(2, dialog.getUserSelected());
		assertEquals("ok", dialog.getUserInput(0));
		assertFalse(dialog.isShowing());
	}

	@Test
	@Config(qualifiers = "large")
	public void moreGamesPopupOnLargeScreenTakesPadArtAndAnswersClose() {
		MercuryPopupDialog dialog = shown(1, "More games", "Try these", "Close", "Cancel", "More");
		assertEquals("common/mercury/popup_box_end_pad_3_btn_right.png", dialog.getPopupImgPath().get("rightBtnImgPath"));
		assertEquals(460, box(dialog).getWidth());
		tap(dialog, 0);
		assertEquals("close", dialog.getUserInput(1));
	}

	@Test
	public void artOnlyPopupShowsNoTextAndUnknownTypeShowsNoLayout() {
		// Without texts every label stays empty, yet the buttons still record answers.
		MercuryPopupDialog dialog = shown(0);
		assertEquals(List.of(), texts(dialog.getWindow().getDecorView(), new ArrayList<String>()));
		tap(dialog, 1);
		assertEquals("no", dialog.getUserInput(0));

		// Type 5 is no known type, so the dialog falls back to MERCURY_POPUP_NULL and adds no
		// view.
		MercuryPopupDialog unknown = shown(5);
		assertEquals(MercuryPopupDialog.MERCURY_POPUP_NULL, unknown.popupType);
		assertEquals(0, ((ViewGroup) unknown.findViewById(android.R.id.content)).getChildCount());
	}

	@Test
	public void versionReadsMajorMinorBuildRevisionAndStatus() {
		assertEquals("2.10.7.0", Constants.Version);
		assertEquals("1.2.3.4 beta", new VersionEx(1, 2, 3, "beta", 4).toString());
	}
}
