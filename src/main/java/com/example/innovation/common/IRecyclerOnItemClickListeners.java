/*
 * Callback receiving the position and view of a long-pressed item.
 */
package com.example.innovation.common;

import android.view.View;

public interface IRecyclerOnItemClickListeners {
    public void OnItemLongClickListners(int position, View view);
}
