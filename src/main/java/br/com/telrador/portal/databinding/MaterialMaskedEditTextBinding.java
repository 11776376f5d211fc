/*
 * Builds a labelled masked text field from the material_masked_edit_text layout and keeps two
 * string variables, hint and inputMask, in sync with it. Setters store a value, set that value's
 * dirty bit under the instance lock, notify observers and request a rebind. executeBindings later
 * takes the accumulated bits and pushes only the changed values into the views. setVariable routes
 * generic ids to the same setters, so values set by id and by typed setter take the same path.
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
import android.widget.LinearLayout;

import br.com.telrador.portal.R;

import com.github.pinball83.maskededittext.MaskedEditText;

/**
 * Binds a hint onto the TextInputLayout and a mask onto the MaskedEditText inside it. Dirty bits:
 * 1 = hint, 2 = input mask, 4 = rebind everything.
 */
public class MaterialMaskedEditTextBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * One bit per variable plus bit 4 for a full rebind, read and written only under the instance
     * lock.
     */
    private long mDirtyFlags;
    private String mHint;
    private String mInputMask;
    public final MaskedEditText EditText;
    public final TextInputLayout TextInputLayout;
    private final LinearLayout mboundView0;

    public MaterialMaskedEditTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Every bit set, so a rebind is pending until invalidateAll narrows it to 4 at the end of
        // the constructor.
        this.mDirtyFlags = -1L;
        // With no id table, the two inner views reach slots 1 and 2 only through the tags their
        // bound attributes give them.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.EditText = (MaskedEditText)bindings[2];
        // Clearing the tag after mapping leaves it free for other uses.
        this.EditText.setTag(null);
        this.TextInputLayout = (TextInputLayout)bindings[1];
        this.TextInputLayout.setTag(null);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Forces the first rebind, so a null hint and mask are pushed to the views even before any
        // setter runs.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 4 is the rebind-everything bit, and both masks in executeBindings include it, so
            // both views are updated.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the next executeBindings clears the flags.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // A non-String value for a matched id throws ClassCastException on the cast, while null
        // passes through.
        boolean variableSet = true;
        switch(variableId) {
            // Id 12 goes to setHint and id 23 to setInputMask; these match the ids that the
            // setters pass to notifyPropertyChanged.
            case 12:
                this.setHint((String)variable);
                break;
            case 23:
                this.setInputMask((String)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setHint(String hint) {
        // The field is written before the lock is taken; the bit is OR-ed so a pending mask change
        // is kept.
        this.mHint = hint;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Tells property callbacks registered on this binding that field 12 changed, before the
        // rebind is requested.
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    public String getHint() {
        return this.mHint;
    }

    public void setInputMask(String inputMask) {
        // OR-ing bit 2 keeps any earlier pending bit, so calling setHint then setInputMask before
        // a rebind leaves 3.
        this.mInputMask = inputMask;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(23);
        super.requestRebind();
    }

    public String getInputMask() {
        return this.mInputMask;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Zeroing here means a setter called during the view updates below sets a fresh bit
            // and gets its own rebind.
            this.mDirtyFlags = 0L;
        }

        String hint = this.mHint;
        String inputMask = this.mInputMask;
        // 6 is 2 plus 4, so the mask is applied when it changed or on a full rebind. With flags 1
        // from setHint alone, 1 & 6 is 0 and the mask is left as it is.
        if ((6L & dirtyFlags) != 0L) {
            this.EditText.setMask(inputMask);
        }

        // 5 is 1 plus 4, so with flags 3 both this test and the one above pass and both views
        // update.
        if ((5L & dirtyFlags) != 0L) {
            this.TextInputLayout.setHint(hint);
        }

    }

    public static MaterialMaskedEditTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MaterialMaskedEditTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil selecting this class from the layout's root tag.
        return (MaterialMaskedEditTextBinding)DataBindingUtil.inflate(inflater, R.layout.material_masked_edit_text, root, attachToRoot, bindingComponent);
    }

    public static MaterialMaskedEditTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MaterialMaskedEditTextBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.material_masked_edit_text, null, false), bindingComponent);
    }

    public static MaterialMaskedEditTextBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MaterialMaskedEditTextBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any view whose tag differs, including an untagged one.
        if (!"layout/material_masked_edit_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new MaterialMaskedEditTextBinding(bindingComponent, view);
        }
    }

    static {
        // Both are null: the layout has no includes and no views found by id alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
