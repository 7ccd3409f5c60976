/*
 * Shows a fullscreen translucent dialog for one of two popups, review or more-games, picked by an
 * integer type. The long constructor stores the title, subtitle and three button texts in arrays
 * indexed by that type, and then Initialize builds a MercuryPopupLayout for the type and sets it
 * as content. The getters look up texts and asset paths by the current type and by whether
 * Mercury.instance reports a tablet. After a button is recorded with setUserSelected, getUserInput
 * turns the type and button index into a short answer word.
 */
package com.daldavel.module.mercury;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;

import java.util.HashMap;

public class MercuryPopupDialog extends Dialog {

	/**
	 * Static, so it is shared by all dialogs and replaced on every Initialize call.
	 */
	private static Context context = null;
	/**
	 * Points at the dialog that last ran Initialize, so other code can reach the open popup.
	 */
	public static  MercuryPopupDialog instance = null;
	private MercuryPopupLayout popupLayoutReview = null;
	private MercuryPopupLayout popupLayoutMoregames = null;
	
	/**
	 * The type codes double as array indices; MAX sizes the per-type text arrays.
	 */
	static final int MERCURY_POPUP_NULL = -1;
	static final int MERCURY_POPUP_REVIEW = 0;
	static final int MERCURY_POPUP_MOREGAMES = 1;
	static final int MERCURY_POPUP_MAX = 2;
	
	int popupType = MERCURY_POPUP_NULL;
	LayoutText ltMainTitle[] = new LayoutText[MERCURY_POPUP_MAX];
	LayoutText ltSubTitle[] = new LayoutText[MERCURY_POPUP_MAX];
	LayoutText ltTextButton1[] = new LayoutText[MERCURY_POPUP_MAX];
	LayoutText ltTextButton2[] = new LayoutText[MERCURY_POPUP_MAX];
	LayoutText ltTextButton3[] = new LayoutText[MERCURY_POPUP_MAX];
	
	private String strUrl = null;	
	/**
	 * Stays -1 until setUserSelected is called; getUserInput uses it as a column index, so it must
	 * be 0 to 2 first.
	 */
	private int nButtonUserSelected = -1;
	
