/*
 * An EditText that returns false from onCheckIsTextEditor, so the input method framework does not
 * treat it as a text editor or bring up the soft keyboard for it.
 */
package com.ixnenia.lockscreenkeypad;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class EditTextNoKeyBoard extends EditText {
	public EditTextNoKeyBoard(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public EditTextNoKeyBoard(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EditTextNoKeyBoard(Context context) {
		super(context);
	}

	@Override
	public boolean onCheckIsTextEditor() {
		return false;
	}
}
