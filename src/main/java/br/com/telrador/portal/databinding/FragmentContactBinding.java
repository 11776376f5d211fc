/*
 * Wraps an inflated fragment_contact tree and exposes its three text views; it binds no data. The
 * static inflate and bind methods lead to the constructor, which maps four slots and stores typed
 * references. The dirty-flag methods track only one full-rebind bit, which executeBindings clears
 * without writing to any view.
 */
package br.com.telrador.portal.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.telrador.portal.R;

/**
 * Binding for the fragment_contact layout: the phone, e-mail and site rows, whose clicks the
 * fragment handles. It holds no variables.
 */
public class FragmentContactBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;


    static {
        sViewsWithIds = new SparseIntArray();
        // Slots are contactPhone 1, contactEmail 2 and contactSite 3. The constructor's casts read
        // the same numbers, so the two must stay in step.
        sViewsWithIds.put(R.id.contactPhone, 1);
        sViewsWithIds.put(R.id.contactEmail, 2);
        sViewsWithIds.put(R.id.contactSite, 3);
    }

    public final TextView contactEmail;
    public final TextView contactPhone;
    public final TextView contactSite;
    private final LinearLayout rootLayout;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x1.
     */
    private long mDirtyFlags = -1;

    public FragmentContactBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 slots: the tagged root at 0, then the views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.contactEmail = (TextView) bindings[2];
        this.contactPhone = (TextView) bindings[1];
        this.contactSite = (TextView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the root's layout tag after bind has checked it. setRootTag then stores this
        // binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The one bit this binding uses. It stays set until executeBindings runs, and until
            // then hasPendingBindings returns true.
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
        // With no variables declared, every id is refused and the value is ignored.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no field change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock is all this pass does, because the views carry no
        // bound expressions.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentContactBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentContactBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (FragmentContactBinding)DataBindingUtil.<FragmentContactBinding>inflate(inflater, R.layout.fragment_contact, root, attachToRoot, bindingComponent);
    }

    public static FragmentContactBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentContactBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is given, so the tree is inflated detached and then checked by bind.
        return bind(inflater.inflate(R.layout.fragment_contact, null, false), bindingComponent);
    }

    public static FragmentContactBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentContactBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException with the found tag unless that tag equals the fragment_contact
        // root tag exactly; a null tag fails too.
        if (!"layout/fragment_contact_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentContactBinding(bindingComponent, view);
    }
}
