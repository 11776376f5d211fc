/*
 * Holds typed references to the views of the fragment_financial layout, a pager with a circle
 * indicator, a loading indicator, two no-data texts and a refreshable list, and declares no bound
 * variables, so its binding pass writes nothing to the views. The static table gives each view
 * with an id a slot in the array that mapBindings fills, and the constructor copies those slots
 * into fields. The inflate and bind methods all end in the constructor, which checks nothing
 * itself. The dirty flag only records whether a binding pass is still pending.
 */
package br.com.telrador.portal.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.telrador.portal.R;

import com.wang.avi.AVLoadingIndicatorView;

import me.relex.circleindicator.CircleIndicator;

public class FragmentFinancialBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings builds no nested bindings for this one.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;


    static {
        // Keys are view ids and values are slots in the bindings array; slot 0 is kept for the
        // root layout, which has no entry here and is found another way.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.FinancialSlider, 1);
        sViewsWithIds.put(R.id.loading_indicator, 2);
        sViewsWithIds.put(R.id.nodata_top, 3);
        sViewsWithIds.put(R.id.NotificationIndicator, 4);
        sViewsWithIds.put(R.id.activity_financial, 5);
        sViewsWithIds.put(R.id.nodata, 6);
        sViewsWithIds.put(R.id.refreshFinancial, 7);
        sViewsWithIds.put(R.id.financialList, 8);
    }

    public final ViewPager FinancialSlider;
    public final CircleIndicator NotificationIndicator;
    public final RelativeLayout activityFinancial;
    public final RecyclerView financialList;
    public final AVLoadingIndicatorView loadingIndicator;
    public final TextView nodata;
    public final TextView nodataTop;
    public final SwipeRefreshLayout refreshFinancial;
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, so a pass counts as pending until executeBindings clears it; the
     * constructor's invalidateAll narrows it to the single bit 0x1 first.
     */
    private long mDirtyFlags = -1;

    public FragmentFinancialBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0 plus the eight ids above at 1 through 8; each cast below
        // throws ClassCastException if the layout holds a view of another type at that id.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.FinancialSlider = (ViewPager) bindings[1];
        this.NotificationIndicator = (CircleIndicator) bindings[4];
        this.activityFinancial = (RelativeLayout) bindings[5];
        this.financialList = (RecyclerView) bindings[8];
        this.loadingIndicator = (AVLoadingIndicatorView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that marked the root during mapping.
        this.rootLayout.setTag(null);
        this.nodata = (TextView) bindings[6];
        this.nodataTop = (TextView) bindings[3];
        this.refreshFinancial = (SwipeRefreshLayout) bindings[7];
        setRootTag(root);
        // Must come after all fields are assigned, because it schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction or invalidateAll until executeBindings resets the flags
            // to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no declared variables every id is rejected, so callers always get false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means a flag set by invalidateAll after this point
        // survives for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentFinancialBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFinancialBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // With attachToRoot false the parent only supplies layout parameters and the view is not
        // added to it.
        return (FragmentFinancialBinding)DataBindingUtil.<FragmentFinancialBinding>inflate(inflater, R.layout.fragment_financial, root, attachToRoot, bindingComponent);
    }

    public static FragmentFinancialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFinancialBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then hands the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_financial, null, false), bindingComponent);
    }

    public static FragmentFinancialBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFinancialBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, null included, throws
        // RuntimeException naming the tag it found.
        if (!"layout/fragment_financial_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFinancialBinding(bindingComponent, view);
    }
}
