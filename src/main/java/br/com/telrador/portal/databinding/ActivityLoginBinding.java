/*
 * Keeps LoginActivity's form in step with seven variables. Each setter stores its value, ORs its
 * own bit into mDirtyFlags and requests a rebind. executeBindings then pushes only the flagged
 * values into the two MaterialEditTextBinding children. The full-rebind bit 512 also attaches the
 * three click listeners, and clicks come back through _internalCallbackOnClick to whichever
 * activity is set at that moment. invalidateAll, hasPendingBindings and executeBindings also act
 * on both children, and setVariable routes numeric variable ids to the typed setters.
 */
package br.com.telrador.portal.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.telrador.portal.R;
import br.com.telrador.portal.ViewControllers.LoginActivity;

/**
 * Binding for activity_login: two included material_edit_text bindings get their hints, input
 * types and icons from this binding's variables, and the icon, submit and reset views forward
 * clicks to the LoginActivity.
 */
public class ActivityLoginBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * Sized for the six slots passed to mapBindings. The static block at the end fills only slot
     * 0's entry.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new IncludedLayouts(6);
    /**
     * No view is mapped by id alone: slots 0..3 come from layout tags and 4..5 from the includes.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private LoginActivity mActivity;
    private String mHintPassword;
    private String mHintUsername;
    private Drawable mInputIconPassword;
    private Drawable mInputIconUsername;
    /**
     * Both input types stay 0 until set, so a full rebind before setting them passes 0 to the
     * children.
     */
    private int mInputTypePassword;
    private int mInputTypeUsername;
    private long mDirtyFlags;
    public final MaterialEditTextBinding EditPassword;
    public final MaterialEditTextBinding EditUsername;
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    private final AppCompatButton mboundView2;
    private final TextView mboundView3;
    /**
     * Each listener holds this binding and a source id, not the activity, so setActivity needs no
     * new listeners.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable local fields, one per included binding, matching localFieldId 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2);
        // All bits set until invalidateAll narrows the flags to 512 at the end of the constructor.
        this.mDirtyFlags = -1L;
        // Six view slots: 0..3 carry binding expressions, 4 and 5 are the included layouts.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Slot 5 holds the second include and slot 4 the first, matching the int array in the
        // static block.
        this.EditPassword = (MaterialEditTextBinding)bindings[5];
        this.EditUsername = (MaterialEditTextBinding)bindings[4];
        this.mboundView0 = (LinearLayout)bindings[0];
        // Each mapped view's plain tag is cleared once the field holds the view. For the root this
        // means bind rejects it afterwards.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatButton)bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView)bindings[3];
        this.mboundView3.setTag(null);
        this.setRootTag(root);
        // Source ids: 1 the icon, 2 submit, 3 reset.
        this.mCallback1 = new OnClickListener(this, 1);
        this.mCallback2 = new OnClickListener(this, 2);
        this.mCallback3 = new OnClickListener(this, 3);
        // Must follow the child assignments, because invalidateAll also invalidates both children.
        this.invalidateAll();
    }

    /**
     * Bit 512 marks a full rebind and matches every mask in executeBindings.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 512L;
        }

        // The children are invalidated too, so a full rebind also refreshes their own views.
        this.EditUsername.invalidateAll();
        this.EditPassword.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in either child counts, because executeBindings flushes both children at
        // its end.
        if(this.EditUsername.hasPendingBindings()) {
            return true;
        } else {
            return this.EditPassword.hasPendingBindings();
        }
    }

    /**
     * Unknown ids return false and change nothing; for example, id 18 sets hintPassword and marks
     * bit 32. A value of the wrong type throws ClassCastException, and null for 27 or 29 throws
     * NullPointerException when unboxed.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
        case 1:
            this.setActivity((LoginActivity)variable);
            break;
        case 18:
            this.setHintPassword((String)variable);
            break;
        case 20:
            this.setHintUsername((String)variable);
            break;
        case 21:
            this.setInputIconPassword((Drawable)variable);
            break;
        case 22:
            this.setInputIconUsername((Drawable)variable);
            break;
        case 27:
            this.setInputTypePassword(((Integer)variable).intValue());
            break;
        case 29:
            this.setInputTypeUsername(((Integer)variable).intValue());
            break;
        default:
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Bits: 4 hintUsername, 8 inputTypeUsername, 16 inputIconUsername, 32 hintPassword, 64
     * inputTypePassword, 128 inputIconPassword, 256 activity.
     */
    public void setHintUsername(String hintUsername) {
        this.mHintUsername = hintUsername;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        // Notifies observers with the same id that setVariable uses for this property, 20.
        this.notifyPropertyChanged(20);
        // Only schedules executeBindings. Setter calls made before it runs are merged into one
        // pass through the accumulated bits.
        super.requestRebind();
    }

    public String getHintUsername() {
        return this.mHintUsername;
    }

    public void setInputTypeUsername(int inputTypeUsername) {
        this.mInputTypeUsername = inputTypeUsername;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(29);
        super.requestRebind();
    }

    public int getInputTypeUsername() {
        return this.mInputTypeUsername;
    }

    public void setInputIconUsername(Drawable inputIconUsername) {
        this.mInputIconUsername = inputIconUsername;
        synchronized(this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(22);
        super.requestRebind();
    }

    public Drawable getInputIconUsername() {
        return this.mInputIconUsername;
    }

    public void setHintPassword(String hintPassword) {
        this.mHintPassword = hintPassword;
        synchronized(this) {
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    public String getHintPassword() {
        return this.mHintPassword;
    }

    public void setInputTypePassword(int inputTypePassword) {
        this.mInputTypePassword = inputTypePassword;
        synchronized(this) {
            this.mDirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(27);
        super.requestRebind();
    }

    public int getInputTypePassword() {
        return this.mInputTypePassword;
    }

    public void setInputIconPassword(Drawable inputIconPassword) {
        this.mInputIconPassword = inputIconPassword;
        synchronized(this) {
            this.mDirtyFlags |= 128L;
        }

        this.notifyPropertyChanged(21);
        super.requestRebind();
    }

    public Drawable getInputIconPassword() {
        return this.mInputIconPassword;
    }

    /**
     * No mask in executeBindings tests bit 256: the click callbacks read mActivity when the click
     * happens.
     */
    public void setActivity(LoginActivity activity) {
        this.mActivity = activity;
        synchronized(this) {
            this.mDirtyFlags |= 256L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    public LoginActivity getActivity() {
        return this.mActivity;
    }

    /**
     * Local field ids map to included bindings: 0 EditPassword, 1 EditUsername.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch(localFieldId) {
        case 0:
            // The observed object is the included binding itself, hence the cast to
            // ViewDataBinding.
            changed = this.onChangeEditPassword((ViewDataBinding)object, fieldId);
            break;
        case 1:
            changed = this.onChangeEditUsername((ViewDataBinding)object, fieldId);
            break;
        default:
            changed = false;
        }

        return changed;
    }

    private boolean onChangeEditPassword(ViewDataBinding EditPassword, int fieldId) {
        switch(fieldId) {
        // Field id 0 (BR._all) reports a change of the whole child; any other id is ignored and
        // returns false.
        case 0:
            synchronized(this) {
                // Bit 1 stands for the password child; the username child uses bit 2.
                this.mDirtyFlags |= 1L;
                return true;
            }
        default:
            return false;
        }
    }

    private boolean onChangeEditUsername(ViewDataBinding EditUsername, int fieldId) {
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

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and reset happen under one lock, so a setter that runs during this pass
            // sets its bit for the next pass instead of losing it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Fields are copied to locals first. A setter that changes a field after this point sets
        // its bit again and is applied in the next pass.
        String hintUsername = this.mHintUsername;
        int inputTypeUsername = this.mInputTypeUsername;
        Drawable inputIconUsername = this.mInputIconUsername;
        String hintPassword = this.mHintPassword;
        int inputTypePassword = this.mInputTypePassword;
        Drawable inputIconPassword = this.mInputIconPassword;
        // Each mask is the full-rebind bit plus one variable's bit, e.g. 516 = 512 + 4.
        if((516L & dirtyFlags) != 0L) {
            // After invalidateAll the flags are 512, so every branch runs and unset variables
            // reach the children as null or 0.
            this.EditUsername.setHint(hintUsername);
        }

        if((520L & dirtyFlags) != 0L) {
            this.EditUsername.setInputType(inputTypeUsername);
        }

        if((528L & dirtyFlags) != 0L) {
            this.EditUsername.setLogo(inputIconUsername);
        }

        if((544L & dirtyFlags) != 0L) {
            this.EditPassword.setHint(hintPassword);
        }

        // After only setInputTypePassword the flags are 64, and 576 & 64 = 64, so this branch
        // runs. Masks 516, 520, 528, 544 and 640 all give 0 against 64.
        if((576L & dirtyFlags) != 0L) {
            this.EditPassword.setInputType(inputTypePassword);
        }

        if((640L & dirtyFlags) != 0L) {
            this.EditPassword.setLogo(inputIconPassword);
        }

        // Only a full rebind sets the listeners; later setter calls never reattach them.
        if((512L & dirtyFlags) != 0L) {
            // The same three callback objects are attached again on each full rebind.
            this.mboundView1.setOnClickListener(this.mCallback1);
            this.mboundView2.setOnClickListener(this.mCallback2);
            this.mboundView3.setOnClickListener(this.mCallback3);
        }

        // The children are flushed last, after this pass has set their hint, type and logo, so
        // they show the new values at once.
        this.EditUsername.executePendingBindings();
        this.EditPassword.executePendingBindings();
    }

    /**
     * Does nothing when no activity is set; otherwise source 1 passes the clicked view to
     * onIconClick, 2 calls onSubmit and 3 calls onReset.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Read once into a local, so the null check and the call use the same activity even if
        // setActivity runs in between.
        LoginActivity activity = this.mActivity;
        if(activity != null) {
            // Any other source id matches no case and does nothing.
            switch(sourceId) {
            case 1:
                activity.onIconClick(callbackArg_0);
                break;
            case 2:
                activity.onSubmit();
                break;
            case 3:
                activity.onReset();
                break;
            }
        }

    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_login into root and returns the binding for that
        // layout id.
        return (ActivityLoginBinding)DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds the new root directly.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }

    public static ActivityLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must still carry its layout tag. A root bound before had that tag cleared by
        // the constructor and is rejected here.
        if(!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityLoginBinding(bindingComponent, view);
        }
    }

    static {
        // The root, slot 0, holds both copies of material_edit_text in slots 4 and 5.
        sIncludes.setIncludes(0, new String[]{"material_edit_text", "material_edit_text"}, new int[]{4, 5}, new int[]{R.layout.material_edit_text, R.layout.material_edit_text});
    }
}
