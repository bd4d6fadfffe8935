// Stand-in for the zxing library's CaptureActivity: only what this app uses. There is no camera
// here, so instead of scanning a code the user types the code's text and confirms it; the result
// is RESULT_OK with the text in the "codedContent" extra, as a scan would give. The title, tip
// and back icon come from the "zxingConfig" extra. The app's manifest must declare this activity.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yzq.zxinglibrary.bean.ZxingConfig;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZxingConfig config = (ZxingConfig) getIntent().getSerializableExtra("zxingConfig");
        if (config == null) {
            config = new ZxingConfig();
        }
        int padding = (int) (16 * getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        LinearLayout titleBar = new LinearLayout(this);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        ImageView back = new ImageView(this);
        back.setImageResource(config.getBackResource());
        back.setOnClickListener(v -> finish());
        titleBar.addView(back);
        TextView title = new TextView(this);
        title.setTextSize(18);
        title.setPadding(padding, 0, 0, 0);
        title.setText(config.getTitleContent());
        titleBar.addView(title);
        root.addView(titleBar);

        TextView tip = new TextView(this);
        tip.setPadding(0, padding, 0, padding);
        tip.setText(config.getTipContent());
        root.addView(tip);

        EditText input = new EditText(this);
        input.setSingleLine();
        root.addView(input);

        Button confirm = new Button(this);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> {
            // An empty entry still returns RESULT_OK with an empty string, unlike a scan, which
            // returns only after decoding a code.
            setResult(RESULT_OK, new Intent().putExtra("codedContent", input.getText().toString()));
            finish();
        });
        root.addView(confirm);

        setContentView(root);
    }
}
