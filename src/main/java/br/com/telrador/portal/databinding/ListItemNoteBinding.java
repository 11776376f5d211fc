/*
 * Binds a note row to an Invoice: the invoice's title, formatted total amount and formatted
 * movement date are written into three text views of the list_item_note layout. With a single
 * variable, mDirtyFlags uses two bits: 0x1 for a new invoice and 0x2 for a full invalidation.
 * Every rebind that sees either bit rewrites all three texts. setInvoice, or setVariable with id
 * 30, stores the invoice and schedules a rebind; executeBindings then snapshots and clears the
 * flags under the lock before reading the model. Static inflate and bind overloads create
 * instances from the layout or from a view already inflated from it.
 */
package br.com.telrador.portal.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.telrador.portal.Models.Invoice;

public class ListItemNoteBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private Invoice mInvoice;
    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    public final TextView solicitationCompetence;
    public final TextView solicitationCreateDate;
    public final TextView solicitationProtocol;
    public ListItemNoteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four tagged views, indexed by binding tag: root 0, protocol 1, competence 2, create date
        // 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.solicitationCompetence = (TextView) bindings[2];
        this.solicitationCompetence.setTag(null);
        this.solicitationCreateDate = (TextView) bindings[3];
        this.solicitationCreateDate.setTag(null);
        this.solicitationProtocol = (TextView) bindings[1];
        this.solicitationProtocol.setTag(null);
        // Marking everything dirty makes the first pass write all three texts, even when no
        // invoice is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 lies inside the 0x3 mask, so a full invalidation rewrites every text.
            mDirtyFlags = 0x2L;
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
        // Only id 30 is accepted; any other id returns false.
        switch (variableId) {
            case 30:
                setInvoice((br.com.telrador.portal.Models.Invoice) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    /**
     * Bit 0x1 and the notify id 30 match the case in setVariable, and requestRebind schedules the
     * pass that calls executeBindings.
     */
    public void setInvoice(Invoice Invoice) {
        this.mInvoice = Invoice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public Invoice getInvoice() {
        return this.mInvoice;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step keeps a concurrent setInvoice either
        // in this pass or pending for the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // invoice
        Invoice invoice = mInvoice;
        // invoice.title
        java.lang.String invoiceTitle = null;
        // invoice.totalAmountServiceFormatted
        java.lang.String invoiceTotalAmountServiceFormatted = null;
        // invoice.formatedMovementDate
        java.lang.String invoiceFormatedMovementDate = null;
        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {

                    // A null invoice leaves all three strings null, which clears the three texts.
                    if (invoice != null) {
                        // read invoice.title
                        invoiceTitle = invoice.getTitle();
                        // read invoice.totalAmountServiceFormatted
                        invoiceTotalAmountServiceFormatted = invoice.getTotalAmountServiceFormatted();
                        // read invoice.formatedMovementDate
                        invoiceFormatedMovementDate = invoice.getFormatedMovementDate();
                    }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The movement date goes into solicitationCompetence, the formatted total into
            // solicitationCreateDate and the title into solicitationProtocol.
            TextViewBindingAdapter.setText(this.solicitationCompetence, invoiceFormatedMovementDate);
            TextViewBindingAdapter.setText(this.solicitationCreateDate, invoiceTotalAmountServiceFormatted);
            TextViewBindingAdapter.setText(this.solicitationProtocol, invoiceTitle);
        }
    }
    public static ListItemNoteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemNoteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates list_item_note with the given component; with attachToRoot false the parent
        // only provides layout parameters.
        return (ListItemNoteBinding)DataBindingUtil.<ListItemNoteBinding>inflate(inflater, br.com.telrador.portal.R.layout.list_item_note, root, attachToRoot, bindingComponent);
    }
    public static ListItemNoteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemNoteBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the view to bind, so it passes the same tag check.
        return bind(inflater.inflate(br.com.telrador.portal.R.layout.list_item_note, null, false), bindingComponent);
    }
    public static ListItemNoteBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemNoteBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's marker causes a RuntimeException that names the
        // tag it carried.
        if (!"layout/list_item_note_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemNoteBinding(bindingComponent, view);
    }
}
