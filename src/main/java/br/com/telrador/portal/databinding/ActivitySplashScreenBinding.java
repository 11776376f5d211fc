/*
 * Binds the splash screen layout: a root relative layout, a retry button, and a loading indicator
 * found by id. The single variable, a SplashScreenActivity with id 11, is kept in mFragment. A
 * full rebind gives the retry button one shared click listener. A click reaches
 * _internalCallbackOnClick, which reads mFragment at that moment and calls dispatchRequest on it
 * if it is set. Static inflate and bind helpers check the root tag before the constructor runs.
 */
package br.com.telrador.portal.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.v7.widget.AppCompatButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import br.com.telrador.portal.R;
import br.com.telrador.portal.ViewControllers.SplashScreenActivity;

import com.wang.avi.AVLoadingIndicatorView;

public class ActivitySplashScreenBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout activitySplashScreen;
    /**
     * Found by resource id, so this view's tag is left as it is.
     */
    public final AVLoadingIndicatorView loadingIndicator;
    public final AppCompatButton retryButton;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    // variables
    private SplashScreenActivity mFragment;
    /**
     * Bit 0x1 marks a new fragment, and bit 0x2 marks a full rebind. The value starts at -1, so
     * the binding counts as pending from the moment it is created.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading_indicator, 2);
    }

    public ActivitySplashScreenBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observed fields: no object is watched for changes.
        super(bindingComponent, root, 0);
        // Slot 0 is the root, slot 1 the retry button (found by tag) and slot 2 the indicator
        // (found by id).
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.activitySplashScreen = (RelativeLayout) bindings[0];
        this.activitySplashScreen.setTag(null);
        this.loadingIndicator = (AVLoadingIndicatorView) bindings[2];
        this.retryButton = (AppCompatButton) bindings[1];
        this.retryButton.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback2 = new OnClickListener(this, 1);
        // Marks everything dirty so that the first pass attaches mCallback2, which is created just
        // before this call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit that executeBindings checks.
            mDirtyFlags = 0x2L;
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
        boolean model = false;
        switch(variableId) {
            // 11 is the fragment variable's id. Any other id leaves the binding unchanged and
            // returns false.
            case 11 :
                setFragment((SplashScreenActivity) variable);
                model = true;
                break;
        }
        return model;
    }
    public void setFragment(SplashScreenActivity Fragment) {
        // Null is accepted; retry clicks then do nothing until a fragment is set.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers that property 11 changed, then schedules a rebind for the 0x1 bit.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public SplashScreenActivity getFragment() {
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
        SplashScreenActivity fragment = mFragment;

        // Only a full invalidation attaches the listener. For example, after setFragment alone the
        // flags are 0x1, and 0x1 & 0x2 is 0, so the listener is left as it was. It needs no
        // reattaching because it reads mFragment when the button is clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.retryButton.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        SplashScreenActivity fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;

        // sourceId is not checked because the layout has only one callback, id 1. A click made
        // before a fragment is set is ignored.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {

            fragment.dispatchRequest();
        }
    }
    public static ActivitySplashScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySplashScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        DataBindingComponent bindingComponent) {
        return (ActivitySplashScreenBinding)DataBindingUtil.<ActivitySplashScreenBinding>inflate(inflater, R.layout.activity_splash_screen, root, attachToRoot, bindingComponent);
    }
    public static ActivitySplashScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySplashScreenBinding inflate(LayoutInflater inflater,
        DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_splash_screen, null, false), bindingComponent);
    }
    public static ActivitySplashScreenBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySplashScreenBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/activity_splash_screen_0", or a RuntimeException
        // naming the tag that was found is thrown.
        if (!"layout/activity_splash_screen_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySplashScreenBinding(bindingComponent, view);
    }
}
