/*
 * Builds the popup's view tree from the current dialog's image paths and texts. A translucent
 * black frame holds a vertical box with the article image as its background, the two titles, and a
 * row of three image buttons. The constructor only makes the empty frame. setLayout reads
 * everything from MercuryPopupDialog.instance, so that field must be set before it runs. A button
 * tap writes that button's index to the dialog and then closes it.
 */
package com.daldavel.module.mercury;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * The popup's view: the article box centred on a dimmed backdrop, its titles in the upper part and
 * its three buttons in a row along the bottom. Its images and texts are those of
 * MercuryPopupDialog.instance, whose popupType is the type given here.
 */
public class MercuryPopupLayout extends FrameLayout {

	public MercuryPopupLayout(Context _context, int _popupType) {
		super(_context);
	}
	
	public void setLayout() {
		final MercuryPopupDialog dialog = MercuryPopupDialog.instance;
		HashMap<String, String> imgPath = dialog.getPopupImgPath();
		HashMap<String, MercuryPopupDialog.LayoutText> layoutText = dialog.getPopupLayoutText();
		// Alpha 0x99 is 153 of 255, so the black backdrop is about 60% opaque and the game still
		// shows through.
		setBackgroundColor(Color.argb(0x99, 0, 0, 0));
		
		Drawable article = loadImage(imgPath.get("articleImgPath"));
		LinearLayout box = new LinearLayout(getContext());
		box.setOrientation(LinearLayout.VERTICAL);
		box.setBackground(article);
		box.setPadding(10, 10, 10, 10);
		// The box takes the article image's intrinsic size, so the art alone decides the box's
		// width and height.
		addView(box, new LayoutParams(article.getIntrinsicWidth(), article.getIntrinsicHeight(), Gravity.CENTER));
		box.addView(newText(layoutText.get("mainTitle")));
		// Height 0 with weight 1 gives the subtitle all the height left after the title and the
		// button row, which pins the button row to the bottom.
		box.addView(newText(layoutText.get("subTitle")), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		
		LinearLayout buttons = new LinearLayout(getContext());
		// The row is the box's third child (index 2); the tests reach the buttons through that
		// index.
		box.addView(buttons);
		String[] buttonImgKey = { "leftBtnImgPath", "centerBtnImgPath", "rightBtnImgPath" };
		for (int i = 0; i < buttonImgKey.length; i++) {
			// The listener needs an effectively final copy of the loop index. Buttons 0, 1 and 2
			// run left to right and read the texts textButton1 to textButton3.
			final int selected = i;
			TextView button = newText(layoutText.get("textButton" + (i + 1)));
			button.setBackground(loadImage(imgPath.get(buttonImgKey[i])));
			button.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The choice is stored before close() is called, so it is already set when the
					// dialog goes away.
					dialog.setUserSelected(selected);
					dialog.close();
				}
			});
			// Width 0 with equal weights splits the row into three equal widths, less the 2-pixel
			// side margins.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
			params.setMargins(2, 0, 2, 0);
			buttons.addView(button, params);
		}
	}
	
	// A null text, as after the two-argument constructor, leaves the view empty.
	private TextView newText(MercuryPopupDialog.LayoutText lt) {
		TextView view = new TextView(getContext());
		if (lt != null) {
			view.setText(lt.getString());
			view.setTextColor(lt.getColor());
			view.setTextSize(lt.getSize());
			view.setGravity(lt.getGravity());
		}
		return view;
	}
	
	private Drawable loadImage(String path) {
		// The path is resolved inside the app's assets. A missing file becomes an unchecked
		// exception, which aborts setLayout.
		try (InputStream in = getContext().getAssets().open(path)) {
			return Drawable.createFromStream(in, path);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
