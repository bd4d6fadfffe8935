/*
 * builder() creates the whole view tree in code, with no layout file, and keeps the text views and
 * the divider in fields that every other method uses. It must therefore run first; otherwise those
 * methods meet null fields. The setters only fill in text and make a part visible. show() then
 * sets the padding and the button divider from what is visible at that moment, so it should be the
 * last call.
 */
package com.lorvatix.ma_remote.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.lorvatix.ma_remote.R;

/**
 * iOS-style alert: a rounded card with a bold title, a message and one or two buttons side by
 * side. Call builder() once, then set the parts and show(); a button closes the dialog and then
 * runs its listener (which may be null). An instance can be reused: setGone() hides every part
 * again before the next set of calls.
 */
public class IosAlertDialog {

    protected final Context context;
    /**
     * Created in builder(); null before that.
     */
    protected Dialog dialog;
    protected TextView txtTitle;
    protected TextView txtMsg;
    protected TextView btnNeg;
    protected TextView btnPos;
    /**
     * The vertical divider between the two buttons. show() makes it visible only when both buttons
     * are.
     */
    protected View btnLine;

    public IosAlertDialog(Context context) {
        this.context = context;
    }

    public IosAlertDialog builder() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(context.getResources().getColor(R.color.background01));
        // 12dp, converted to pixels for the screen's density.
        background.setCornerRadius(ConvertUtils.dp2px(12));
        layout.setBackground(background);

        txtTitle = new TextView(context);
        txtTitle.setGravity(Gravity.CENTER);
        txtTitle.setTextSize(17);
        txtTitle.setTypeface(Typeface.DEFAULT_BOLD);
        txtTitle.setTextColor(context.getResources().getColor(R.color.text_default));
        layout.addView(txtTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        txtMsg = new TextView(context);
        txtMsg.setGravity(Gravity.CENTER);
        txtMsg.setTextSize(14);
        txtMsg.setTextColor(context.getResources().getColor(R.color.text_default));
        layout.addView(txtMsg, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(context.getResources().getColor(R.color.text_lightest));
        // A 1-pixel horizontal line above the button row.
        layout.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        btnNeg = createButton();
        // Width 0 with weight 1 gives each button half the row. When one is GONE, the other takes
        // the full width.
        buttons.addView(btnNeg, new LinearLayout.LayoutParams(0, ConvertUtils.dp2px(44), 1));
        btnLine = new View(context);
        btnLine.setBackgroundColor(context.getResources().getColor(R.color.text_lightest));
        buttons.addView(btnLine, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        btnPos = createButton();
        btnPos.setTypeface(Typeface.DEFAULT_BOLD);
        buttons.addView(btnPos, new LinearLayout.LayoutParams(0, ConvertUtils.dp2px(44), 1));
        layout.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(context);
        // Has to come before setContentView, because a window feature can't be requested once
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        // The window's own background is made transparent, so only the card's rounded corners
        // show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Fixed at 270dp wide; the height follows the content.
        window.setLayout(ConvertUtils.dp2px(270), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Every part starts hidden, so parts that are never set don't take up space.
        setGone();
        return this;
    }

    private TextView createButton() {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(17);
        button.setTextColor(context.getResources().getColor(R.color.ui_primary));
        return button;
    }

    /**
     * Hides the title, message and both buttons, so a reused dialog shows only what is set next.
     */
    public IosAlertDialog setGone() {
        txtTitle.setVisibility(View.GONE);
        txtMsg.setVisibility(View.GONE);
        btnNeg.setVisibility(View.GONE);
        btnPos.setVisibility(View.GONE);
        btnLine.setVisibility(View.GONE);
        return this;
    }

    public IosAlertDialog setTitle(String title) {
        txtTitle.setText(title);
        txtTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public IosAlertDialog setMsg(CharSequence msg) {
        txtMsg.setText(msg);
        txtMsg.setVisibility(View.VISIBLE);
        return this;
    }

    public IosAlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public IosAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        setButton(btnPos, text, listener);
        return this;
    }

    public IosAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        setButton(btnNeg, text, listener);
        return this;
    }

    private void setButton(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        // A new wrapper replaces any earlier listener, so setting a button again on a reused
        // dialog changes its action.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClick(v, listener);
            }
        });
    }

    /**
     * Closes first, so a listener that sets up and shows this same dialog again is not undone.
     */
    protected void onButtonClick(View v, View.OnClickListener listener) {
        dialog.dismiss();
        if (listener != null) {
            listener.onClick(v);
        }
    }

    public void show() {
        int padding = ConvertUtils.dp2px(16);
        int gap = ConvertUtils.dp2px(20);
        // A title on its own gets the same space below it as above.
        boolean hasMsg = txtMsg.getVisibility() == View.VISIBLE;
        // Example: with title and message, the title gets 20dp above and 8dp below. A title alone
        // gets 20dp on both sides.
        txtTitle.setPadding(padding, gap, padding, hasMsg ? ConvertUtils.dp2px(8) : gap);
        // A message with no title takes the 20dp top gap itself. Under a title it starts with no
        // top padding, because the title's bottom padding already separates them.
        if (txtTitle.getVisibility() != View.VISIBLE) {
            txtMsg.setPadding(padding, gap, padding, gap);
        } else {
            txtMsg.setPadding(padding, 0, padding, gap);
        }
        boolean bothButtons = btnNeg.getVisibility() == View.VISIBLE && btnPos.getVisibility() == View.VISIBLE;
        // Recomputed on every show(), so hiding a button through setGone and showing again also
        // removes the divider.
        btnLine.setVisibility(bothButtons ? View.VISIBLE : View.GONE);
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
