// Stand-in for NewbieGuide's NewbieGuide entry point and its Builder: only the members this app
// calls. show() lays the guide pages over the activity one at a time, each until it is tapped.
// A label is shown once (remembered in SharedPreferences) unless alwaysShow(true).
package com.app.hubert.guide;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class NewbieGuide {

    private static final String PREFS_NAME = "NewbieGuide";

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {

        private final Activity activity;
        private final List<GuidePage> pages = new ArrayList<>();
        private String label;
        private boolean alwaysShow;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder alwaysShow(boolean alwaysShow) {
            this.alwaysShow = alwaysShow;
            return this;
        }

        public Builder addGuidePage(GuidePage page) {
            pages.add(page);
            return this;
        }

        public void show() {
            SharedPreferences sp = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            if (!alwaysShow && sp.getBoolean(label, false)) {
                return;
            }
            sp.edit().putBoolean(label, true).apply();
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            // Posted, so the highlighted views have been laid out when their places are read.
            decor.post(() -> showPage(decor, 0));
        }

        private void showPage(ViewGroup decor, int index) {
            if (index == pages.size()) {
                return;
            }
            GuideLayout layout = new GuideLayout(activity, pages.get(index));
            layout.setOnClickListener(v -> {
                decor.removeView(layout);
                showPage(decor, index + 1);
            });
            decor.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
