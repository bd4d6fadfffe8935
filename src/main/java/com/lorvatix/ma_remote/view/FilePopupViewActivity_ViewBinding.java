/*
 * Fills the view fields of FilePopupViewActivity. The constructor looks up each id in the source
 * view and assigns the result to the matching field, and unbind sets every one of those fields
 * back to null. Each lookup is required, so a missing id or a view of another type fails during
 * construction with the field name in the error. An instance binds one target once, and calling
 * unbind a second time throws.
 */
package com.lorvatix.ma_remote.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;

public class FilePopupViewActivity_ViewBinding implements Unbinder {
  private FilePopupViewActivity target;

  public FilePopupViewActivity_ViewBinding(FilePopupViewActivity target) {
    // With no view given, the search starts at the window's decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FilePopupViewActivity_ViewBinding(final FilePopupViewActivity target, View source) {
    this.target = target;

    // iv_close must be a TextView in the layout, because the field is filled as one.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", TextView.class);
    target.tvMemoryTypeName = Utils.findRequiredViewAsType(source, R.id.tv_memory_type_name, "field 'tvMemoryTypeName'", TextView.class);
    target.tvMemoryName = Utils.findRequiredViewAsType(source, R.id.tv_memory_name, "field 'tvMemoryName'", TextView.class);
    target.tvRemoveMemory = Utils.findRequiredViewAsType(source, R.id.tv_remove_memory, "field 'tvRemoveMemory'", TextView.class);
    target.llMemoryNasinfoOn = Utils.findRequiredViewAsType(source, R.id.ll_memory_nasinfo_on, "field 'llMemoryNasinfoOn'", LinearLayout.class);
    target.llMemoryNasinfoOff = Utils.findRequiredViewAsType(source, R.id.ll_memory_nasinfo_off, "field 'llMemoryNasinfoOff'", LinearLayout.class);
    target.llMemoryDiskinfo = Utils.findRequiredViewAsType(source, R.id.ll_memory_diskinfo, "field 'llMemoryDiskinfo'", LinearLayout.class);
    target.tvResetScan = Utils.findRequiredViewAsType(source, R.id.tv_reset_scan, "field 'tvResetScan'", TextView.class);
    // iv_reset_scan here and iv_remove below are the only lookups typed as AppCompatImageView.
    // Every other field is a TextView or a LinearLayout.
    target.ivResetScan = Utils.findRequiredViewAsType(source, R.id.iv_reset_scan, "field 'ivResetScan'", AppCompatImageView.class);
    target.llResetScan = Utils.findRequiredViewAsType(source, R.id.ll_reset_scan, "field 'llResetScan'", LinearLayout.class);
    target.llDeleteMemory = Utils.findRequiredViewAsType(source, R.id.ll_delete_memory, "field 'llDeleteMemory'", LinearLayout.class);
    target.llCtrl = Utils.findRequiredViewAsType(source, R.id.ll_ctrl, "field 'llCtrl'", LinearLayout.class);
    target.llIntroduce = Utils.findRequiredViewAsType(source, R.id.ll_introduce, "field 'llIntroduce'", LinearLayout.class);
    target.llNasSetOn = Utils.findRequiredViewAsType(source, R.id.ll_nas_set_on, "field 'llNasSetOn'", LinearLayout.class);
    target.llNasStop = Utils.findRequiredViewAsType(source, R.id.ll_nas_stop, "field 'llNasStop'", LinearLayout.class);
    target.llNasEdit = Utils.findRequiredViewAsType(source, R.id.ll_nas_edit, "field 'llNasEdit'", LinearLayout.class);
    target.llNasDelete = Utils.findRequiredViewAsType(source, R.id.ll_nas_delete, "field 'llNasDelete'", LinearLayout.class);
    target.llNasResetScan = Utils.findRequiredViewAsType(source, R.id.ll_nas_reset_scan, "field 'llNasResetScan'", LinearLayout.class);
    target.ivRemove = Utils.findRequiredViewAsType(source, R.id.iv_remove, "field 'ivRemove'", AppCompatImageView.class);
    target.llNasTestRead = Utils.findRequiredViewAsType(source, R.id.ll_nas_test_read, "field 'llNasTestRead'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FilePopupViewActivity target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to these views.
    target.ivClose = null;
    target.tvMemoryTypeName = null;
    target.tvMemoryName = null;
    target.tvRemoveMemory = null;
    target.llMemoryNasinfoOn = null;
    target.llMemoryNasinfoOff = null;
    target.llMemoryDiskinfo = null;
    target.tvResetScan = null;
    target.ivResetScan = null;
    target.llResetScan = null;
    target.llDeleteMemory = null;
    target.llCtrl = null;
    target.llIntroduce = null;
    target.llNasSetOn = null;
    target.llNasStop = null;
    target.llNasEdit = null;
    target.llNasDelete = null;
    target.llNasResetScan = null;
    target.ivRemove = null;
    target.llNasTestRead = null;
  }
}
