/*
 * Binds one bill row of a list to a Financial model and a Context. The constructor maps the five
 * tagged views of the list_item_bills layout, and the Financial and Context arrive through
 * setVariable or the typed setters. On each rebind the row shows the model's color, competence,
 * expiration date and value. Each setter records a bit in mDirtyFlags and requests a rebind;
 * executeBindings later takes and clears the flags under the object's lock and writes to the views
 * only when a bit in its mask is set. The static inflate and bind methods create instances from
 * the layout or from a view already inflated from it.
 */
package br.com.telrador.portal.databinding;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.telrador.portal.Models.Financial;

public class ListItemBillsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private Context mContext;
    private Financial mFinancial;
    private final LinearLayout rootLayout;
    private final RelativeLayout backgroundLayout;

    /**
     * Bit set of pending changes: 0x4 for the context, 0x10 for the financial model and 0x40 for a
     * full refresh. Starting at -1 sets every bit, but the constructor's invalidateAll replaces it
     * with 0x40.
     */
    private long mDirtyFlags = -1L;
    public final TextView solicitationCompetence;
    public final TextView solicitationCreateDate;
    public final TextView solicitationProtocol;
    public ListItemBillsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects the 5 tagged views of the layout into an array indexed by their binding tag, so
        // the root is slot 0, the background slot 1, protocol slot 2, competence slot 3 and create
        // date slot 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each view's tag is cleared after it is read, so the binding markers are not left on the
        // live views.
        this.rootLayout.setTag(null);
        this.backgroundLayout = (RelativeLayout) bindings[1];
        this.backgroundLayout.setTag(null);
        this.solicitationCompetence = (TextView) bindings[3];
        this.solicitationCompetence.setTag(null);
        this.solicitationCreateDate = (TextView) bindings[4];
        this.solicitationCreateDate.setTag(null);
        this.solicitationProtocol = (TextView) bindings[2];
        this.solicitationProtocol.setTag(null);
        // Attaching the binding to the root and then invalidating everything makes the first pass
        // fill every view, even if no variable is ever set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 lies inside the 0x54 mask checked in executeBindings, so a full invalidation
            // rewrites the background and all three texts.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id without a case makes this return false, which tells the caller this layout has no
        // such variable.
        switch (variableId) {
            // accepted but not used by this layout
            case 3:
            case 5:
            case 8:
            case 37:
                break;
            case 6:
                setContext((Context) variable);
                break;
            case 10:
                setFinancial((br.com.telrador.portal.Models.Financial) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setDate(android.text.Spanned Date) {
    }

    public android.text.Spanned getDate() {
        return null;
    }
    public void setColor(int Color) {
    }

    public int getColor() {
        return 0;
    }
    public void setCompetence(java.lang.String Competence) {
    }

    public java.lang.String getCompetence() {
        return null;
    }
    public void setValue(java.lang.String Value) {
    }

    public java.lang.String getValue() {
        return null;
    }
    /**
     * Stores the context the Financial formatters need and flags bit 0x4. It notifies listeners
     * with id 6, the same id setVariable routes here, and then schedules a pass that runs
     * executeBindings.
     */
    public void setContext(Context Context) {
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public Context getContext() {
        return this.mContext;
    }
    /**
     * Flags bit 0x10 for the new model. Example: setContext then setFinancial before the pass
     * leaves 0x14, and 0x14 & 0x54 is nonzero, so a single executeBindings run refreshes all four
     * views.
     */
    public void setFinancial(Financial Financial) {
        this.mFinancial = Financial;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public Financial getFinancial() {
        return this.mFinancial;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset in one locked step. A setter that runs during the pass
        // either is included in this snapshot or leaves its bit set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        int color = 0;
        java.lang.String competence = null;
        java.lang.String value = null;
        Context context = mContext;
        java.lang.String expirationDate = null;
        br.com.telrador.portal.Models.Financial financial = mFinancial;
        // The single mask 0x54 joins the context, financial and full-refresh bits, because every
        // shown value depends on both the model and the context.
        if ((dirtyFlags & 0x54L) != 0) {
            if ((dirtyFlags & 0x54L) != 0) {
                // With no Financial the locals keep their defaults, so every text is set to null
                // and the background gets a drawable built from color 0.
                if(financial != null) {
                    color = financial.getColor(context);
                    competence = financial.getPrettyCompetenceString(context);
                    expirationDate = financial.getPrettyExpirationDate(context);
                    value = financial.getPrettyValue(context);
                }
            }
        }
        if ((dirtyFlags & 0x54L) != 0) {
            ViewBindingAdapter.setBackground(this.backgroundLayout, Converters.convertColorToDrawable(color));
            TextViewBindingAdapter.setText(this.solicitationCompetence, competence);
            // The formatted value goes to the view held as solicitationCreateDate and the
            // expiration date to solicitationProtocol, following the slots mapped in the
            // constructor.
            TextViewBindingAdapter.setText(this.solicitationCreateDate, value);
            TextViewBindingAdapter.setText(this.solicitationProtocol, expirationDate);
        }
    }
    /**
     * Uses the default DataBindingComponent. With attachToRoot false, the parent only supplies
     * layout parameters and the row is not added to it.
     */
    public static ListItemBillsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemBillsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ListItemBillsBinding)DataBindingUtil.<ListItemBillsBinding>inflate(inflater, br.com.telrador.portal.R.layout.list_item_bills, root, attachToRoot, bindingComponent);
    }
    public static ListItemBillsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and binds the result, so the row gets no layout parameters from a
     * container.
     */
    public static ListItemBillsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(br.com.telrador.portal.R.layout.list_item_bills, null, false), bindingComponent);
    }
    public static ListItemBillsBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemBillsBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's marker tag is accepted. Any other view raises a
        // RuntimeException that names the tag the view had.
        if (!"layout/list_item_bills_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemBillsBinding(bindingComponent, view);
    }
}
