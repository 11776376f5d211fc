/*
 * Ties the activity_menu_item layout, a RelativeLayout root holding an included toolbar and a
 * containerView, to typed fields. It declares no variables, so setVariable never accepts one, and
 * a binding pass does no more than clear its own bits and run the toolbar's pending bindings. Bit
 * 0x1 marks a change in the toolbar and 0x2 a full invalidation. The static inflate and bind
 * methods build instances, and bind first checks the root's layout tag.
 */
package br.com.telrador.portal.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

@SuppressWarnings("unchecked")
public class ActivityMenuItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 3 slots: 0 is the root, 1 the included toolbar, and 2 the container found by
        // id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {br.com.telrador.portal.R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(br.com.telrador.portal.R.id.containerView, 2);
    }
    // views
    public final android.widget.RelativeLayout containerView;
    public final br.com.telrador.portal.databinding.ToolbarBinding includedToolbar;
    private final android.widget.RelativeLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityMenuItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the single observed local field, the toolbar, handled as localFieldId 0 in
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.containerView = (android.widget.RelativeLayout) bindings[2];
        this.includedToolbar = (br.com.telrador.portal.databinding.ToolbarBinding) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared after mapping; setRootTag then ties the root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-invalidation bit and cascades into the
                // toolbar.
                mDirtyFlags = 0x2L;
        }
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this object or the toolbar has dirty bits.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only the toolbar is observed; a change in its field 0 sets bit 0x1 and reports
                // that a rebind is needed.
                return onChangeIncludedTool((ViewDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedTool(ViewDataBinding IncludedTool, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are cleared even though no view here depends on them; the pass exists to
            // forward to the toolbar.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        includedToolbar.executePendingBindings();
    }
    public static ActivityMenuItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMenuItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityMenuItemBinding)DataBindingUtil.<ActivityMenuItemBinding>inflate(inflater, br.com.telrador.portal.R.layout.activity_menu_item, root, attachToRoot, bindingComponent);
    }
    public static ActivityMenuItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMenuItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new root.
        return bind(inflater.inflate(br.com.telrador.portal.R.layout.activity_menu_item, null, false), bindingComponent);
    }
    public static ActivityMenuItemBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMenuItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's raises a RuntimeException instead of being bound.
        if (!"layout/activity_menu_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMenuItemBinding(bindingComponent, view);
    }

}
