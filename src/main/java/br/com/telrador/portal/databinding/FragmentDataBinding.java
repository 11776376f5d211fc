/*
 * Binds the fragment_data layout to a DataFragment, to hint strings and input types for six
 * included material_edit_text_base fields, and to a submit button. Each setter stores its value,
 * sets its own bit in mDirtyFlags, notifies its property id and requests a rebind. executeBindings
 * later takes and clears those bits, pushes only the affected hints and input types into the child
 * bindings, then runs the children's own pending bindings. invalidateAll sets a bit that every
 * update branch tests, and changes reported by the six child bindings arrive through onFieldChange
 * as further dirty bits. Button clicks go through mCallback6 to the fragment's onSubmit.
 */
package br.com.telrador.portal.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import br.com.telrador.portal.R;
import br.com.telrador.portal.ViewControllers.Fragments.DataFragment;

public class FragmentDataBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * Eleven slots, matching the size of the bindings array built in the constructor; the static
     * block registers the six included layouts here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new IncludedLayouts(11);
    /**
     * Maps the two views found only by id to array slots 9 and 10 so that mapBindings can place
     * them in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    private DataFragment mFragment;
    private String mHintActualPassword;
    private String mHintCellphone;
    private String mHintEmail;
    private String mHintNewPassword;
    private String mHintNewPasswordRepe;
    private String mHintPhone;
    private int mInputTypeCellphone;
    private int mInputTypeEmail;
    private int mInputTypePassword;
    private int mInputTypePhone;
    /**
     * Pending-update bit set: bits 1 to 32 come from the six child bindings, 64 to 65536 from the
     * setters, and 131072 from invalidateAll, which every mask in executeBindings includes.
     */
    private long mDirtyFlags;
    public final MaterialEditTextBaseBinding EditActualPassowrd;
    public final MaterialEditTextBaseBinding EditCellphone;
    public final MaterialEditTextBaseBinding EditEmail;
    public final MaterialEditTextBaseBinding EditNewPassword;
    public final MaterialEditTextBaseBinding EditNewPasswordRepeat;
    public final MaterialEditTextBaseBinding EditPhone;
    public final EditText EditTextName;
    public final TextInputLayout TextInputLayout;
    private final ScrollView mboundView0;
    private final LinearLayout mboundView1;
    private final AppCompatButton mboundView2;
    /**
     * Routes clicks on the button to _internalCallbackOnClick with source id 1.
     */
    private final View.OnClickListener mCallback6;

    public FragmentDataBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 is the number of locally observed fields, matching cases 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6);
        // All bits set until invalidateAll, at the end of this constructor, replaces them with the
        // single full-refresh bit.
        this.mDirtyFlags = -1L;
        // mapBindings fills the 11-slot array from the view tree: slots 0 to 2 hold the scroll
        // view, layout and button, slots 3 to 8 the included child bindings, and 9 and 10 the
        // views found by id.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.EditActualPassowrd = (MaterialEditTextBaseBinding)bindings[6];
        this.EditCellphone = (MaterialEditTextBaseBinding)bindings[4];
        this.EditEmail = (MaterialEditTextBaseBinding)bindings[5];
        this.EditNewPassword = (MaterialEditTextBaseBinding)bindings[7];
        this.EditNewPasswordRepeat = (MaterialEditTextBaseBinding)bindings[8];
        this.EditPhone = (MaterialEditTextBaseBinding)bindings[3];
        this.EditTextName = (EditText)bindings[10];
        this.TextInputLayout = (TextInputLayout)bindings[9];
        this.mboundView0 = (ScrollView)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatButton)bindings[2];
        this.mboundView2.setTag(null);
        this.setRootTag(root);
        // Created before invalidateAll so the first binding pass has a listener to attach to the
        // button.
        this.mCallback6 = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment rather than OR: any pending bits are replaced by 131072, which
            // every mask in executeBindings contains, so the next pass rewrites all hints, input
            // types and the click listener.
            this.mDirtyFlags = 131072L;
        }

        // The children are invalidated as well so their own views refresh on the same pass.
        this.EditPhone.invalidateAll();
        this.EditCellphone.invalidateAll();
        this.EditEmail.invalidateAll();
        this.EditActualPassowrd.invalidateAll();
        this.EditNewPassword.invalidateAll();
        this.EditNewPasswordRepeat.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked first under the lock, then each child in turn,
            // stopping at the first that has pending work.
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if(this.EditPhone.hasPendingBindings()) {
            return true;
        } else if(this.EditCellphone.hasPendingBindings()) {
            return true;
        } else if(this.EditEmail.hasPendingBindings()) {
            return true;
        } else if(this.EditActualPassowrd.hasPendingBindings()) {
            return true;
        } else if(this.EditNewPassword.hasPendingBindings()) {
            return true;
        } else {
            return this.EditNewPasswordRepeat.hasPendingBindings();
        }
    }

    /**
     * Routes a variable id to its setter and returns false for any id not listed, so the caller
     * can tell the variable was not accepted. A value of the wrong type throws ClassCastException,
     * and null for one of the int cases throws NullPointerException on unboxing.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
        case 11:
            this.setFragment((DataFragment)variable);
            break;
        case 13:
            this.setHintActualPassword((String)variable);
            break;
        case 14:
            this.setHintCellphone((String)variable);
            break;
        case 15:
            this.setHintEmail((String)variable);
            break;
        case 16:
            this.setHintNewPassword((String)variable);
            break;
        case 17:
            this.setHintNewPasswordRepeat((String)variable);
            break;
        case 19:
            this.setHintPhone((String)variable);
            break;
        case 25:
            this.setInputTypeCellphone(((Integer)variable).intValue());
            break;
        case 26:
            this.setInputTypeEmail(((Integer)variable).intValue());
            break;
        case 27:
            this.setInputTypePassword(((Integer)variable).intValue());
            break;
        case 28:
            this.setInputTypePhone(((Integer)variable).intValue());
            break;
        default:
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Every setter below follows this pattern with its own bit and property id: here bit 64 makes
     * the next executeBindings pass set the new-password hint and nothing else.
     */
    public void setHintNewPassword(String hintNewPassword) {
        this.mHintNewPassword = hintNewPassword;
        synchronized(this) {
            this.mDirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    public String getHintNewPassword() {
        return this.mHintNewPassword;
    }

    public void setHintEmail(String hintEmail) {
        this.mHintEmail = hintEmail;
        synchronized(this) {
            this.mDirtyFlags |= 128L;
        }

        this.notifyPropertyChanged(15);
        super.requestRebind();
    }

    public String getHintEmail() {
        return this.mHintEmail;
    }

    public void setHintNewPasswordRepeat(String hintNewPasswordRepeat) {
        this.mHintNewPasswordRepe = hintNewPasswordRepeat;
        synchronized(this) {
            this.mDirtyFlags |= 256L;
        }

        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    public String getHintNewPasswordRepeat() {
        return this.mHintNewPasswordRepe;
    }

    public void setHintActualPassword(String hintActualPassword) {
        this.mHintActualPassword = hintActualPassword;
        synchronized(this) {
            this.mDirtyFlags |= 512L;
        }

        this.notifyPropertyChanged(13);
        super.requestRebind();
    }

    public String getHintActualPassword() {
        return this.mHintActualPassword;
    }

    public void setHintPhone(String hintPhone) {
        this.mHintPhone = hintPhone;
        synchronized(this) {
            this.mDirtyFlags |= 1024L;
        }

        this.notifyPropertyChanged(19);
        super.requestRebind();
    }

    public String getHintPhone() {
        return this.mHintPhone;
    }

    public void setInputTypeEmail(int inputTypeEmail) {
        this.mInputTypeEmail = inputTypeEmail;
        synchronized(this) {
            this.mDirtyFlags |= 2048L;
        }

        this.notifyPropertyChanged(26);
        super.requestRebind();
    }

    public int getInputTypeEmail() {
        return this.mInputTypeEmail;
    }

    /**
     * Bit 4096 appears in no mask in executeBindings, so no view is rebound; the click handler
     * reads mFragment when the click happens, so a new fragment takes effect on the next click.
     */
    public void setFragment(DataFragment fragment) {
        this.mFragment = fragment;
        synchronized(this) {
            this.mDirtyFlags |= 4096L;
        }

        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    public DataFragment getFragment() {
        return this.mFragment;
    }

    public void setHintCellphone(String hintCellphone) {
        this.mHintCellphone = hintCellphone;
        synchronized(this) {
            this.mDirtyFlags |= 8192L;
        }

        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    public String getHintCellphone() {
        return this.mHintCellphone;
    }

    public void setInputTypePhone(int inputTypePhone) {
        this.mInputTypePhone = inputTypePhone;
        synchronized(this) {
            this.mDirtyFlags |= 16384L;
        }

        this.notifyPropertyChanged(28);
        super.requestRebind();
    }

    public int getInputTypePhone() {
        return this.mInputTypePhone;
    }

    public void setInputTypeCellphone(int inputTypeCellphone) {
        this.mInputTypeCellphone = inputTypeCellphone;
        synchronized(this) {
            this.mDirtyFlags |= 32768L;
        }

        this.notifyPropertyChanged(25);
        super.requestRebind();
    }

    public int getInputTypeCellphone() {
        return this.mInputTypeCellphone;
    }

    public void setInputTypePassword(int inputTypePassword) {
        this.mInputTypePassword = inputTypePassword;
        synchronized(this) {
            this.mDirtyFlags |= 65536L;
        }

        this.notifyPropertyChanged(27);
        super.requestRebind();
    }

    public int getInputTypePassword() {
        return this.mInputTypePassword;
    }

    /**
     * Receives changes from the six child bindings by local field id: 0 EditEmail, 1
     * EditNewPassword, 2 EditPhone, 3 EditCellphone, 4 EditActualPassowrd, 5
     * EditNewPasswordRepeat. Any other id reports no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch(localFieldId) {
        case 0:
            changed = this.onChangeEditEmail((ViewDataBinding)object, fieldId);
            break;
        case 1:
            changed = this.onChangeEditNewPassw((ViewDataBinding)object, fieldId);
            break;
        case 2:
            changed = this.onChangeEditPhone((ViewDataBinding)object, fieldId);
            break;
        case 3:
            changed = this.onChangeEditCellphon((ViewDataBinding)object, fieldId);
            break;
        case 4:
            changed = this.onChangeEditActualPa((ViewDataBinding)object, fieldId);
            break;
        case 5:
            changed = this.onChangeEditNewPassw1((ViewDataBinding)object, fieldId);
            break;
        default:
            changed = false;
        }

        return changed;
    }

    /**
     * A fieldId of 0 sets this child's bit and returns true, which makes the base class request a
     * rebind; any other fieldId returns false. The bits from these six handlers appear in no mask
     * below, so they only keep hasPendingBindings true until the next pass, when the children run
     * their pending bindings anyway.
     */
    private boolean onChangeEditEmail(ViewDataBinding EditEmail, int fieldId) {
        switch(fieldId) {
        case 0:
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        default:
            return false;
        }
    }

    private boolean onChangeEditNewPassw(ViewDataBinding EditNewPassword, int fieldId) {
        switch(fieldId) {
        case 0:
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        default:
            return false;
        }
    }

    private boolean onChangeEditPhone(ViewDataBinding EditPhone, int fieldId) {
        switch(fieldId) {
        case 0:
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        default:
            return false;
        }
    }

    private boolean onChangeEditCellphon(ViewDataBinding EditCellphone, int fieldId) {
        switch(fieldId) {
        case 0:
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        default:
            return false;
        }
    }

    private boolean onChangeEditActualPa(ViewDataBinding EditActualPassowrd, int fieldId) {
        switch(fieldId) {
        case 0:
            synchronized(this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        default:
            return false;
        }
    }

    private boolean onChangeEditNewPassw1(ViewDataBinding EditNewPasswordRepeat, int fieldId) {
        switch(fieldId) {
        case 0:
            synchronized(this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        default:
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are read and cleared under one lock, so a setter called during the pass
            // marks fresh bits for the next pass instead of losing them.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Each field is read once into a local so every branch in this pass uses the same value.
        String hintNewPassword = this.mHintNewPassword;
        String hintEmail = this.mHintEmail;
        String hintNewPasswordRepeat = this.mHintNewPasswordRepe;
        String hintActualPassword = this.mHintActualPassword;
        String hintPhone = this.mHintPhone;
        int inputTypeEmail = this.mInputTypeEmail;
        DataFragment fragment = this.mFragment;
        String hintCellphone = this.mHintCellphone;
        int inputTypePhone = this.mInputTypePhone;
        int inputTypeCellphone = this.mInputTypeCellphone;
        int inputTypePassword = this.mInputTypePassword;
        // 131584 is 131072 plus 512: with dirtyFlags 512 after setHintActualPassword, 512 & 131584
        // is 512 and the hint is set, while dirtyFlags 128 gives 0 and this branch is skipped.
        if((131584L & dirtyFlags) != 0L) {
            this.EditActualPassowrd.setHint(hintActualPassword);
        }

        // 196608 is 131072 plus 65536; one password input type is applied to all three password
        // fields.
        if((196608L & dirtyFlags) != 0L) {
            this.EditActualPassowrd.setInputType(inputTypePassword);
            this.EditNewPassword.setInputType(inputTypePassword);
            this.EditNewPasswordRepeat.setInputType(inputTypePassword);
        }

        // 139264 is 131072 plus 8192, the setHintCellphone bit.
        if((139264L & dirtyFlags) != 0L) {
            this.EditCellphone.setHint(hintCellphone);
        }

        // 163840 is 131072 plus 32768, the setInputTypeCellphone bit.
        if((163840L & dirtyFlags) != 0L) {
            this.EditCellphone.setInputType(inputTypeCellphone);
        }

        // 131200 is 131072 plus 128, the setHintEmail bit.
        if((131200L & dirtyFlags) != 0L) {
            this.EditEmail.setHint(hintEmail);
        }

        // 133120 is 131072 plus 2048, the setInputTypeEmail bit.
        if((133120L & dirtyFlags) != 0L) {
            this.EditEmail.setInputType(inputTypeEmail);
        }

        // 131136 is 131072 plus 64, the setHintNewPassword bit.
        if((131136L & dirtyFlags) != 0L) {
            this.EditNewPassword.setHint(hintNewPassword);
        }

        // 131328 is 131072 plus 256, the setHintNewPasswordRepeat bit.
        if((131328L & dirtyFlags) != 0L) {
            this.EditNewPasswordRepeat.setHint(hintNewPasswordRepeat);
        }

        // 132096 is 131072 plus 1024, the setHintPhone bit.
        if((132096L & dirtyFlags) != 0L) {
            this.EditPhone.setHint(hintPhone);
        }

        // 147456 is 131072 plus 16384, the setInputTypePhone bit.
        if((147456L & dirtyFlags) != 0L) {
            this.EditPhone.setInputType(inputTypePhone);
        }

        // The listener object is fixed at construction, so it is attached only on a full refresh.
        if((131072L & dirtyFlags) != 0L) {
            this.mboundView2.setOnClickListener(this.mCallback6);
        }

        // The children run their pending bindings on every pass, whatever bits were set, so the
        // hints and input types pushed above reach their views in this same pass.
        this.EditPhone.executePendingBindings();
        this.EditCellphone.executePendingBindings();
        this.EditEmail.executePendingBindings();
        this.EditActualPassowrd.executePendingBindings();
        this.EditNewPassword.executePendingBindings();
        this.EditNewPasswordRepeat.executePendingBindings();
    }

    /**
     * sourceId is not checked because the button is the one callback source; when no fragment has
     * been set the click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        DataFragment fragment = this.mFragment;
        boolean fragmentObjectnull;
        if(fragment != null) {
            fragmentObjectnull = true;
        } else {
            fragmentObjectnull = false;
        }

        if(fragmentObjectnull) {
            fragment.onSubmit(callbackArg_0);
        }

    }

    public static FragmentDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The attach flag and parent are passed through to DataBindingUtil.inflate, which builds the
     * binding for the fragment_data layout.
     */
    public static FragmentDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentDataBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_data, root, attachToRoot, bindingComponent);
    }

    public static FragmentDataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then hands the view to bind.
     */
    public static FragmentDataBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_data, null, false), bindingComponent);
    }

    public static FragmentDataBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDataBinding bind(View view, DataBindingComponent bindingComponent) {
        // bind accepts only a root tagged as the fragment_data layout; any other view, such as a
        // fragment_empty root, throws with the tag it found.
        if(!"layout/fragment_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new FragmentDataBinding(bindingComponent, view);
        }
    }

    static {
        // Index 1 is the LinearLayout holding the six includes, all of the same layout, which
        // mapBindings places in slots 3 to 8.
        sIncludes.setIncludes(1, new String[]{"material_edit_text_base", "material_edit_text_base", "material_edit_text_base", "material_edit_text_base", "material_edit_text_base", "material_edit_text_base"}, new int[]{3, 4, 5, 6, 7, 8}, new int[]{R.layout.material_edit_text_base, R.layout.material_edit_text_base, R.layout.material_edit_text_base, R.layout.material_edit_text_base, R.layout.material_edit_text_base, R.layout.material_edit_text_base});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.TextInputLayout, 9);
        sViewsWithIds.put(R.id.EditTextName, 10);
    }
}
