/*
 * Wraps an inflated fragment_authentication tree and exposes its tab strip, its pager and the
 * no-data text; no data is bound. A caller reaches it through inflate or bind, and the constructor
 * maps four slots and keeps typed references. The single dirty bit is set by invalidateAll and
 * cleared by executeBindings without touching any view.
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
import android.widget.TextView;

import br.com.telrador.portal.R;

import com.gustavofao.materialtabs.SlidingTabLayout;

/**
 * Binding for the fragment_authentication layout: the connection tabs, their pager and the
 * no-data text. It holds no variables.
 */
public class FragmentAuthenticationBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;


    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are found by id. These entries and the casts in the constructor must agree
        // on each number.
        sViewsWithIds.put(R.id.tab_host, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.nodata, 3);
    }

    public final TextView nodata;
    private final LinearLayout rootLayout;
    public final SlidingTabLayout tabHost;
    public final ViewPager viewPager;
    /**
     * All bits are set until invalidateAll in the constructor stores 0x1.
     */
    private long mDirtyFlags = -1;

    public FragmentAuthenticationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 slots: the tagged root at 0, then the three views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.nodata = (TextView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the root's layout tag, which bind has already checked. setRootTag below then ties
        // this binding to the root.
        this.rootLayout.setTag(null);
        this.tabHost = (SlidingTabLayout) bindings[1];
        this.viewPager = (ViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit. hasPendingBindings returns true from here until executeBindings
            // clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here, so every id returns false and the value is dropped.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the lock. Nothing else follows, because no view has
        // a bound expression.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentAuthenticationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAuthenticationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil for the fragment_authentication layout. attachToRoot
        // decides whether the tree is added to the given parent.
        return (FragmentAuthenticationBinding)DataBindingUtil.<FragmentAuthenticationBinding>inflate(inflater, R.layout.fragment_authentication, root, attachToRoot, bindingComponent);
    }

    public static FragmentAuthenticationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAuthenticationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_authentication, null, false), bindingComponent);
    }

    public static FragmentAuthenticationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAuthenticationBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than the exact root tag, including no tag, throws a RuntimeException
        // naming the tag found.
        if (!"layout/fragment_authentication_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAuthenticationBinding(bindingComponent, view);
    }
}
