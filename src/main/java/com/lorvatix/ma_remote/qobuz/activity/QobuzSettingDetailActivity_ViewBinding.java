/*
 * Binds the four check marks, the divider and the four option rows of a QobuzSettingDetailActivity
 * by id into its fields. It nulls them all on unbind, so the activity stops holding its views.
 */
package com.lorvatix.ma_remote.qobuz.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;

public class QobuzSettingDetailActivity_ViewBinding implements Unbinder {
  private QobuzSettingDetailActivity target;

  public QobuzSettingDetailActivity_ViewBinding(QobuzSettingDetailActivity target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public QobuzSettingDetailActivity_ViewBinding(QobuzSettingDetailActivity target, View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, throws here with the quoted field name in
    // the message.
    target.right1 = Utils.findRequiredViewAsType(source, R.id.right1, "field 'right1'", TextView.class);
    target.right2 = Utils.findRequiredViewAsType(source, R.id.right2, "field 'right2'", TextView.class);
    target.right3 = Utils.findRequiredViewAsType(source, R.id.right3, "field 'right3'", TextView.class);
    target.right4 = Utils.findRequiredViewAsType(source, R.id.right4, "field 'right4'", TextView.class);
    // The divider is bound with the untyped lookup because its field is declared as a plain View,
    // so no class check is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.RelativeLayout1 = Utils.findRequiredViewAsType(source, R.id.RelativeLayout1, "field 'RelativeLayout1'", RelativeLayout.class);
    target.RelativeLayout2 = Utils.findRequiredViewAsType(source, R.id.RelativeLayout2, "field 'RelativeLayout2'", RelativeLayout.class);
    target.RelativeLayout3 = Utils.findRequiredViewAsType(source, R.id.RelativeLayout3, "field 'RelativeLayout3'", RelativeLayout.class);
    target.RelativeLayout4 = Utils.findRequiredViewAsType(source, R.id.RelativeLayout4, "field 'RelativeLayout4'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    QobuzSettingDetailActivity target = this.target;
    // Throws on a second call; QobuzSettingDetailActivity.onDestroy avoids that by nulling its
    // Unbinder after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.right1 = null;
    target.right2 = null;
    target.right3 = null;
    target.right4 = null;
    target.viewLine = null;
    target.RelativeLayout1 = null;
    target.RelativeLayout2 = null;
    target.RelativeLayout3 = null;
    target.RelativeLayout4 = null;
  }
}
