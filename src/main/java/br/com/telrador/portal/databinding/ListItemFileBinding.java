/*
 * Binds a file row to a File model and a Context: a title, a type icon and a creation description
 * are read from the model and written into three views under the row's root. Setting the file
 * flags 0x1, setting the context flags 0x2 and a full invalidation sets 0x4. Each setter also
 * notifies listeners and schedules a rebind. executeBindings takes and clears the flags under the
 * lock and then refreshes only the views whose inputs changed: the title depends on the file
 * alone, while the icon and description depend on both file and context. Static inflate and bind
 * overloads build instances from the list_item_file layout.
 */
package br.com.telrador.portal.databinding;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.telrador.portal.Models.File;

public class ListItemFileBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private Context mContext;
    private File mFile;
    private final RelativeLayout rootLayout;
    private final ImageView icon;
    private final TextView title;
    private final TextView description;

    /**
     * Starts with every bit set; the constructor replaces it with 0x4 through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public ListItemFileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four tagged views, indexed by binding tag: root 0, icon 1, title 2, description 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        this.description = (TextView) bindings[3];
        this.description.setTag(null);
        setRootTag(root);
        // The first pass fills every view even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 falls inside both masks, 0x5 and 0x7, so a full invalidation refreshes the
            // title, icon and description.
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
        // Returns false for any id other than 6 and 9, so the caller learns the variable is not
        // part of this layout.
        switch (variableId) {
            case 6:
                setContext((Context) variable);
                break;
            case 9:
                setFile((File) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    /**
     * Bit 0x1 is in both masks, so a new file rewrites the title as well as the icon and
     * description.
     */
    public void setFile(File File) {
        this.mFile = File;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public File getFile() {
        return this.mFile;
    }

    /**
     * Only the icon and description read the context, so bit 0x2 is left out of the title's 0x5
     * mask.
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
        // Snapshot and reset happen under one lock, so a concurrent setter's bit is either taken
        // now or kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // file
        File file = mFile;
        // drawableIcon
        Drawable drawableIcon = null;
        // context
        Context context = mContext;
        // file.title
        java.lang.String fileTitle = null;
        // file.createdDescription
        android.text.Spanned fileCreatedDescription = null;
        if ((dirtyFlags & 0x7L) != 0) {


            // Example: a context-only change leaves dirtyFlags at 0x2. 0x2 & 0x5 is 0, so the
            // title is neither read nor written. 0x2 & 0x7 is nonzero, so the icon and description
            // are recomputed.
            if ((dirtyFlags & 0x5L) != 0) {

                    // With no file the title stays null, and the title view is set to null text.
                    if (file != null) {
                        // read file.title
                        fileTitle = file.getTitle();
                    }
            }
            if ((dirtyFlags & 0x7L) != 0) {

                    // The context is passed to the model as stored, so both calls receive null if
                    // no context was ever set.
                    if (file != null) {
                        // read file.drawableForMime(context)
                        drawableIcon = file.drawableForMime(context);
                        // read file.createdDescription
                        fileCreatedDescription = file.getCreatedDescription(context);
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null file leaves both locals null, so the icon drawable and the description text
            // are set to null.
            ImageViewBindingAdapter.setImageDrawable(this.icon, drawableIcon);
            TextViewBindingAdapter.setText(this.description, fileCreatedDescription);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.title, fileTitle);
        }
    }
    public static ListItemFileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemFileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates list_item_file with the given component; with attachToRoot false the parent
        // only provides layout parameters.
        return (ListItemFileBinding)DataBindingUtil.<ListItemFileBinding>inflate(inflater, br.com.telrador.portal.R.layout.list_item_file, root, attachToRoot, bindingComponent);
    }
    public static ListItemFileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemFileBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the view to bind, so it gets the same tag check.
        return bind(inflater.inflate(br.com.telrador.portal.R.layout.list_item_file, null, false), bindingComponent);
    }
    public static ListItemFileBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemFileBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker string, with a RuntimeException
        // naming the tag it found.
        if (!"layout/list_item_file_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemFileBinding(bindingComponent, view);
    }
}
