/*
 * Gives typed access to the tab strip and the view pager of fragment_old_financial. The static
 * inflate and bind methods create an instance, and the constructor maps the root plus the two
 * views found by id. The instance lock guards mDirtyFlags, which invalidateAll sets,
 * executeBindings clears and hasPendingBindings reads; nothing else changes after construction.
 */
package br.com.telrador.portal.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import br.com.telrador.portal.R;

import com.gustavofao.materialtabs.SlidingTabLayout;

/**
 * Binding for the fragment_old_financial layout: the open and received tabs and their pager. It
 * holds no variables.
 */
public class FragmentOldFinancialBinding extends ViewDataBinding {
    /**
     * Null since the layout includes no other binding layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;


    static {
        // Only two views have ids here, so the array needs 3 slots with the root at 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_host, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }

    private final LinearLayout rootLayout;
    public final SlidingTabLayout tabHost;
    public final ViewPager viewPager;
    /**
     * Nonzero means pending; the constructor resets it to 1 through invalidateAll.
     */
    private long mDirtyFlags = -1;

    public FragmentOldFinancialBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 slots: the tagged root at 0, then the views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the root's layout tag, so bind() called again on this view fails its tag check.
        this.rootLayout.setTag(null);
        // SlidingTabLayout comes from the com.gustavofao.materialtabs library, and slot 1 must
        // hold that type or the cast throws.
        this.tabHost = (SlidingTabLayout) bindings[1];
        this.viewPager = (ViewPager) bindings[2];
        // Attaches this binding to the root under a keyed tag, so it can be looked up from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; it stands for a full rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked because reading a long without a lock is not guaranteed to be atomic in Java.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so no id is accepted.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clears the flags in the same locked step as the read, so an invalidateAll during
            // this call is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentOldFinancialBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOldFinancialBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // The cast depends on DataBindingUtil matching the root tag of fragment_old_financial to
        // this class.
        return (FragmentOldFinancialBinding)DataBindingUtil.<FragmentOldFinancialBinding>inflate(inflater, R.layout.fragment_old_financial, root, attachToRoot, bindingComponent);
    }

    public static FragmentOldFinancialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOldFinancialBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment and lets bind() verify the tag.
        return bind(inflater.inflate(R.layout.fragment_old_financial, null, false), bindingComponent);
    }

    public static FragmentOldFinancialBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOldFinancialBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any root whose tag differs, null included.
        if (!"layout/fragment_old_financial_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOldFinancialBinding(bindingComponent, view);
    }
}
