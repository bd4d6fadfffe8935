/*
 * Shows a modal loading dialog with a Lottie animation and an optional message. Builder collects
 * the options, and create() builds and shows the dialog in one step. It picks a dark or light
 * animation from the saved night-mode flag. The caller keeps the returned instance and closes it
 * through the static dismiss helper, while a dismiss listener reports back through
 * OnCancelListener and records the result in the instance's canceled flag.
 */
package com.lorvatix.ma_remote.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.utils.SPUtils;

public class LoadingDialog extends AlertDialog {

    /**
     * Set to true by the dismiss listener built in create(), and only when the dialog was created
     * cancelable; read back through isCanceled().
     */
    private boolean mIsCanceled;

    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, int themeId) {
        super(context, themeId);
    }


    public static class Builder {


        private String title;
        /**
         * Defaults: the back key cancels the dialog, but touches outside the window do not.
         */
        private boolean canCancel = true;
        private boolean canceledOnTouchOutside = false;
        private int background = R.color.transparent;
        private OnCancelListener cancelListener;


        public Builder setContentBackground(int background) {
            this.background = background;
            return this;
        }

        public Builder setMessage(String title) {
            this.title = title;
            return this;
        }

        public Builder setCanCancel(boolean canceled) {
            this.canCancel = canceled;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setOnCancelListener(OnCancelListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        /**
         * Builds and also shows the dialog, so it must run on the UI thread with an Activity
         * context. If that Activity is finishing, the dialog is returned without being shown or
         * inflated.
         */
        public LoadingDialog create(Context context) {
            final boolean canCanceled = canCancel;
            final LoadingDialog progressDialog = new LoadingDialog(context, R.style.LoaingDialogTheme);
            progressDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            progressDialog.setCancelable(canCancel);
            progressDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {

                }
            });
            // Runs on every dismissal, including one made through the static dismiss helper. So
            // with canCancel true, the listener fires and the canceled flag is set even when the
            // caller closed the dialog itself.
            progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (canCanceled) {
                        if (cancelListener != null) {
                            cancelListener.onCancel();
                        }
                        progressDialog.setCanceled(true);
                        progressDialog.dismiss();
                    }
                }
            });
            if (((Activity) context).isFinishing()) {
                progressDialog.dismiss();
            } else {
                progressDialog.show();
                progressDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
                // Set after show() so this layout replaces the content AlertDialog installs while
                // it is first created.
                progressDialog.setContentView(R.layout.common_dialog_with_progress);
                // Clears the window's default frame so only the layout's own drawing is visible.
                progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                LottieAnimationView lottieAnimationView = progressDialog.findViewById(R.id.animation_view);
                // Night-mode flag is stored by SPUtils under KEY_IS_NIGHT and is false when never
                // saved; true picks the black animation asset.
                boolean isNightMode = (boolean) SPUtils.get(MainApplication.INSTANCE, "KEY_IS_NIGHT", false);

                if(isNightMode){
                    lottieAnimationView.setAnimation("Public_Loading_Black.json");
                } else {
                    lottieAnimationView.setAnimation("Public_Loading_White.json");
                }

                lottieAnimationView.playAnimation();

                // The message view keeps its layout-defined visibility unless a non-empty message
                // was set.
                if (!TextUtils.isEmpty(title)) {
                    progressDialog.findViewById(R.id.text_dialog_progress_msg).setVisibility(View.VISIBLE);
                    ((TextView) progressDialog.findViewById(R.id.text_dialog_progress_msg)).setText(title);
                }
            }
            return progressDialog;
        }
    }

    /**
     * Does nothing for a null or already hidden dialog, and any exception thrown by dismiss() is
     * swallowed, so callers need no guard of their own.
     */
    public static void dismiss(LoadingDialog dialog) {
        try {
            if (dialog == null || !dialog.isShowing()) {
                return;
            }
            dialog.dismiss();
        } catch (Exception e) {
            // ignored: the window may already be gone
        }
    }

    public boolean isCanceled() {
        return mIsCanceled;
    }

    private void setCanceled(boolean isCanceled) {
        mIsCanceled = isCanceled;
    }

    /**
     * Invoked from the dismiss listener, just before the dialog's canceled flag is set.
     */
    public interface OnCancelListener {
        void onCancel();
    }
}
