/*
 * Interface for a pull-to-refresh loading view: its owner sets and reads a State, queries its
 * content size, and passes pull progress to onPull as a scale.
 */
package com.mitebex.Activity;

public interface ILoadingLayout {
    /**
     * LOADING is kept but marked deprecated.
     */
    enum State {
        /**
         * 初始
         */
        NONE,
        /**
         * 手动复位（隐藏或无显示）
         */
        RESET,

        /**
         * 下拉刷新（进来）
         */
        PULL_TO_REFRESH,

        /**
         * 释放立即刷新（彻底进来）
         */
        RELEASE_TO_REFRESH,

        /**
         * 正在刷新
         */
        REFRESHING,

        /**
         * 加载中（已弃用）
         */
        @Deprecated
        LOADING,
        
        /**
         * 加载Model层已经完成，没有更多数据。
         */
        NO_MORE_DATA,
    }


    void setState(ILoadingLayout.State state);


    State getState();


    int getContentSize();


    void onPull(float scale);
}
