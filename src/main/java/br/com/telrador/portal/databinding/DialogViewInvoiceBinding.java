/*
 * Binds an Invoice and a Context to the dialog_view_invoice layout, writing the receiver,
 * formatted document number, date and value into four text views. Each setter stores its value,
 * sets a bit in a shared dirty mask and requests a rebind. executeBindings takes and clears that
 * mask under the object's lock and, if any bit is set, recomputes all four texts together. The
 * static inflate and bind methods build the binding and check that the view is the root of this
 * layout.
 */
package br.com.telrador.portal.databinding;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.telrador.portal.Models.Invoice;
import br.com.telrador.portal.R;

public class DialogViewInvoiceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    /**
     * Passed unchanged, possibly null, to each Invoice getter.
     */
    private Context mContext;
    private Invoice mInvoice;
    /**
     * Here 0x1 is the invoice, 0x2 the context and 0x4 a full rebind, the reverse of the bill
     * binding's order for the first two bits. It starts with all bits set and is reset to 0x4 by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public DialogViewInvoiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings returns the five views of the layout by index, with the root at 0 and the
        // text views at 1 to 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (TextView) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (TextView) bindings[3];
        mboundView3.setTag(null);
        mboundView4 = (TextView) bindings[4];
        mboundView4.setTag(null);
        setRootTag(root);
        // Queues a first full pass; with no invoice yet, it writes null into all four views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An id other than invoice or context returns false and changes nothing.
        switch (variableId) {
            case 30: // invoice
                setInvoice((Invoice) variable);
                break;
            case 6: // context
                setContext((Context) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setInvoice(@Nullable Invoice Invoice) {
        this.mInvoice = Invoice;
        synchronized (this) {
            // Either setter has the same effect, since both bits fall in the single 0x7 mask used
            // by executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Nullable
    public Invoice getInvoice() {
        return mInvoice;
    }

    public void setContext(@Nullable Context Context) {
        this.mContext = Context;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public Context getContext() {
        return mContext;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside an Invoice is observed, so edits to an invoice that is already set stay
        // off screen until setInvoice or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing under one lock means a setter racing this pass marks the next
            // pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Invoice invoice = mInvoice;
        Spanned invoiceDate = null;
        Spanned invoiceDocumentNumberFormattedM = null;
        Context context = mContext;
        Spanned invoiceReceiver = null;
        Spanned invoiceValue = null;

        // Example: setContext alone gives dirtyFlags 0x2, and 0x2 & 0x7 is 0x2, so all four texts
        // are recomputed with the new context.
        if ((dirtyFlags & 0x7L) != 0) {
            if (invoice != null) {
                invoiceDate = invoice.getDate(context);
                invoiceDocumentNumberFormattedM = invoice.getDocumentNumberFormatted(context);
                invoiceReceiver = invoice.getReceiver(context);
                invoiceValue = invoice.getValue(context);
            }
        }
        // A null invoice leaves every local null and clears the four views.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, invoiceReceiver);
            TextViewBindingAdapter.setText(this.mboundView2, invoiceDocumentNumberFormattedM);
            TextViewBindingAdapter.setText(this.mboundView3, invoiceDate);
            TextViewBindingAdapter.setText(this.mboundView4, invoiceValue);
        }
    }

    @NonNull
    public static DialogViewInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogViewInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which honours the given parent and the attachToRoot
        // choice.
        return DataBindingUtil.<DialogViewInvoiceBinding>inflate(inflater, br.com.telrador.portal.R.layout.dialog_view_invoice, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogViewInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogViewInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then passed to bind, so the root tag check
        // applies.
        return bind(inflater.inflate(R.layout.dialog_view_invoice, null, false), bindingComponent);
    }

    @NonNull
    public static DialogViewInvoiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogViewInvoiceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not tagged as this layout's root, including an untagged one, makes bind throw
        // instead of building the binding.
        if (!"layout/dialog_view_invoice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogViewInvoiceBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): invoice
        flag 1 (0x2L): context
    flag mapping end*/
}
