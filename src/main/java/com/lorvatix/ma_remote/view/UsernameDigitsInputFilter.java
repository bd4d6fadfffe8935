package com.lorvatix.ma_remote.view;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets only name characters into a device-name field: letters and digits of any script (so
 * Chinese names work), '-' and '_'. Spaces, punctuation, symbols and emoji are dropped.
 */
public class UsernameDigitsInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Only source[start, end) is new text; a paste is filtered character by character, so "a
        // b!" becomes "ab".
        StringBuilder builder = new StringBuilder();
        for (int i = start; i < end; i++) {
            // These are UTF-16 chars: each half of a surrogate pair fails isLetterOrDigit, so most
            // emoji and any supplementary letter are dropped.
            char c = source.charAt(i);
            if (Character.isLetterOrDigit(c) || c == '-' || c == '_') {
                builder.append(c);
            }
        }
        // null keeps the input unchanged when nothing had to be removed.
        return builder.length() == end - start ? null : builder;
    }
}
