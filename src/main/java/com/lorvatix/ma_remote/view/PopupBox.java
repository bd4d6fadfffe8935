/*
 * Compound view that inflates popup_value into itself and exposes setters for the text and color
 * of the bubble_box TextView inside it. Every constructor inflates before it returns, so mTextView
 * is set before any setter can run.
 */
package com.lorvatix.ma_remote.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvatix.ma_remote.R;

public class PopupBox extends LinearLayout {
    Context mContext;
    TextView mTextView;

    public PopupBox(Context context) {
        super(context);
        mContext = context;
        layoutInflation();
    }

    public PopupBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        layoutInflation();
    }

    public PopupBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        layoutInflation();
    }

    private void layoutInflation() {
        // Passing true for attachToRoot adds the inflated views as children of this layout.
        LayoutInflater.from(mContext).inflate(R.layout.popup_value, this, true);
        mTextView = (TextView) findViewById(R.id.bubble_box);
    }

    public void setTextWithColor(String text,int color) {
        mTextView.setText(text);
        mTextView.setTextColor(color);
    }

    public void setText(String text) {
        mTextView.setText(text);
    }


}
