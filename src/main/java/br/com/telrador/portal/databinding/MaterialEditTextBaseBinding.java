/*
 * Drives a labelled text field from two variables: the hint goes to the TextInputLayout and the
 * input type to its EditText. A setter stores its value, sets its dirty bit and requests a rebind.
 * executeBindings then reads and clears the bits under the lock and applies only the properties
 * whose bits, or the full-refresh bit, are set. Instances come from inflate or bind, which checks
 * the root's tag.
 */
package br.com.telrador.portal.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import br.com.telrador.portal.R;

public class MaterialEditTextBaseBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 hint changed, 2 input type changed, 4 full refresh.
     */
    private long mDirtyFlags;
    private String mHint;
    private int mInputType;
    public final EditText EditText;
    public final TextInputLayout TextInputLayout;
    private final LinearLayout mboundView0;

    public MaterialEditTextBaseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Three bound views: the root LinearLayout at 0, TextInputLayout at 1, EditText at 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.EditText = (EditText)bindings[2];
        this.EditText.setTag(null);
        this.TextInputLayout = (TextInputLayout)bindings[1];
        this.TextInputLayout.setTag(null);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 is in both the 6 and 5 masks, so a full refresh reapplies hint and input type.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Id 12 maps to the hint and 24 to the input type. The input type arrives as an Integer and is
     * unboxed, so a null value throws instead of being stored.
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
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setHint(String hint) {
        this.mHint = hint;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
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
            this.mDirtyFlags |= 2L;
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
            // Snapshot and reset under the lock so a concurrent setter's bit survives into the
            // next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String hint = this.mHint;
        int inputType = this.mInputType;
        // 6 is bits 2 and 4. On the first pass, with no setInputType call, mInputType is still 0,
        // and that 0 is applied to the EditText. The call is also skipped when the build SDK level
        // is below 3.
        if ((6L & dirtyFlags) != 0L && this.getBuildSdkInt() >= 3) {
            this.EditText.setInputType(inputType);
        }

        // 5 is bits 1 and 4. The hint goes on the TextInputLayout rather than the EditText, and a
        // null hint is passed through unchanged.
        if ((5L & dirtyFlags) != 0L) {
            this.TextInputLayout.setHint(hint);
        }

    }

    public static MaterialEditTextBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MaterialEditTextBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MaterialEditTextBaseBinding)DataBindingUtil.inflate(inflater, R.layout.material_edit_text_base, root, attachToRoot, bindingComponent);
    }

    public static MaterialEditTextBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MaterialEditTextBaseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.material_edit_text_base, null, false), bindingComponent);
    }

    public static MaterialEditTextBaseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MaterialEditTextBaseBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's root tag is refused before the constructor can
        // cast its children.
        if (!"layout/material_edit_text_base_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new MaterialEditTextBaseBinding(bindingComponent, view);
        }
    }

    static {
        // The layout has no included layouts and no id-only views.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
