/*
 * Binds a SolicitationsFragment to a layout holding a tab strip, a ViewPager and a floating action
 * button whose click calls the fragment's addSolicitation. The constructor maps the views, creates
 * one click callback with source id 1 and then requests a binding pass. That pass attaches the
 * callback only when bit 0x4, the full-refresh bit, is set. setFragment just stores the fragment
 * and marks bit 0x2. The callback reads the current fragment at click time, so a replaced fragment
 * takes effect without re-attaching the listener. A click before any fragment is set does nothing.
 */
package br.com.telrador.portal.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.telrador.portal.R;
import br.com.telrador.portal.ViewControllers.Fragments.SolicitationsFragment;

import com.gustavofao.materialtabs.SlidingTabLayout;

public class FragmentSolicitationsBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;


    static {
        // The tab strip and pager are found by id at slots 2 and 3; the root and the button are
        // found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_host, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    // views
    public final FloatingActionButton fab;
    private final CoordinatorLayout rootLayout;
    public final SlidingTabLayout tabHost;
    public final ViewPager viewPager;
    // variables
    private SolicitationsFragment mFragment;
    // listeners
    private final android.view.View.OnClickListener clickCallback;
    /**
     * Bit 0x2 means the fragment changed and bit 0x4 a full refresh; it starts with every bit set.
     */
    private long mDirtyFlags = -1;

    public FragmentSolicitationsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: root 0, button 1, tab strip 2, pager 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.fab = (FloatingActionButton) bindings[1];
        this.fab.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabHost = (SlidingTabLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        setRootTag(root);
        // listeners
        this.clickCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the only one executeBindings tests before attaching the click listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 32 :
                break;
            case 11 :
                // Id 11 stores the fragment; an object of another type throws ClassCastException.
                setFragment((SolicitationsFragment) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setName(String Name) {

    }

    public String getName() {
        return null;
    }

    public void setFragment(SolicitationsFragment Fragment) {
        // The click handler reads this field on every click, so the new fragment is used from the
        // next click on.
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public SolicitationsFragment getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        br.com.telrador.portal.ViewControllers.Fragments.SolicitationsFragment fragment = mFragment;
        // Example: right after construction the flags are 0x4, so the listener is attached; after
        // setFragment alone they are 0x2, 0x2 & 0x4 is zero, and the listener already on the
        // button stays in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.fab.setOnClickListener(clickCallback);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        br.com.telrador.portal.ViewControllers.Fragments.SolicitationsFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // The local copy is tested, so the check and the call see the same fragment even if
        // setFragment runs in between; with no fragment the click is ignored.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {



            fragment.addSolicitation();
        }
    }

    public static FragmentSolicitationsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSolicitationsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // With attachToRoot false the parent only supplies layout parameters and the view is not
        // added to it.
        return (FragmentSolicitationsBinding)DataBindingUtil.<FragmentSolicitationsBinding>inflate(inflater, R.layout.fragment_solicitations, root, attachToRoot, bindingComponent);
    }

    public static FragmentSolicitationsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSolicitationsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_solicitations, null, false), bindingComponent);
    }

    public static FragmentSolicitationsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSolicitationsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root not tagged for this layout, null included, is refused with a RuntimeException
        // that names the tag found.
        if (!"layout/fragment_solicitations_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSolicitationsBinding(bindingComponent, view);
    }
}
