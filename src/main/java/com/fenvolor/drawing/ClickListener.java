package com.fenvolor.drawing;

import android.view.View;

/**
 * Told by ImageAdapter which tile was tapped.
 */
public interface ClickListener {

    void itemClicked(View view, int position);
}
