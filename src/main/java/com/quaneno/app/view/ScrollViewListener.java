package com.quaneno.app.view;

/**
 * Told each time an {@link ObservableScrollView} scrolls.
 */
public interface ScrollViewListener {

    /** x and y are the new scroll offsets, oldx and oldy the previous ones. */
    void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
}
