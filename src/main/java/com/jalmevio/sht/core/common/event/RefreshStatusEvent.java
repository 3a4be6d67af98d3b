/*
 * Immutable event holding a login status code; isRefreshing is true only for status 1.
 */
package com.jalmevio.sht.core.common.event;

/**
 * 登录状态变化事件：1 已登录，2 已退出
 */
public class RefreshStatusEvent {

    public final int status;

    public RefreshStatusEvent(int status) {
        this.status = status;
    }

    // 登录后需要刷新，退出后清空
    public boolean isRefreshing() {
        return status == 1;
    }
}
