// Stand-in for the NetEase IM UIKit (not served in the form the app uses):
// base fragment that remembers the container view id it is to be placed in (see UI.addFragment).
package com.netease.nim.uikit.common.fragment;

import android.support.v4.app.Fragment;

public class TFragment extends Fragment {
    private int containerId;

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    public int getContainerId() {
        return containerId;
    }
}
