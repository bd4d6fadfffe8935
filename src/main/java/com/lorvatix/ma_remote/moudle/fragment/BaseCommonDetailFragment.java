/*
 * A base fragment for detail screens: it sets the screen background, supplies no toolbar, shows
 * and hides one shared loading dialog, and lays a play bar over the host activity's content.
 * onCreate inflates the play bar, wraps it in the RelativeLayout kept in rl, and onDestroy
 * detaches that layout again. The dialog is built lazily on the UI thread the first time
 * showWaitDialog runs and is reused on every later call.
 */
package com.lorvatix.ma_remote.moudle.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.element.controlremote.utils.T;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.tidal.view.IBaseView;
import com.lorvatix.ma_remote.view.LoadingDialog;
import com.navigation.androidx.AwesomeFragment;
import com.navigation.androidx.AwesomeToolbar;
import com.navigation.androidx.Style;

public class BaseCommonDetailFragment extends AwesomeFragment implements IBaseView {

    private LoadingDialog dialog;
    private RelativeLayout rl;

    @Override
    protected void onCustomStyle(Style style) {
        // The screen background comes from the background01 color resource.
        style.setScreenBackgroundColor(getResources().getColor(R.color.background01));
    }

    @Override
    protected AwesomeToolbar onCreateAwesomeToolbar(View view) {
        // Returns null rather than building a toolbar from the given view.
        return null;
    }

    @Override
    public void showWaitDialog() {
        // Always requests a cancelable dialog, but the flag only counts on the first call, because
        // createDialog reuses an existing dialog.
        createDialog(true);
    }

    @Override
    public void dismissWaitDialog() {
        // Posts the dismiss to the UI thread while attached; when detached there is no activity to
        // post to, so it dismisses on the calling thread.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingDialog.dismiss(dialog);
                }
            });
        } else {
            LoadingDialog.dismiss(dialog);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the bar is not attached anywhere until it is added to rl
        // below.
        View play_bar = (View) LayoutInflater.from(getActivity()).inflate(R.layout.include_play_bar, null);
        AppCompatImageView ivPlay = play_bar.findViewById(R.id.iv_play_bar_play);
        AppCompatImageView ivNext = play_bar.findViewById(R.id.iv_play_bar_next);
        rl = new RelativeLayout(getActivity());
        // These WRAP_CONTENT params apply to rl when it is added to the activity content.
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rl.addView(play_bar);

        // Added straight to the activity's content, so the bar stays in place until onDestroy
        // removes it.
        getActivity().addContentView(rl, p);

        // The play and next listeners only pass fixed text to T.showShort; they send no playback
        // command.
        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                T.showShort(getActivity(), "播放");
            }
        });

        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                T.showShort(getActivity(), "下一首");

            }
        });
    }

    @Override
    public void onDestroy() {
        // Checking the parent first lets onDestroy run even when rl is not attached.
        if (rl != null && rl.getParent() instanceof ViewGroup) {
            ((ViewGroup) rl.getParent()).removeView(rl);
        }
        super.onDestroy();
    }

    /**
     * Create loading dialog
     */
    private void createDialog(boolean cancel) {
        // The null check means only the first call builds the dialog, with the given cancel flag
        // and outside-touch cancel turned off; later calls just show it again.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialog == null) {
                    LoadingDialog.Builder builder = new LoadingDialog.Builder()
                            .setCanCancel(cancel)
                            .setCanceledOnTouchOutside(false);
                    dialog = builder.create(getActivity());
                }
                dialog.show();
            }
        });
    }
}
