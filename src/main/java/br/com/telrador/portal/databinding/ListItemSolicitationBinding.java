/*
 * Binds one Solicitation and a Context onto the list_item_solicitation views: three date texts, a
 * description, a title and a status block whose background takes the solicitation's color. Each
 * setter stores its variable, sets its bit in mDirtyFlags and requests a rebind. executeBindings
 * later reads and clears those bits under the lock, recomputes only the values the set bits
 * affect, and pushes them to the views. Instances come from the static inflate and bind methods,
 * and bind rejects any view whose tag is not this layout's root tag.
 */
package br.com.telrador.portal.databinding;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.telrador.portal.Models.Assignment;
import br.com.telrador.portal.Models.Solicitation;
import br.com.telrador.portal.R;

public class ListItemSolicitationBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits: 1 means the solicitation changed, 2 the context, and 4 a full refresh.
     * Zero means the views already show the current values.
     */
    private long mDirtyFlags;
    private Solicitation mSolicitation;
    private Context mContext;
    public final TextView solicitationCreateDate;
    public final TextView solicitationDescription;
    public final TextView solicitationDueDate;
    public final TextView solicitationFinalDate;
    public final RelativeLayout solicitationStatus;
    public final TextView solicitationTitle;
    private final RelativeLayout mboundView0;

    public ListItemSolicitationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The -1 start value is overwritten by invalidateAll at the end of the constructor, so the
        // first pass sees only the full-refresh bit.
        this.mDirtyFlags = -1L;
        // Collects the layout's 7 bound views into an array indexed by binding position; each cast
        // below depends on which view sits at which index.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.solicitationCreateDate = (TextView)bindings[3];
        this.solicitationCreateDate.setTag(null);
        this.solicitationDescription = (TextView)bindings[6];
        this.solicitationDescription.setTag(null);
        this.solicitationDueDate = (TextView)bindings[4];
        this.solicitationDueDate.setTag(null);
        this.solicitationFinalDate = (TextView)bindings[5];
        this.solicitationFinalDate.setTag(null);
        this.solicitationStatus = (RelativeLayout)bindings[1];
        this.solicitationStatus.setTag(null);
        this.solicitationTitle = (TextView)bindings[2];
        this.solicitationTitle.setTag(null);
        this.setRootTag(root);
        // Schedules the first full bind, so every view is written even if no variable is ever set.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Bit 4 alone passes both the 7 and 5 masks in
            // executeBindings, so every view is rewritten on the next pass.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Routes a generic variable id to its typed setter: 6 goes to the context and 36 to the
        // solicitation. Any other id returns false, telling the caller this layout has no such
        // variable.
        switch(variableId) {
            case 6:
                this.setContext((Context)variable);
                break;
            case 36:
                this.setSolicitation((Solicitation)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setSolicitation(Solicitation solicitation) {
        this.mSolicitation = solicitation;
        synchronized(this) {
            // Bit 1 marks both the solicitation-only values (title, description, closing-date
            // visibility) and the context-based color and dates as stale.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(36);
        super.requestRebind();
    }

    public Solicitation getSolicitation() {
        return this.mSolicitation;
    }

    public void setContext(Context context) {
        this.mContext = context;
        synchronized(this) {
            // Bit 2 affects only the values computed with the context: the status color and the
            // three formatted dates.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    public Context getContext() {
        return this.mContext;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing in one locked step means a setter running during this pass sets
            // fresh bits for the next pass instead of having them wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Solicitation solicitation = this.mSolicitation;
        int solicitationColor = 0;
        Spanned solicitationFormattedFinalDate = null;
        Assignment solicitationAssignment = null;
        int solicitationDescriptionVisibility = 0;
        int solicitationClosingDateVisibility = 0;
        Spanned solicitationFormattedClosingDate = null;
        Context context = this.mContext;
        Spanned solicitationFormattedDescriptionClosingDate = null;
        Spanned solicitationFormattedBegginingDate = null;
        String solicitationAssignmentTitle = null;
        // Example: after only setContext, the flags are 2. 7&2 is nonzero, so the context-based
        // values are recomputed; 5&2 is zero, so assignment, description and visibilities keep
        // their defaults and are not applied below.
        if ((7L & dirtyFlags) != 0L) {
            if ((5L & dirtyFlags) != 0L && solicitation != null) {
                solicitationAssignment = solicitation.getAssignment();
                solicitationDescriptionVisibility = solicitation.getDescriptionVisibility();
                solicitationClosingDateVisibility = solicitation.getClosingDateVisibility();
                solicitationFormattedDescriptionClosingDate = solicitation.getFormattedDescriptionClosingDate();
            }

            // A solicitation without an assignment leaves the title null, so the title text is
            // emptied.
            if (solicitationAssignment != null) {
                solicitationAssignmentTitle = solicitationAssignment.getTitle();
            }

            // A null solicitation leaves color 0 and null dates, blanking the dates and giving the
            // status block a fully transparent background.
            if (solicitation != null) {
                solicitationColor = solicitation.getColor(context);
                solicitationFormattedFinalDate = solicitation.getFormattedFinalDate(context);
                solicitationFormattedClosingDate = solicitation.getFormattedClosingDate(context);
                solicitationFormattedBegginingDate = solicitation.getFormattedBeginnignDate(context);
            }
        }

        if ((7L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.solicitationCreateDate, solicitationFormattedBegginingDate);
            TextViewBindingAdapter.setText(this.solicitationDueDate, solicitationFormattedFinalDate);
            TextViewBindingAdapter.setText(this.solicitationFinalDate, solicitationFormattedClosingDate);
            ViewBindingAdapter.setBackground(this.solicitationStatus, Converters.convertColorToDrawable(solicitationColor));
        }

        // Applied only when the solicitation changed or on a full refresh, because none of these
        // values depends on the context.
        if ((5L & dirtyFlags) != 0L) {
            this.solicitationDescription.setVisibility(solicitationDescriptionVisibility);
            TextViewBindingAdapter.setText(this.solicitationDescription, solicitationFormattedDescriptionClosingDate);
            this.solicitationFinalDate.setVisibility(solicitationClosingDateVisibility);
            TextViewBindingAdapter.setText(this.solicitationTitle, solicitationAssignmentTitle);
        }

    }

    public static ListItemSolicitationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemSolicitationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ListItemSolicitationBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_solicitation, root, attachToRoot, bindingComponent);
    }

    public static ListItemSolicitationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemSolicitationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds directly, so the inflated root must carry this
        // layout's tag or bind throws.
        return bind(inflater.inflate(R.layout.list_item_solicitation, null, false), bindingComponent);
    }

    public static ListItemSolicitationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemSolicitationBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check rejects a view from any other layout, which would not hold the views the
        // constructor casts by index.
        if (!"layout/list_item_solicitation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ListItemSolicitationBinding(bindingComponent, view);
        }
    }

    static {
        // Null means the layout has no included layouts and no views bound only by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
