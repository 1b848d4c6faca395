package com.rennolio.commlib.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Licence-plate input: upper-cases what is typed and keeps it to one line.
 */
public class CustomKeyboardEditText extends EditText {

    public CustomKeyboardEditText(Context context) {
        this(context, null);
    }

    public CustomKeyboardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setFilters(new InputFilter[]{new InputFilter.AllCaps()});
    }
}
