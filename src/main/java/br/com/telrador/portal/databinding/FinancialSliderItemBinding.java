/*
 * Binds one Financial record to the financial_slider_item layout, filling four text views with its
 * formatted value, expiration date, competence and typeful line. Callers build the object through
 * inflate or bind and then pass the record to setFinancial, which sets a dirty bit and requests a
 * rebind. executeBindings later reads the record and writes the texts. The formatting getters
 * receive the Context of the inflated root view. mDirtyFlags is shared between the setter and the
 * binding pass under the instance lock.
 */
package br.com.telrador.portal.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.telrador.portal.Models.Financial;
import br.com.telrador.portal.R;

public class FinancialSliderItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The two label views are found by resource id rather than by binding tag, and are stored
        // in slots 5 and 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.financial_duedate_label, 5);
        sViewsWithIds.put(R.id.financial_competence_label, 6);
    }

    @NonNull
    public final TextView financialCompetenceLabel;
    @NonNull
    public final TextView financialDuedateLabel;
    @NonNull
    public final TextView financialValue;
    @NonNull
    private final TextView expirationDateView;
    @NonNull
    private final TextView competenceView;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final TextView typefulLine;
    /**
     * Stays null until setFinancial is called; a null record leaves all four bound views without
     * text.
     */
    private Financial mFinancial;
    /**
     * Bit 1 means a new Financial and bit 2 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public FinancialSliderItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: 0 is the root, 1 to 4 are the bound text views, and 5 and 6 are the
        // id-located labels.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.financialCompetenceLabel = (TextView) bindings[6];
        this.financialDuedateLabel = (TextView) bindings[5];
        this.financialValue = (TextView) bindings[1];
        this.financialValue.setTag(null);
        this.expirationDateView = (TextView) bindings[2];
        this.expirationDateView.setTag(null);
        this.competenceView = (TextView) bindings[3];
        this.competenceView.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.typefulLine = (TextView) bindings[4];
        this.typefulLine.setTag(null);
        setRootTag(root);
        // Sets bit 2 so the first pass runs even with no Financial yet, which clears the four
        // views.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 10 is the id of the Financial variable; other ids return false so the caller knows
            // nothing was set.
            case 10:
                setFinancial((Financial) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setFinancial(@Nullable Financial financial) {
        this.mFinancial = financial;
        synchronized (this) {
            // With flags at 0 this yields 1, and 1 & 0x3 is nonzero, so the next pass formats the
            // new record.
            mDirtyFlags |= 1L;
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
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear happen together, so a record set mid-pass raises a new bit rather
            // than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String financialPrettyExpDate = null;
        String financialPrettyValue = null;
        String financialPrettyCompetence = null;
        Financial financial = mFinancial;
        String financialTypefulLine = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (financial != null) {
                // Each pretty getter is handed the root view's Context; the typeful line is read
                // without one.
                financialPrettyExpDate = financial.getPrettyExpirationDate(getRoot().getContext());
                financialPrettyValue = financial.getPrettyValue(getRoot().getContext());
                financialPrettyCompetence = financial.getPrettyCompetence(getRoot().getContext());
                financialTypefulLine = financial.getTypefulLine();
            }
        }
        // Either flag bit leads to all four views being written; the two labels are never written
        // here.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.financialValue, financialPrettyValue);
            TextViewBindingAdapter.setText(this.expirationDateView, financialPrettyExpDate);
            TextViewBindingAdapter.setText(this.competenceView, financialPrettyCompetence);
            TextViewBindingAdapter.setText(this.typefulLine, financialTypefulLine);
        }
    }

    @NonNull
    public static FinancialSliderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FinancialSliderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FinancialSliderItemBinding>inflate(inflater, R.layout.financial_slider_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FinancialSliderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FinancialSliderItemBinding inflate(@NonNull LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated detached with no parent and then goes through the tag check in
        // bind.
        return bind(inflater.inflate(R.layout.financial_slider_item, null, false), bindingComponent);
    }

    @NonNull
    public static FinancialSliderItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FinancialSliderItemBinding bind(@NonNull View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from financial_slider_item carries this tag; any other view fails
        // here, with the actual tag in the message.
        if (!"layout/financial_slider_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FinancialSliderItemBinding(bindingComponent, view);
    }
}
