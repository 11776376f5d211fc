/*
 * Binds the solicitation detail layout: a toolbar included directly under the root, plus twelve
 * views found by id. These are the title, open and final dates, status, label and description text
 * views, and two lists (history and files), each with a no-data text view and a progress
 * indicator. No variables are bound, so the public final view fields are the way to fill the
 * screen. A binding pass only runs the included toolbar's pending work, and a toolbar change marks
 * this binding dirty.
 */
package br.com.telrador.portal.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.telrador.portal.R;

import com.wang.avi.AVLoadingIndicatorView;

public class ActivityViewSolicitationBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 marks a change reported by the toolbar, and bit 0x2 marks a full rebind. The value
     * starts at -1, so the binding counts as pending from the moment it is created.
     */
    private long mDirtyFlags = -1;
    public final LinearLayout activityViewSolicitation;
    public final RecyclerView fileRecycler;
    public final TextView filesNoData;
    public final AVLoadingIndicatorView filesProgress;
    public final TextView historyNoData;
    public final AVLoadingIndicatorView historyProgress;
    public final RecyclerView historyRecycler;
    public final ToolbarBinding includedToolbar;
    public final TextView solicitationDescription;
    public final TextView solicitationFinalDate;
    public final TextView solicitationLabel;
    public final TextView solicitationOpenDate;
    public final TextView solicitationStatus;
    public final TextView solicitationTitle;

    static {
        // 14 slots: 0 is the root, 1 the toolbar binding, and 2 through 13 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The include sits directly in the root view, slot 0, and its binding goes into slot 1.
        sIncludes.setIncludes(0,
                new String[] {"toolbar"},
                new int[] {1},
                new int[] {R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a fixed slot, for example historyRecycler to 8 and filesProgress to 13.
        // The constructor must read back the same numbers.
        sViewsWithIds.put(R.id.solicitationTitle, 2);
        sViewsWithIds.put(R.id.solicitationOpenDate, 3);
        sViewsWithIds.put(R.id.solicitationFinalDate, 4);
        sViewsWithIds.put(R.id.solicitationStatus, 5);
        sViewsWithIds.put(R.id.solicitationLabel, 6);
        sViewsWithIds.put(R.id.solicitationDescription, 7);
        sViewsWithIds.put(R.id.historyRecycler, 8);
        sViewsWithIds.put(R.id.historyNoData, 9);
        sViewsWithIds.put(R.id.historyProgress, 10);
        sViewsWithIds.put(R.id.fileRecycler, 11);
        sViewsWithIds.put(R.id.filesNoData, 12);
        sViewsWithIds.put(R.id.filesProgress, 13);
    }

    public ActivityViewSolicitationBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field, index 0, which is the included toolbar.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.activityViewSolicitation = (LinearLayout) bindings[0];
        // Only the root's binding tag is cleared; every other view was found by id and keeps its
        // tag.
        this.activityViewSolicitation.setTag(null);
        this.fileRecycler = (RecyclerView) bindings[11];
        this.filesNoData = (TextView) bindings[12];
        this.filesProgress = (AVLoadingIndicatorView) bindings[13];
        this.historyNoData = (TextView) bindings[9];
        this.historyProgress = (AVLoadingIndicatorView) bindings[10];
        this.historyRecycler = (RecyclerView) bindings[8];
        this.includedToolbar = (ToolbarBinding) bindings[1];
        this.solicitationDescription = (TextView) bindings[7];
        this.solicitationFinalDate = (TextView) bindings[4];
        this.solicitationLabel = (TextView) bindings[6];
        this.solicitationOpenDate = (TextView) bindings[3];
        this.solicitationStatus = (TextView) bindings[5];
        this.solicitationTitle = (TextView) bindings[2];
        setRootTag(root);
        // Must come after includedToolbar is assigned, since invalidateAll calls into it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns 0x2 and drops any pending 0x1, because a full rebind already includes
                // it.
                mDirtyFlags = 0x2L;
        }
        // Cascades the invalidation to the toolbar as well.
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when only the toolbar has some, too.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
          // No variables exist in this layout, so every id is refused.
          return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar; any other index returns false.
                return onChangeIncludedTool((ViewDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedTool(ViewDataBinding IncludedTool, int fieldId) {
        switch (fieldId) {
            // Only field id 0, a change to the whole object, sets 0x1 and schedules another pass.
            case 0:
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot of the flags and clears them under the lock, so any flag set during
            // the pass leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The toolbar's pending bindings are the only work done, whatever bits were set.
        includedToolbar.executePendingBindings();
    }
    public static ActivityViewSolicitationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityViewSolicitationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        DataBindingComponent bindingComponent) {
        return (ActivityViewSolicitationBinding)DataBindingUtil.<ActivityViewSolicitationBinding>inflate(inflater, R.layout.activity_view_solicitation, root, attachToRoot, bindingComponent);
    }
    public static ActivityViewSolicitationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityViewSolicitationBinding inflate(LayoutInflater inflater,
        DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes through bind, so the root tag is checked.
        return bind(inflater.inflate(R.layout.activity_view_solicitation, null, false), bindingComponent);
    }
    public static ActivityViewSolicitationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityViewSolicitationBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must be tagged "layout/activity_view_solicitation_0". Otherwise, including when
        // the tag is null, the constructor is never reached and a RuntimeException is thrown.
        if (!"layout/activity_view_solicitation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityViewSolicitationBinding(bindingComponent, view);
    }
}
