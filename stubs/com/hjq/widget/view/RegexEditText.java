/*
 * Stand-in for hjq's RegexEditText: an AppCompatEditText (the app sets no input regex, so it
 * accepts any text, as the real widget does without one).
 */
package com.hjq.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

public class RegexEditText extends AppCompatEditText {

    public RegexEditText(Context context) {
        super(context);
    }

    public RegexEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RegexEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
