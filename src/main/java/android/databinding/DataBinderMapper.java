/*
 * Resolves bound layouts for data binding in two steps: getLayoutId turns a root view tag into a
 * layout resource id, and getDataBinder turns that id into a binding by calling the matching
 * class's bind(view, component). Both methods know the same six layouts and answer 0 or null for
 * anything else. The multi-view binder and the id-to-name lookup always answer null.
 */
package android.databinding;

import android.view.View;

import com.quaneno.app.R;
import com.quaneno.app.databinding.ActivityInfluenceBinding;
import com.quaneno.app.databinding.ActivityMainBinding;
import com.quaneno.app.databinding.ActivitySearchBinding;
import com.quaneno.app.databinding.ActivitySignDaysBinding;
import com.quaneno.app.databinding.DynamicMainFragmentBinding;
import com.quaneno.app.databinding.LoginActivityBinding;

/**
 * Maps each bound layout to its checked-in binding class (the mapper the data-binding compiler
 * would generate).
 */
class DataBinderMapper {

    static final int TARGET_MIN_SDK = 19;

    /**
     * Tests the id against each layout in turn; R.layout.activity_search, for example, yields
     * ActivitySearchBinding.bind(view, component). An id outside the six gets null rather than an
     * exception.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_main) {
            return ActivityMainBinding.bind(view, component);
        } else if (layoutId == R.layout.login_activity) {
            return LoginActivityBinding.bind(view, component);
        } else if (layoutId == R.layout.activity_influence) {
            return ActivityInfluenceBinding.bind(view, component);
        } else if (layoutId == R.layout.activity_search) {
            return ActivitySearchBinding.bind(view, component);
        } else if (layoutId == R.layout.activity_sign_days) {
            return ActivitySignDaysBinding.bind(view, component);
        } else if (layoutId == R.layout.dynamic_main_fragment) {
            return DynamicMainFragmentBinding.bind(view, component);
        }
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * A tag is the layout name plus "_0", so "layout/login_activity_0" gives
     * R.layout.login_activity; null or any other tag gives 0, which is never a valid resource id.
     */
    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_main_0":
                return R.layout.activity_main;
            case "layout/login_activity_0":
                return R.layout.login_activity;
            case "layout/activity_influence_0":
                return R.layout.activity_influence;
            case "layout/activity_search_0":
                return R.layout.activity_search;
            case "layout/activity_sign_days_0":
                return R.layout.activity_sign_days;
            case "layout/dynamic_main_fragment_0":
                return R.layout.dynamic_main_fragment;
            default:
                return 0;
        }
    }

    String convertBrIdToString(int id) {
        return null;
    }
}
