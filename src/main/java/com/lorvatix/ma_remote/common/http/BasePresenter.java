/*
 * Base presenter that holds a view reference, a group of RxJava subscriptions and a loading
 * dialog. Observables passed to addSubscription run on the io scheduler and deliver results on the
 * main thread. detachView clears the view and unsubscribes every pending request. The dialog is
 * built lazily from the view, so showLoading needs an attached view that is a Context.
 */
package com.lorvatix.ma_remote.common.http;

import android.content.Context;

import com.lorvatix.ma_remote.view.LoadingDialog;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class BasePresenter<V> {

    protected V mView;
    private LoadingDialog dialog;
    //subscription管理者
    private CompositeSubscription mCompositeSubscription;


    public BasePresenter() {
    }

    public BasePresenter(V view) {
        attachView(view);
    }


    /**
     * 设置View
     * @param view  泛型
     */
    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
        onUnsubscribe();
    }

    public void addSubscription(Observable observable, Subscriber subscriber) {
        // The group is created on demand, so after onUnsubscribe has nulled it the next request
        // starts a fresh group.
        if(mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }

        mCompositeSubscription.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    public void onUnsubscribe() {
        // An empty group is left in place and reused by later calls.
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
    }

    public V getView() {

        return this.mView;
    }

    public void showLoading() {
        if (dialog == null) {
            LoadingDialog.Builder builder = new LoadingDialog.Builder();
            builder.setCanceledOnTouchOutside(false);
            // Casts the view to Context, which fails with ClassCastException if the view is not
            // one. The dialog is built only once and reused afterwards.
            dialog = builder.create((Context) mView);
        }
        dialog.show();
    }

    public void clearLoading() {
        // Does nothing if showLoading was never called. The dialog object is kept so a later
        // showLoading shows it again.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
