/*
 * Both hooks are empty, so attaching or detaching any view has no effect.
 */
package com.caltavio.gts.base;

/**
 * 不需要 Presenter 的页面使用的类型
 */
public class AppBasePresenter extends BasePresenter<Object> {

    @Override
    public void attachView(Object view) {
    }

    @Override
    public void detachView() {
    }
}
