// Stand-in for androidx.databinding's DataBinderMapper (the data binding runtime is not served):
// maps an inflated layout to its binding.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    /**
     * Unlike the library's getDataBinder, this takes no DataBindingComponent.
     */
    public abstract ViewDataBinding getDataBinder(View view, int layoutId);
}
