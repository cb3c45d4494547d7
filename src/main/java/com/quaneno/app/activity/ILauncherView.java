package com.quaneno.app.activity;

/**
 * The intro screen, told by its last page to move on.
 */
public interface ILauncherView {

    void gotoMain();
}
