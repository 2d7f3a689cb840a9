package com.common.app.base;

/**
 * 基于recycleview的下拉刷新,上拉加载抽象出来
 */
public interface IYsPullRecyclerView {
}
