/*
 * Builds a dialog from whichever callback was set with init; init returns this so that calls can
 * chain. A DialogCallback, if set, makes the Dialog itself and styles its window, and no content
 * view is inflated. Otherwise a DialogLayoutCallback supplies the theme for a plain Dialog, the
 * layout to inflate and set up, the window style in onStart, and is told of cancel and dismiss.
 * With neither callback set, the DialogFragment defaults apply.
 */
package com.lorvatix.ma_remote.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * DialogFragment driven by callbacks: either a DialogLayoutCallback (layout, theme, view setup,
 * window style, cancel and dismiss) or a DialogCallback that supplies a ready-made Dialog.
 */
public class BaseDialogFragment extends DialogFragment {

    /**
     * Held only in fields, not in the arguments Bundle, so a fragment the system recreates has
     * neither callback and falls back to the defaults.
     */
    private DialogLayoutCallback mDialogLayoutCallback;
    private DialogCallback mDialogCallback;

    public BaseDialogFragment init(DialogLayoutCallback layoutCallback) {
        mDialogLayoutCallback = layoutCallback;
        return this;
    }

    public BaseDialogFragment init(DialogCallback dialogCallback) {
        mDialogCallback = dialogCallback;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // A DialogCallback wins over a layout callback when building the dialog.
        if (mDialogCallback != null) {
            return mDialogCallback.bindDialog(requireActivity());
        }
        if (mDialogLayoutCallback == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        // Only the theme is set here; the content comes from the view onCreateView returns.
        return new Dialog(requireContext(), mDialogLayoutCallback.bindTheme());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A supplied Dialog brings its own content; only the layout callback inflates a view.
        if (mDialogLayoutCallback == null) {
            return null;
        }
        View view = inflater.inflate(mDialogLayoutCallback.bindLayout(), container, false);
        mDialogLayoutCallback.initView(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mDialogLayoutCallback != null) {
            // By onStart the dialog exists and is about to show, so its window can be styled here.
            mDialogLayoutCallback.setWindowStyle(getDialog().getWindow());
        } else if (mDialogCallback != null) {
            mDialogCallback.setWindowStyle(getDialog().getWindow());
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Only the layout callback is told of cancel and dismiss; a DialogCallback is not.
        if (mDialogLayoutCallback != null) {
            mDialogLayoutCallback.onCancel(this);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mDialogLayoutCallback != null) {
            mDialogLayoutCallback.onDismiss(this);
        }
    }
}
