package com.lorvatix.ma_remote.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lorvatix.ma_remote.MainApplication;

/**
 * TextView in the app's font, Source Han Sans CN Medium, which MainApplication loads once into tf.
 */
public class SourceHanSansCNTextView extends AppCompatTextView {

    public SourceHanSansCNTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super(), so it replaces any typeface given in XML.
        setTypeface(MainApplication.tf);
    }
}
