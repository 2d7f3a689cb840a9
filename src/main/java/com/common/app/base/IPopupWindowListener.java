/*
 * Callbacks for a recycler list inside a popup: dismissal, and item clicks with holder and
 * position.
 */
package com.common.app.base;

import android.support.v7.widget.RecyclerView;

public interface IPopupWindowListener {

	/**
	 * popupwindow中recyclerview的item监听
	 */
	public interface RecyclerViewItemListener {
		public void onDismiss();

		void onItemClick(RecyclerView.ViewHolder holder, int position);
	}
}
