/*
 * Configures a single EditText from three variables: a hint, an input type and a logo drawn at its
 * left. Each setter stores its value, ORs in its own dirty bit and requests a rebind.
 * executeBindings later reads and clears those bits under the lock and applies each property only
 * when its bit or the full-refresh bit is set. The static inflate and bind methods produce
 * instances, and bind checks the root's tag.
 */
package br.com.telrador.portal.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import br.com.telrador.portal.R;

public class MaterialEditTextBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 logo, 2 hint, 4 input type, 8 full refresh. With three variables, the full-refresh
     * bit sits one place higher than in the two-variable bindings.
     */
    private long mDirtyFlags;
    private Drawable mLogo;
    private String mHint;
    private int mInputType;
    public final EditText EditText;
    private final LinearLayout mboundView0;

    public MaterialEditTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Two bound views: the root LinearLayout at 0 and the EditText at 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.EditText = (EditText)bindings[1];
        this.EditText.setTag(null);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Only bit 8 is set because every mask in executeBindings (12, 10, 9) contains it.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Ids 12, 24 and 31 map to hint, input type and logo. Unknown ids return false. A null input
     * type fails when unboxed from Integer.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 12:
                this.setHint((String)variable);
                break;
            case 24:
                this.setInputType((Integer)variable);
                break;
            case 31:
                this.setLogo((Drawable)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setLogo(Drawable logo) {
        this.mLogo = logo;
        synchronized(this) {
            // Bit 1 makes only the left drawable update on the next pass.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(31);
        super.requestRebind();
    }

    public Drawable getLogo() {
        return this.mLogo;
    }

    public void setHint(String hint) {
        this.mHint = hint;
        synchronized(this) {
            // Bit 2 triggers only the hint update.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    public String getHint() {
        return this.mHint;
    }

    public void setInputType(int inputType) {
        this.mInputType = inputType;
        synchronized(this) {
            // Bit 4 triggers only the input-type update.
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    public int getInputType() {
        return this.mInputType;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Read and cleared under the lock together; bits set by a setter during the pass
            // remain for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Drawable logo = this.mLogo;
        String hint = this.mHint;
        int inputType = this.mInputType;
        // 12 is bits 4 and 8. Example: after only setHint the flags are 2, and 12&2 is zero, so
        // the input type is not reapplied. Before any setInputType call, the value applied here is
        // 0. The build SDK level must also be at least 3.
        if ((12L & dirtyFlags) != 0L && this.getBuildSdkInt() >= 3) {
            this.EditText.setInputType(inputType);
        }

        // 10 is bits 2 and 8, so the hint is set straight on the EditText when it changes or on a
        // full refresh.
        if ((10L & dirtyFlags) != 0L) {
            this.EditText.setHint(hint);
        }

        // 9 is bits 1 and 8. The logo becomes the EditText's left compound drawable; a null logo
        // is passed on as is.
        if ((9L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setDrawableLeft(this.EditText, logo);
        }

    }

    public static MaterialEditTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MaterialEditTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MaterialEditTextBinding)DataBindingUtil.inflate(inflater, R.layout.material_edit_text, root, attachToRoot, bindingComponent);
    }

    public static MaterialEditTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MaterialEditTextBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.material_edit_text, null, false), bindingComponent);
    }

    public static MaterialEditTextBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MaterialEditTextBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not tagged as this layout's root, because the constructor casts its
        // bound views by index.
        if (!"layout/material_edit_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new MaterialEditTextBinding(bindingComponent, view);
        }
    }

    static {
        // The layout includes no other layouts and has no views bound only by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
