/*
 * InputFilter that limits how many characters can follow the decimal point, using the count passed
 * to the constructor. A null return keeps the typed text, and any other return replaces it.
 */
package com.caltavio.utilslibrary.input;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 给输入框设置{@link InputFilter} 以限制小数点后的位数。默认保留2位。
 */
public class DecimalInputFilter implements InputFilter {

    private static final int DEFAULT_DECIMALS = 2;

    private int decimals = DEFAULT_DECIMALS;

    public DecimalInputFilter(int decimals) {
        this.decimals = decimals;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // An empty source is a deletion and is always accepted.
        if ("".equals(source.toString())) {
            return null;
        }
        String dValue = dest.toString();
        if ( (dest.length() == 0) && (".".equals(source.toString()))) {
            return "0.";
        }
        int dot = dValue.indexOf('.');
        if (dot >= 0 && dstart > dot) {
            String dotValue = dValue.substring(dot + 1);
            // Counts every character already after the point: with decimals 2, text "3.1" and "45"
            // typed at the end, diff = 1+2-2 = 1, so only "4" is kept, giving "3.14".
            int diff = dotValue.length() + (end - start) - decimals;
            if (diff > 0) {
                return source.subSequence(start, end - diff);
            }
        }
        return null;
    }

}
