/*
 * Gives a fragment direct typed access to the views of the fragment_dashboard_list layout, so it
 * never has to look them up by id. The static inflate and bind methods build an instance. The
 * constructor resolves the views once into final fields. A single dirty-flag word, guarded by the
 * instance lock, links invalidateAll, hasPendingBindings and executeBindings.
 */
package br.com.telrador.portal.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import br.com.telrador.portal.R;

/**
 * Binding for fragment_dashboard_list: the notification list in its refresh layout and the view
 * shown when the list is empty. It declares no variables.
 */
public class FragmentDashboardListBinding extends ViewDataBinding {
    /**
     * Null because the layout has no included binding layouts, so mapBindings has no nested
     * bindings to create.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // No view carries expressions, so all three are found by id in slots 1 to 3. The root is
        // slot 0.
        sViewsWithIds.put(R.id.refreshDashboard, 1);
        sViewsWithIds.put(R.id.dashboardList, 2);
        sViewsWithIds.put(R.id.nodata, 3);
    }

    // views
    public final RecyclerView dashboardList;
    private final FrameLayout mboundView0;
    public final TextView nodata;
    public final SwipeRefreshLayout refreshDashboard;
    /**
     * Any nonzero value means a rebind is pending; the constructor replaces it with 1 through
     * invalidateAll.
     */
    private long mDirtyFlags = -1;

    public FragmentDashboardListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The root fills slot 0 and each id in sViewsWithIds names its own slot. If the table and
        // the casts below disagree, the casts throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.dashboardList = (RecyclerView) bindings[2];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the plain layout tag that bind() checks, so passing this same root to bind()
        // again throws instead of building a second binding.
        this.mboundView0.setTag(null);
        this.nodata = (TextView) bindings[3];
        this.refreshDashboard = (SwipeRefreshLayout) bindings[1];
        // Stores this binding on the root under a keyed tag, which is separate from the plain tag
        // cleared above, so the binding can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed because this binding has only one bit, meaning rebind
            // everything.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The long is read under the same lock that invalidateAll and executeBindings write under,
        // because Java does not make plain long reads atomic.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variable id is accepted, so every call returns false and nothing is stored.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step means an invalidateAll that arrives
            // during a rebind sets a fresh bit instead of being wiped. With no expressions,
            // nothing else is applied.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentDashboardListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Fetches the default binding component from DataBindingUtil and delegates to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDashboardListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentDashboardListBinding) DataBindingUtil.<FragmentDashboardListBinding>inflate(inflater, R.layout.fragment_dashboard_list, root, attachToRoot, bindingComponent);
    }
    public static FragmentDashboardListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDashboardListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then hands the view to bind(), which checks its
        // layout tag.
        return bind(inflater.inflate(R.layout.fragment_dashboard_list, null, false), bindingComponent);
    }
    public static FragmentDashboardListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDashboardListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, fails this check; with a null tag the
        // message ends in "null".
        if (!"layout/fragment_dashboard_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDashboardListBinding(bindingComponent, view);
    }
}
