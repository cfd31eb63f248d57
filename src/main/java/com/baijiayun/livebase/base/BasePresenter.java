/*
 * Declares presenter lifecycle hooks: subscribe after binding, unSubscribe after unbinding,
 * destroy for teardown.
 */
package com.baijiayun.livebase.base;

@Deprecated
public interface BasePresenter {
    //绑定UI后的初始化操作
    void subscribe();

    //取消绑定后的销毁操作
    void unSubscribe();

    //完全销毁操作
    void destroy();
}
