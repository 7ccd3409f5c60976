/*
 * Drives one popup end to end with native graphics, so the saved PNG shows the art as actually
 * drawn. System properties choose the popup type and the label to tap. The dismiss listener then
 * prints the answer the tap recorded, together with the URL set before showing.
 */
package com.daldavel.module.mercury.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.daldavel.module.mercury.Mercury;
import com.daldavel.module.mercury.MercuryPopupDialog;

import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Plays the game's part: shows a popup (-Dpopup=0 review, 1 more games), saves the screen to
 * target/mercury-popup.png, taps the button labelled -Dpress and prints the player's choice.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MercuryExample {

	@Test
	public void run() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		new Mercury(activity);

		// The type also indexes texts, so any value other than 0 or 1 fails at texts[type], and a
		// non-number fails in parseInt.
		final int type = Integer.parseInt(System.getProperty("popup", "0"));
		String[][] texts = {
				{"Enjoying the game?", "Rate it and help us grow.", "Later", "Never", "Rate"},
				{"More games", "Try our other games!", "Close", "Cancel", "More"}};
		String[] t = texts[type];
		final MercuryPopupDialog dialog = new MercuryPopupDialog(activity, type, t[0], t[1], t[2], t[3], t[4]);
		dialog.setStrUrl("https://example.com/games");
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				// The answer is read with the same type that built the dialog.
				System.out.println("choice: " + dialog.getUserInput(type) + ", link: " + dialog.getStrUrl());
			}
		});
		dialog.show();
		// Without this idle the decor view is not laid out; its zero size would make createBitmap
		// throw.
		shadowOf(Looper.getMainLooper()).idle();

		View screen = dialog.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and the target folder must already exist
		// or the stream fails to open.
		try (FileOutputStream out = new FileOutputStream("target/mercury-popup.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}

		// findViewsWithText also finds the texts that merely contain the label, so the tap goes to the one that is it.
		String press = System.getProperty("press", t[4]);
		// By default the tap goes to t[4], the right-hand button's label.
		ArrayList<View> found = new ArrayList<View>();
		screen.findViewsWithText(found, press, View.FIND_VIEWS_WITH_TEXT);
		for (View view : found) {
			if (((TextView) view).getText().toString().equals(press)) { view.performClick(); }
		}
		// This runs whatever the click queued, such as the dismissal callbacks, before the test
		// returns, so the choice is printed.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
