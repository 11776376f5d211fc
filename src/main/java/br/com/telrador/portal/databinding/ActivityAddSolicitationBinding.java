/*
 * Ties the activity_add_solicitation layout to typed view fields and wires the submit button to
 * the activity's onSubmitListener. The constructor maps the view tree into a 12-slot array, keeps
 * the views in final fields, and schedules a first binding pass. Dirty bits record what changed:
 * 0x1 a change in the included toolbar, 0x2 a new activity variable, and 0x4 a full invalidation.
 * executeBindings takes and clears those bits under a lock, installs the click listener on a full
 * invalidation, and then runs the toolbar's own pending bindings. The static inflate and bind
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
public class ActivityAddSolicitationBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * Describes the toolbar layout included in the root (slot 0) and the slot it takes in the
     * bindings array (slot 2).
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 12 slots: 0 is the root, 1 the submit button, 2 the toolbar, and 3 to 11 the
        // views looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {br.com.telrador.portal.R.layout.toolbar});
        // Maps view ids to slots 3 to 11. Slots 0 and 1 are not listed here; they are the views
        // whose tags the constructor clears after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(br.com.telrador.portal.R.id.typeProgress, 3);
        sViewsWithIds.put(br.com.telrador.portal.R.id.addSolicitationType, 4);
        sViewsWithIds.put(br.com.telrador.portal.R.id.tagProgress, 5);
        sViewsWithIds.put(br.com.telrador.portal.R.id.addSolicitationTag, 6);
        sViewsWithIds.put(br.com.telrador.portal.R.id.catalogProgress, 7);
        sViewsWithIds.put(br.com.telrador.portal.R.id.addSolicitationCatalog, 8);
        sViewsWithIds.put(br.com.telrador.portal.R.id.situationProgress, 9);
        sViewsWithIds.put(br.com.telrador.portal.R.id.addSolicitationSituation, 10);
        sViewsWithIds.put(br.com.telrador.portal.R.id.addSolicitationProblem, 11);
    }
    // views
    public final android.widget.LinearLayout activityAddSolicitation;
    public final android.widget.Spinner addSolicitationCatalog;
    public final android.widget.EditText addSolicitationProblem;
    public final android.widget.Spinner addSolicitationSituation;
    public final android.widget.Spinner addSolicitationTag;
    public final android.widget.Spinner addSolicitationType;
    public final android.widget.ProgressBar catalogProgress;
    public final br.com.telrador.portal.databinding.ToolbarBinding includedToolbar;
    /**
     * Kept private; the button is reached only through the click listener installed by
     * executeBindings.
     */
    private final android.support.v7.widget.AppCompatButton submitButton;
    public final android.widget.ProgressBar situationProgress;
    public final android.widget.ProgressBar tagProgress;
    public final android.widget.ProgressBar typeProgress;
    // variables
    private br.com.telrador.portal.ViewControllers.AddSolicitationActivity activity;
    /**
     * Its source id 1 is what _internalCallbackOnClick receives as sourceId.
     */
    private final android.view.View.OnClickListener submitCallback;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityAddSolicitationBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields, here only the included toolbar, which is
        // localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.activityAddSolicitation = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared once the view has been mapped into its slot.
        this.activityAddSolicitation.setTag(null);
        this.addSolicitationCatalog = (android.widget.Spinner) bindings[8];
        this.addSolicitationProblem = (android.widget.EditText) bindings[11];
        this.addSolicitationSituation = (android.widget.Spinner) bindings[10];
        this.addSolicitationTag = (android.widget.Spinner) bindings[6];
        this.addSolicitationType = (android.widget.Spinner) bindings[4];
        this.catalogProgress = (android.widget.ProgressBar) bindings[7];
        this.includedToolbar = (br.com.telrador.portal.databinding.ToolbarBinding) bindings[2];
        this.submitButton = (android.support.v7.widget.AppCompatButton) bindings[1];
        this.submitButton.setTag(null);
        this.situationProgress = (android.widget.ProgressBar) bindings[9];
        this.tagProgress = (android.widget.ProgressBar) bindings[5];
        this.typeProgress = (android.widget.ProgressBar) bindings[3];
        // Links the root view to this binding, so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        submitCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first binding pass, which installs the submit listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with the full-invalidation
                // bit.
                mDirtyFlags = 0x4L;
        }
        // Invalidation cascades into the included toolbar.
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if this object has dirty bits or the toolbar has pending
            // bindings of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 1 is the activity; any other id returns false, telling the caller the
            // variable was not taken.
            case 1 :
                setActivity((br.com.telrador.portal.ViewControllers.AddSolicitationActivity) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Marks 0x2 and requests a rebind. executeBindings does not act on that bit, because the click
     * callback reads the field when the click happens.
     */
    public void setActivity(br.com.telrador.portal.ViewControllers.AddSolicitationActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public br.com.telrador.portal.ViewControllers.AddSolicitationActivity getActivity() {
        return activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included toolbar; changes to anything else are ignored.
                return onChangeIncludedTool((ViewDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedTool(ViewDataBinding IncludedTool, int fieldId) {
        switch (fieldId) {
            // Field 0 of the toolbar marks bit 0x1, and returning true reports that the change
            // needs a rebind.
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
            // The bits are copied and cleared under the lock, so changes made during the pass set
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        br.com.telrador.portal.ViewControllers.AddSolicitationActivity activity = this.activity;
        // The listener is installed only on a full invalidation, such as the first pass after
        // construction; setting the activity or a toolbar change does not reinstall it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.submitButton.setOnClickListener(submitCallback);
        }
        // The toolbar's pending bindings run at the end of every pass, whatever the bits say.
        includedToolbar.executePendingBindings();
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        br.com.telrador.portal.ViewControllers.AddSolicitationActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;

        // The activity is read once into a local. A click before setActivity, or after it is set
        // to null, does nothing.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {

            activity.onSubmitListener(callbackArg_0);
        }
    }
    public static ActivityAddSolicitationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddSolicitationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityAddSolicitationBinding)DataBindingUtil.<ActivityAddSolicitationBinding>inflate(inflater, br.com.telrador.portal.R.layout.activity_add_solicitation, root, attachToRoot, bindingComponent);
    }
    public static ActivityAddSolicitationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddSolicitationBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new root.
        return bind(inflater.inflate(br.com.telrador.portal.R.layout.activity_add_solicitation, null, false), bindingComponent);
    }
    public static ActivityAddSolicitationBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddSolicitationBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this tag; any other view raises a
        // RuntimeException.
        if (!"layout/activity_add_solicitation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddSolicitationBinding(bindingComponent, view);
    }

}
