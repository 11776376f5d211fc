/*
 * Binds the activity_old_main layout: a drawer root, a relative layout that holds an included
 * toolbar layout, and a container view that is looked up by id. The constructor maps the inflated
 * tree into one array, keeps typed references to the views, then marks everything dirty and
 * schedules a rebind. No variables are bound. Each binding pass only runs the included toolbar
 * binding's pending work, and a toolbar change sets a dirty bit so that such a pass happens again.
 */
package br.com.telrador.portal.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import br.com.telrador.portal.R;

public class ActivityOldMainBinding extends ViewDataBinding {

    /**
     * Says that the view at binding slot 1 contains the toolbar include, and that its binding
     * object goes into slot 2 of the mapped array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id rather than by binding tag; containerView goes into slot 3.
     */
    private static final SparseIntArray sViewsWithIds;
    public final DrawerLayout activityMain;
    public final RelativeLayout containerView;
    public final ToolbarBinding includedToolbar;
    // views
    private final RelativeLayout mboundView1;
    /**
     * Bit 0x1 marks a change reported by the included toolbar, and bit 0x2 marks a full rebind.
     * The value starts at -1 (all bits set), so the binding counts as pending from the moment it
     * is created.
     */
    private long mDirtyFlags = -1;

    static {
        // Size 4 matches the four slots the constructor reads back, 0 through 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1,
                new String[] {"toolbar"},
                new int[] {2},
                new int[] {R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.containerView, 3);
    }

    public ActivityOldMainBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields; the single one, index 0, is the included
        // toolbar, and onFieldChange handles it.
        super(bindingComponent, root, 1);
        // Fills slot 0 with the drawer root, 1 with the inner relative layout, 2 with the toolbar
        // binding and 3 with the container view.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.activityMain = (DrawerLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view, so the tag is free
        // again.
        this.activityMain.setTag(null);
        this.containerView = (RelativeLayout) bindings[3];
        this.includedToolbar = (ToolbarBinding) bindings[2];
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, because invalidateAll dereferences includedToolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns instead of OR-ing, so any pending 0x1 bit is replaced; a full rebind
                // already covers it.
                mDirtyFlags = 0x2L;
        }
        // Cascades the invalidation so the toolbar also rebinds everything.
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work counts even when it belongs only to the included toolbar.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
          // The layout declares no variables, so every id is refused with false.
          return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedTool((ViewDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedTool(ViewDataBinding IncludedTool, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole toolbar binding changed, and it sets 0x1. Any other field
            // id is ignored and returns false.
            case 0:
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot of the flags and clears them under the lock, so any flag set while
            // bindings run schedules a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs whatever the toolbar has pending, whichever dirty bit caused this pass.
        includedToolbar.executePendingBindings();
    }
    public static ActivityOldMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOldMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        DataBindingComponent bindingComponent) {
        return (ActivityOldMainBinding)DataBindingUtil.<ActivityOldMainBinding>inflate(inflater, R.layout.activity_old_main, root, attachToRoot, bindingComponent);
    }
    public static ActivityOldMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOldMainBinding inflate(LayoutInflater inflater,
        DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, so the root tag is checked.
        return bind(inflater.inflate(R.layout.activity_old_main, null, false), bindingComponent);
    }
    public static ActivityOldMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOldMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/activity_old_main_0". A missing (null) or different
        // tag throws, and the message includes the tag that was found.
        if (!"layout/activity_old_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOldMainBinding(bindingComponent, view);
    }
}
