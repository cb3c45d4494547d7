// Stand-in for com.weigan.loopview.OnItemSelectedListener (the LoopView library is not served):
// told the index of the item a LoopView wheel settled on.
package com.weigan.loopview;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
