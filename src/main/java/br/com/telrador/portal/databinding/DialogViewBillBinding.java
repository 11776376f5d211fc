/*
 * Binds a Financial record and a Context to the dialog_view_bill layout, filling five text views
 * from the record's formatted getters. Each setter stores its value, sets a bit in a shared dirty
 * mask and requests a rebind. executeBindings then takes and clears that mask under the object's
 * lock and rewrites only the views whose inputs changed. The static inflate and bind methods
 * create the binding, and bind rejects any view whose tag does not mark it as the root of this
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

import br.com.telrador.portal.Models.Financial;
import br.com.telrador.portal.R;

public class DialogViewBillBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    public final TextView typefulLine;
    /**
     * May be null; when unset, null is passed to each formatted getter of the Financial record.
     */
    private Context mContext;
    private Financial mFinancial;
    /**
     * Bit 0x1 is the context, 0x2 the financial record and 0x4 means rebind everything. The
     * initial all-bits value is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public DialogViewBillBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the six views of the layout by index; the indexes match the casts below, with
        // index 1 kept public as typefulLine.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (TextView) bindings[3];
        mboundView3.setTag(null);
        mboundView4 = (TextView) bindings[4];
        mboundView4.setTag(null);
        mboundView5 = (TextView) bindings[5];
        mboundView5.setTag(null);
        typefulLine = (TextView) bindings[1];
        typefulLine.setTag(null);
        // Attaches this binding to the root view so later lookups on that view return it.
        setRootTag(root);
        // Marks everything dirty so the first pass fills all five views even before any variable
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit; it matches both masks in executeBindings, so every view
            // is rewritten.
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
        // Any other id leaves the binding untouched and returns false, telling the caller this
        // layout has no such variable.
        switch (variableId) {
            case 6: // context
                setContext((Context) variable);
                break;
            case 10: // financial
                setFinancial((Financial) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setContext(@Nullable Context Context) {
        this.mContext = Context;
        synchronized (this) {
            // Setting only bit 0x1 means the next pass rewrites the four context-dependent texts
            // but not typefulLine, since 0x1 & 0x6 is 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public Context getContext() {
        return mContext;
    }

    public void setFinancial(@Nullable Financial Financial) {
        this.mFinancial = Financial;
        synchronized (this) {
            // Bit 0x2 matches both masks in executeBindings, so a new record refreshes all five
            // views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public Financial getFinancial() {
        return mFinancial;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (the constructor passes 0 to super), so changes made
        // inside a Financial after it is set do not redraw; setFinancial must be called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and clear happen under one lock, so a setter that runs during this pass
            // ORs its bit into the fresh mask and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Spanned financialPrettyNumberMContextGetV = null;
        String financialPrettyExpirationDateMContext = null;
        String financialPrettyCompetenceMContexto = null;
        Spanned financialPrettyTitleMContextGetVal = null;
        Context mContext = this.mContext;
        String financialTypefulLine = null;
        Financial mFinancial = this.mFinancial;

        // Mask 0x7 covers context, financial and full rebind. For example, after setContext alone
        // dirtyFlags is 0x1, so the four formatted texts are recomputed with the new context.
        if ((dirtyFlags & 0x7L) != 0) {
            if (mFinancial != null) {
                financialPrettyNumberMContextGetV = mFinancial.getPrettyNumber(mContext);
                financialPrettyExpirationDateMContext = mFinancial.getPrettyExpirationDate(mContext);
                financialPrettyCompetenceMContexto = mFinancial.getPrettyCompetence(mContext);
                financialPrettyTitleMContextGetVal = mFinancial.getPrettyTitle(mContext);
            }
            // Mask 0x6 leaves out the context bit because getTypefulLine takes no context.
            if ((dirtyFlags & 0x6L) != 0) {
                if (mFinancial != null) {
                    financialTypefulLine = mFinancial.getTypefulLine();
                }
            }
        }
        // With a null record the locals stay null, so the four views are cleared.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, financialPrettyExpirationDateMContext);
            TextViewBindingAdapter.setText(this.mboundView3, financialPrettyCompetenceMContexto);
            TextViewBindingAdapter.setText(this.mboundView4, financialPrettyTitleMContextGetVal);
            TextViewBindingAdapter.setText(this.mboundView5, financialPrettyNumberMContextGetV);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.typefulLine, financialTypefulLine);
        }
    }

    @NonNull
    public static DialogViewBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogViewBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogViewBillBinding>inflate(inflater, R.layout.dialog_view_bill, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogViewBillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogViewBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind, so the root tag check
        // also applies here.
        return bind(inflater.inflate(R.layout.dialog_view_bill, null, false), bindingComponent);
    }

    @NonNull
    public static DialogViewBillBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogViewBillBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's root tag passes; any other view, including one with
        // no tag, makes bind throw.
        if (!"layout/dialog_view_bill_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogViewBillBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): financial
    flag mapping end*/
}
