/*
 * Base fragment built on the navigation library's AwesomeFragment. It supplies no toolbar and sets
 * the screen background to the app colour. It implements the wait dialog from IBaseView with one
 * lazily built LoadingDialog that is shown on the host activity's UI thread. showWaitDialog closes
 * the dialog on its own after 10 seconds. Dismissal waits 500 ms while the fragment is attached
 * and happens at once otherwise.
 */
package com.lorvatix.ma_remote.moudle.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ThreadUtils;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.tidal.view.IBaseView;
import com.lorvatix.ma_remote.view.LoadingDialog;
import com.navigation.androidx.AwesomeFragment;
import com.navigation.androidx.AwesomeToolbar;
import com.navigation.androidx.Style;

public class BaseFragment extends AwesomeFragment implements IBaseView {
    private LoadingDialog dialog;
    private RelativeLayout rl;


    @Override
    protected AwesomeToolbar onCreateAwesomeToolbar(View toolbar) {
        // Returns null in place of a toolbar.
        return null;
    }

    @Override
    protected void onCustomStyle(Style style) {
        style.setScreenBackgroundColor(getResources().getColor(R.color.background01));
    }


    @Override
    public void showWaitDialog() {
        createDialog(true);
        // Closes the dialog after 10000 ms even if no one calls dismissWaitDialog.
        ThreadUtils.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissWaitDialog();
            }
        }, 10000);
    }

    @Override
    public void dismissWaitDialog() {
        // With a host activity the dismissal waits 500 ms on the UI thread; without one it goes
        // through the static LoadingDialog.dismiss at once.
        if(getActivity() != null){
            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    LoadingDialog.dismiss(dialog);
                }
            }, 500);
        }else{
            LoadingDialog.dismiss(dialog);
        }
    }

    public void createDialog(boolean canCancel) {
        // When the fragment has no activity, nothing is shown.
        if(getActivity() != null){
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // canCancel takes effect only when the dialog is first built; later calls
                    // reuse that dialog with its first setting.
                    if (dialog == null) {
                        dialog = new LoadingDialog.Builder()
                                .setCanCancel(canCancel)
                                .setCanceledOnTouchOutside(false)
                                .create(getActivity());

                    }
                    dialog.show();
                }
            });
        }
    }

    public void clearDialog() {
        // Dismisses immediately on the calling thread, with none of the delay used by
        // dismissWaitDialog.
        dialog.dismiss();
    }
}
