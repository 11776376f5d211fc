/*
 * Formats phone input in an EditText as "(##) ####-####", or as "(##) #####-####" once more than
 * ten digits are present. The constructor registers the watcher, beforeTextChanged records the
 * previous text, onTextChanged builds the formatted string into notInput, and afterTextChanged
 * writes it back. isInput tells user edits apart from the watcher's own setText, which fires the
 * same callbacks again.
 */
package br.com.telrador.portal.Utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

public class PhoneMask implements TextWatcher {

    private EditText edt;

    private static final String TEN_DIGITS = "(##) ####-####";
    private static final String ELEVEN_DIGITS = "(##) #####-####";
    private String notInput ="";
    private boolean isInput=true;
    private String oldText = "";


    public PhoneMask(EditText edt) {
        this.edt = edt;
        this.edt.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        oldText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


        // A false flag means this change came from the watcher's own setText. Resetting the flag
        // here makes the nested afterTextChanged skip, which stops an endless loop.
        if(!isInput) {
            isInput = true;
        }
        else {
            Log.d("PhoneMask", "start: " + start);
            Log.d("PhoneMask", "before: "+before);
            Log.d("PhoneMask", "count: "+count);
            Log.d("PhoneMask", "Input");
            isInput = false;
            adjustText(s);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
        if(!isInput) {
            edt.setText(notInput);
            edt.setSelection(notInput.length());
        }
    }


    private void adjustText (CharSequence s){

        Log.d("PhoneMask", s.toString());

        String digits = stripNonDigits(s);

        String mask = TEN_DIGITS;

        if(digits.length() > 10)
            mask = ELEVEN_DIGITS;

        // Each digit fills the next "#", digits beyond the mask's slots find no "#" and are
        // dropped, and "*" padding stays as a placeholder. For example, "1198" pads to
        // "1198******" and gives "(11) 98**-****", and the first "*" at index 7 cuts the result to
        // "(11) 98".
        for (char c : digits.toCharArray()) {
            mask = mask.replaceFirst("#", String.valueOf(c));
        }

        int focus = mask.indexOf("*");

        mask = mask.replaceAll("\\*", " " );

        if(focus <= 0){

            focus = mask.length();
        }

        if(!s.toString().isEmpty())
            notInput = mask.substring(0, focus);
        else
            notInput = "";


    }

    private String stripNonDigits(CharSequence input){

        int i = 0;
        StringBuilder sb = new StringBuilder(11);
        StringBuilder oldSB = new StringBuilder(11);

        for(i = 0; i < input.length(); i++){
            char c = input.charAt(i);

            if (c > '/' && c < ':') {
                sb.append(c);
            }
        }

        for(i = 0; i < oldText.length(); i++){
            char c = oldText.charAt(i);

            if (c > '/' && c < ':') {
                oldSB.append(c);
            }
        }


        // Shorter text with the same digit count means only a mask character was erased. For
        // example, backspace on "(11) " leaves "(11)" with digits "11", so the last digit is
        // dropped to make the deletion take effect, giving "(1".
        boolean deleting = input.length() < oldText.length() && sb.toString().trim().length() == oldSB.toString().trim().length();

        if(deleting && sb.length() > 0){

            sb = new StringBuilder(sb.substring(0, sb.length()-1));

        }

        while (sb.length() < 10){

            sb.append("*");

        }

        Log.d("PhoneMask", sb.toString());

        return sb.toString();
    }


}
