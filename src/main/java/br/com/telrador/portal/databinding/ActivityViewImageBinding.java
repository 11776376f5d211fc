/*
 * Wraps an inflated activity_view_image tree and exposes its toolbar and zoomable image view; it
 * binds no data. The inflate and bind methods check the root tag, and the constructor fills three
 * slots from the tree. The dirty-flag methods only record and clear a single full-rebind bit.
 */
package br.com.telrador.portal.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import br.com.telrador.portal.R;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * Binding for the activity_view_image layout. It holds no variables and exposes the toolbar and
 * the zoomable image view.
 */
public class ActivityViewImageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;


    static {
        sViewsWithIds = new SparseIntArray();
        // Ids for views that carry no expressions: the toolbar in slot 1 and the image view in
        // slot 2. Slot 0 is the root.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ImageView, 2);
    }

    public final SubsamplingScaleImageView ImageView;
    public final Toolbar toolbar;
    private final LinearLayout rootLayout;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x1.
     */
    private long mDirtyFlags = -1;

    public ActivityViewImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots, 0 to 2. The casts below must match the slot numbers given in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ImageView = (SubsamplingScaleImageView) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag after bind has checked it. setRootTag then ties this
        // binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit. It is set here and cleared by executeBindings, so
            // hasPendingBindings is true between the two.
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
        // No variable ids exist for this layout, so every id is refused with false and the value
        // is ignored.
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
        // Only takes and clears the bit under the lock; with no bound expressions there is nothing
        // to write to the views.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityViewImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityViewImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivityViewImageBinding)DataBindingUtil.<ActivityViewImageBinding>inflate(inflater, R.layout.activity_view_image, root, attachToRoot, bindingComponent);
    }

    public static ActivityViewImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityViewImageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_view_image, null, false), bindingComponent);
    }

    public static ActivityViewImageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityViewImageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view's tag is exactly the activity_view_image root tag, so a view
        // inflated from another layout cannot be wrapped.
        if (!"layout/activity_view_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityViewImageBinding(bindingComponent, view);
    }
}
