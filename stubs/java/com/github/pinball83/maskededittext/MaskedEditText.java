// Stands in for com.github.pinball83.maskededittext.MaskedEditText (no registry here serves it):
// an EditText that lays the digits typed into it over a mask such as "(##) #####-####", where each
// '#' takes one digit and the other characters are written as they come.
package com.github.pinball83.maskededittext;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class MaskedEditText extends EditText {

    private String mask;

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String masked = applyMask(s);
                // The replace calls this again, and then the text already matches.
                if (!masked.contentEquals(s)) {
                    s.replace(0, s.length(), masked);
                    setSelection(masked.length());
                }
            }
        });
    }

    /** A null mask leaves the text as typed. */
    public void setMask(String mask) {
        this.mask = mask;
        setText(getText().toString());
    }

    /**
     * Writes the text's digits into the mask's '#' places and stops where the digits run out, so
     * that a deleted digit never leaves a separator behind it.
     */
    private String applyMask(CharSequence text) {
        if (mask == null) {
            return text.toString();
        }
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            if (Character.isDigit(text.charAt(i))) {
                digits.append(text.charAt(i));
            }
        }
        StringBuilder masked = new StringBuilder();
        int next = 0;
        for (int i = 0; i < mask.length() && next < digits.length(); i++) {
            masked.append(mask.charAt(i) == '#' ? digits.charAt(next++) : mask.charAt(i));
        }
        return masked.toString();
    }
}
