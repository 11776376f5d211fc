/*
 * Binds the activity_intro layout, which has no variables or expressions. The constructor maps the
 * root, pager and indicator into fields through mapBindings and then calls invalidateAll.
 * invalidateAll sets the one dirty bit and requests a rebind; executeBindings only clears that
 * bit, so hasPendingBindings turns false after the first pass. Overloads without a component use
 * DataBindingUtil's default component, and bind checks the root's layout tag before constructing.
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
import android.widget.RelativeLayout;

import br.com.telrador.portal.R;

import me.relex.circleindicator.CircleIndicator;

/**
 * Binding for activity_intro: the intro pager and its page indicator. It declares no variables.
 */
public class ActivityIntroBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Both views carry no expressions, so they are found by id in slots 1 and 2. The root is
        // slot 0.
        sViewsWithIds.put(R.id.intro_pager, 1);
        sViewsWithIds.put(R.id.intro_indicator, 2);
    }

    // views
    public final CircleIndicator introIndicator;
    public final ViewPager introPager;
    private final RelativeLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor narrows
     * the flags to 0x1.
     */
    private long mDirtyFlags = -1;

    public ActivityIntroBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observable local fields, since the layout has nothing to watch.
        super(bindingComponent, root, 0);
        // 3 slots: the root plus the two views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.introIndicator = (CircleIndicator) bindings[2];
        this.introPager = (ViewPager) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's plain tag once mapping has read it, so calling bind again on this root
        // throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and resets the flags under the lock. The snapshot is not used afterwards
            // because there are no expressions.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityIntroBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component has no getters, as DataBindingComponent declares none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityIntroBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityIntroBinding) DataBindingUtil.<ActivityIntroBinding>inflate(inflater, R.layout.activity_intro, root, attachToRoot, bindingComponent);
    }
    public static ActivityIntroBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityIntroBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the XML root's layout params are not applied.
        return bind(inflater.inflate(R.layout.activity_intro, null, false), bindingComponent);
    }
    public static ActivityIntroBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityIntroBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a freshly inflated activity_intro root carries this tag. Any other view throws, and
        // so does a root whose tag the constructor has cleared.
        if (!"layout/activity_intro_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityIntroBinding(bindingComponent, view);
    }
}
