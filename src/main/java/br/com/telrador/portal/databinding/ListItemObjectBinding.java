/*
 * Binds an object row to a Models.Object and a Context: the object's title, its contract's
 * description and a purchase date formatted with the context fill three text views of the
 * list_item_object layout. Flags record what changed: 0x1 for the object, 0x2 for the context and
 * 0x4 for a full invalidation. Each setter also notifies listeners and schedules a rebind.
 * executeBindings snapshots and clears those flags under the lock. It refreshes the title and
 * description only for object or full changes, and refreshes the purchase date for any change.
 * Static inflate and bind methods create instances from the layout or from an inflated view.
 */
package br.com.telrador.portal.databinding;

import android.content.Context;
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

public class ListItemObjectBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private Context mContext;
    /**
     * The fully qualified Models.Object name is needed because plain Object in this class means
     * java.lang.Object, as in the parameters of setVariable and onFieldChange.
     */
    private br.com.telrador.portal.Models.Object mObject;
    private final LinearLayout rootLayout;
    private final TextView title;
    private final TextView description;
    private final TextView purchaseDate;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;
    public ListItemObjectBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four tagged views, indexed by binding tag: root 0, title 1, description 2, purchase date
        // 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        this.description = (TextView) bindings[2];
        this.description.setTag(null);
        this.purchaseDate = (TextView) bindings[3];
        this.purchaseDate.setTag(null);
        setRootTag(root);
        // Invalidating in the constructor makes the first pass write all three texts even before
        // any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 sits inside both masks, 0x5 and 0x7, so a full invalidation refreshes every
            // view.
            mDirtyFlags = 0x4L;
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
        // Ids 34 and 6 route to the typed setters; any other id returns false.
        switch (variableId) {
            case 34:
                setObject((br.com.telrador.portal.Models.Object) variable);
                break;
            case 6:
                setContext((Context) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    /**
     * Bit 0x1 is in both masks, so a new object refreshes the title, the description and the
     * purchase date.
     */
    public void setObject(br.com.telrador.portal.Models.Object object) {
        this.mObject = object;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    public br.com.telrador.portal.Models.Object getObject() {
        return this.mObject;
    }
    /**
     * Only the purchase date reads the context, so bit 0x2 is left out of the 0x5 mask used for
     * the title and description.
     */
    public void setContext(Context Context) {
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public Context getContext() {
        return this.mContext;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and reset in one locked step, so a concurrent setter either is
        // included here or stays pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // object
        br.com.telrador.portal.Models.Object object = mObject;
        // object.contract
        br.com.telrador.portal.Models.Contract objectContract = null;
        // object.contract.description
        java.lang.String objectContractDescription = null;
        // object.title
        java.lang.String objectTitle = null;
        // context
        Context context = mContext;
        // object.purchaseDate
        android.text.Spanned objectPurchaseDate = null;
        if ((dirtyFlags & 0x7L) != 0) {


            // Example: a context-only change gives 0x2. 0x2 & 0x5 is 0, so the contract and title
            // reads are skipped and those two views keep their text, while the purchase date is
            // recomputed.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (object != null) {
                        // read object.contract
                        objectContract = object.getContract();
                        // read object.title
                        objectTitle = object.getTitle();
                    }


                    // The contract is read only from a non-null object. A null object or a null
                    // contract leaves the description null, so its view is cleared.
                    if (objectContract != null) {
                        // read object.contract.description
                        objectContractDescription = objectContract.getDescription();
                    }
            }
            if ((dirtyFlags & 0x7L) != 0) {

                    // The stored context is passed as is, so it is null here if no context was
                    // ever set.
                    if (object != null) {
                        // read object.purchaseDate
                        objectPurchaseDate = object.getPurchaseDate(context);
                    }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.title, objectTitle);
            TextViewBindingAdapter.setText(this.description, objectContractDescription);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.purchaseDate, objectPurchaseDate);
        }
    }
    public static ListItemObjectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemObjectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates list_item_object with the given component; with attachToRoot false the parent
        // only provides layout parameters.
        return (ListItemObjectBinding)DataBindingUtil.<ListItemObjectBinding>inflate(inflater, br.com.telrador.portal.R.layout.list_item_object, root, attachToRoot, bindingComponent);
    }
    public static ListItemObjectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemObjectBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and sends the view through bind and its tag check.
        return bind(inflater.inflate(br.com.telrador.portal.R.layout.list_item_object, null, false), bindingComponent);
    }
    public static ListItemObjectBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemObjectBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted. Other views cause a
        // RuntimeException that names the tag they carried.
        if (!"layout/list_item_object_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemObjectBinding(bindingComponent, view);
    }
}
