/*
 * Attaches the list and confirm button of the filter screen to its fields by view id, and clears
 * both fields on unbind. The single-argument constructor looks the views up in the activity's
 * window.
 */
package com.lorvatix.ma_remote.qobuz.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;

public class QobuzSifitingActivity_ViewBinding implements Unbinder {
  private QobuzSifitingActivity target;

  public QobuzSifitingActivity_ViewBinding(QobuzSifitingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QobuzSifitingActivity_ViewBinding(QobuzSifitingActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.btConfirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'btConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    QobuzSifitingActivity target = this.target;
    // Unbinding twice throws, because target is set to null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.btConfirm = null;
  }
}