	public MercuryPopupDialog(Context _context, int _popupType) {
		super(_context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		Initialize(_context,_popupType);
	}
	
	public MercuryPopupDialog(Context _context, int _popupType, String title, String subTitle, String button1, String button2, String button3) {
		super(_context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		// Tablets get larger text, 36 for the title against 30, and 28 for the subtitle and
		// buttons against 22; _popupType must be 0 or 1 or these array writes throw.
		boolean isTablet = Mercury.instance.isTablet();
		ltMainTitle[_popupType] = new LayoutText(title, Color.rgb(0x44, 0x44, 0x44), isTablet ? 36 : 30);
		ltSubTitle[_popupType] = new LayoutText(subTitle, Color.rgb(0x77, 0x77, 0x77) , isTablet ? 28 : 22);
		ltTextButton1[_popupType] = new LayoutText(button1, Color.rgb(0x44, 0x44, 0x44), isTablet ? 28 : 22, Gravity.CENTER);
		ltTextButton2[_popupType] = new LayoutText(button2, Color.rgb(0x44, 0x44, 0x44), isTablet ? 28 : 22, Gravity.CENTER);
		// The third button uses blue text while the others use dark grey.
		ltTextButton3[_popupType] = new LayoutText(button3, Color.rgb(42, 132, 216), isTablet ? 28 : 22, Gravity.CENTER);
		Initialize(_context,_popupType);
	}
	
    public int getUserSelected() {
    	return nButtonUserSelected;
    }
    
    public void setUserSelected(int n) {
    	nButtonUserSelected = n;
    } 
    
	public void Initialize(Context _context, int _popupType) {
		
		context = _context;
		instance = this;
		
		// Any other type sets no content view and leaves popupType at -1, which the getters would
		// then use as an array index.
		switch(_popupType) {
		case MERCURY_POPUP_REVIEW:
			popupType = _popupType;
			popupLayoutReview = new MercuryPopupLayout(context, MERCURY_POPUP_REVIEW);
			popupLayoutReview.setLayout();
			this.setContentView(popupLayoutReview);
			break;
		case MERCURY_POPUP_MOREGAMES:
			popupType = _popupType;
			popupLayoutMoregames = new MercuryPopupLayout(context, MERCURY_POPUP_MOREGAMES);
			popupLayoutMoregames.setLayout();
			this.setContentView(popupLayoutMoregames);
			break;
		default:
			popupType = MERCURY_POPUP_NULL;
			break;
		}
	}
	
	public void setStrUrl(String _strUrl) {
		strUrl = new String(_strUrl);
	}
	
	public String getStrUrl() {
		return strUrl;
	}
	
	/**
	 * Returns the five texts stored for the current type under fixed keys; with the two-argument
	 * constructor these values are null because nothing filled the arrays.
	 */
	public HashMap<String, LayoutText> getPopupLayoutText() {
		HashMap<String, LayoutText> retVal = new HashMap<String, LayoutText>(); 
		
		switch(popupType) {
		default:
			retVal.put("mainTitle", ltMainTitle[popupType]);
			retVal.put("subTitle", ltSubTitle[popupType]);
			retVal.put("textButton1", ltTextButton1[popupType]);
			retVal.put("textButton2", ltTextButton2[popupType]);
			retVal.put("textButton3", ltTextButton3[popupType]);
			break;
		}
		
		return retVal;
	}
	
	public HashMap<String, String> getPopupImgPath() {
		HashMap<String, String> retVal = new HashMap<String, String>(); 
		
		String[][] dialogArticleImgPath = {
				{"common/mercury/popup_box_review_phone_0_article.png",
				"common/mercury/popup_box_end_phone_0_article.png"},
				{"common/mercury/popup_box_review_pad_0_article.png",
				"common/mercury/popup_box_end_pad_0_article.png"}
		};
		
		String[][] dialogLeftBtnImgPath = {
				{"common/mercury/popup_box_review_phone_1_btn_left.png",
				"common/mercury/popup_box_end_phone_1_btn_left.png"},
				{"common/mercury/popup_box_review_pad_1_btn_left.png",
				"common/mercury/popup_box_end_pad_1_btn_left.png"}
		};
		
		String[][] dialogCenterBtnImgPath = {
				{"common/mercury/popup_box_review_phone_2_btn_center.png",
				"common/mercury/popup_box_end_phone_2_btn_center.png"},
				{"common/mercury/popup_box_review_pad_2_btn_center.png",
				"common/mercury/popup_box_end_pad_2_btn_center.png"}
		};
		
		String[][] dialogRightBtnImgPath = {
				{"common/mercury/popup_box_review_phone_3_btn_right.png",
				"common/mercury/popup_box_end_phone_3_btn_right.png"},
				{"common/mercury/popup_box_review_pad_3_btn_right.png",
				"common/mercury/popup_box_end_pad_3_btn_right.png"}
		};
		
		boolean isTablet = Mercury.instance.isTablet();
		// The first index picks phone (0) or tablet (1), and the second picks the popup type; for
		// example, a tablet showing more-games gets the pad "end" images.
		retVal.put("articleImgPath", dialogArticleImgPath[isTablet ? 1 : 0][popupType]);
		retVal.put("leftBtnImgPath", dialogLeftBtnImgPath[isTablet ? 1 : 0][popupType]);
		retVal.put("centerBtnImgPath", dialogCenterBtnImgPath[isTablet ? 1 : 0][popupType]);
		retVal.put("rightBtnImgPath", dialogRightBtnImgPath[isTablet ? 1 : 0][popupType]);
		
		return retVal;
	}
	
	public String getUserInput(int _popupType) {
		String userInput[][] = {
				{"next", "no", "ok"},
				{"close", "cancel", "more"}
		};
		// Rows are popup types and columns are button indices; for example, type 1 with button 2
		// gives "more".
		return userInput[_popupType][nButtonUserSelected];
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	}
	
	public void close() {
		dismiss();
	}
	
	class LayoutText {
		String str; 
		int color;
		int size;
		int gravity;
		LayoutText(String _str, int _color, int _size) {
			// Only this form turns a null text into an empty string.
			if (_str == null) { _str = ""; }
			this.str = new String(_str);
			this.color = _color;
			this.size = _size;
			this.gravity = Gravity.LEFT;
		}
		LayoutText(String _str, int _color, int _size, int _gravity) {
			// No null substitution here, so button texts passed to the long constructor must be
			// non-null.
			this.str = new String(_str);
			this.color = _color;
			this.size = _size;
			this.gravity = _gravity;
		}
		public String getString() { return str; }
		public int getColor() { return color; }
		public int getSize() { return size; }
		public int getGravity() { return gravity; }
	}
}
