/*
 * Exposes the views of fragment_objects, namely the paged object list, its pull-to-refresh wrapper
 * and the no-data text, as typed fields. An instance is created through the static inflate or bind
 * methods, and the constructor resolves the views once. mDirtyFlags, guarded by the instance lock,
 * is the only mutable state shared by invalidateAll, hasPendingBindings and executeBindings.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.telrador.portal.R;

/**
 * Binding for the fragment_objects layout: the paged object list with pull-to-refresh and the
 * no-data text. It holds no variables.
 */
public class FragmentObjectsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;


    static {
        // Slots 1 to 3 hold the views found by id; mapBindings puts the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshObjects, 1);
        sViewsWithIds.put(R.id.objectsList, 2);
        sViewsWithIds.put(R.id.nodata, 3);
    }

    public final TextView nodata;
    public final RecyclerView objectsList;
    public final SwipeRefreshLayout refreshObjects;
    private final RelativeLayout rootLayout;
    /**
     * Starts with every bit set; invalidateAll in the constructor narrows it to 1.
     */
    private long mDirtyFlags = -1;

    public FragmentObjectsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 slots: the tagged root at 0, then the views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Each cast uses the slot number registered for that id above, so the table and these
        // casts must change together.
        this.nodata = (TextView) bindings[3];
        this.objectsList = (RecyclerView) bindings[2];
        this.refreshObjects = (SwipeRefreshLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's layout tag is removed after mapping, so bind() on this same view would now
        // throw.
        this.rootLayout.setTag(null);
        // Stores this binding under a keyed tag on the root, separate from the plain tag just
        // cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 1 marks the one and only dirty bit this binding has.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards against a torn read of the 64-bit flag while another call updates it.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so the answer is false for every id.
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
            // Reads and zeroes the flags as one step, so later calls to hasPendingBindings see no
            // pending work; no view has bound expressions.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentObjectsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentObjectsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses this class from the fragment_objects root tag, and the cast
        // relies on that.
        return (FragmentObjectsBinding)DataBindingUtil.<FragmentObjectsBinding>inflate(inflater, R.layout.fragment_objects, root, attachToRoot, bindingComponent);
    }

    public static FragmentObjectsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentObjectsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent; bind() then validates the root tag.
        return bind(inflater.inflate(R.layout.fragment_objects, null, false), bindingComponent);
    }

    public static FragmentObjectsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentObjectsBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag does not match, or which has no tag, is rejected with a
        // RuntimeException naming the tag it had.
        if (!"layout/fragment_objects_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentObjectsBinding(bindingComponent, view);
    }
}
