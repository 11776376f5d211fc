// Stands in for com.wang.avi.AVLoadingIndicatorView (a loading animation view that no registry
// here serves): the platform's indeterminate spinner, shown and hidden by the screens.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public void show() {
        setVisibility(VISIBLE);
    }
}
