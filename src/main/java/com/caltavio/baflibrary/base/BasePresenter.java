/*
 * Presenters are parameterized by V, the view type handed to attachView.
 */
package com.caltavio.baflibrary.base;

/**
 * MVP中Presenter的父类：BAFBaseActivity 创建后 attachView，销毁时 detachView。
 */
public abstract class BasePresenter<V> {

    public abstract void attachView(V view);

    public abstract void detachView();
}
