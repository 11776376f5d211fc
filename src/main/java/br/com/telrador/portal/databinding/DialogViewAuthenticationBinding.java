/*
 * Shows one AuthenticationHistory in a dialog layout: a root linear layout with eight text views.
 * setAuthentication stores the object, sets a dirty bit and schedules a rebind. executeBindings
 * then reads eight Spanned getters and writes them, in order, to username, framed IP address,
 * start, end, duration, traffic, download and upload. Every view is found by binding tag. Static
 * helpers inflate the layout or bind an existing view after checking its root tag.
 */
package br.com.telrador.portal.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.telrador.portal.Models.AuthenticationHistory;
import br.com.telrador.portal.R;

public class DialogViewAuthenticationBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final TextView mboundView8;
    // variables
    private AuthenticationHistory mAuthentication;
    /**
     * Bit 0x1 marks a new authentication, and bit 0x2 marks a full rebind; either bit triggers a
     * full read of all eight values. The value starts at -1, so the binding counts as pending from
     * the moment it is created.
     */
    private long mDirtyFlags = -1;
    static {
        sIncludes = null;
        // Both are null: the layout has no includes and no views found by id, so all nine views
        // are found by their binding tags.
        sViewsWithIds = null;
    }

    public DialogViewAuthenticationBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observed fields, so changes inside an AuthenticationHistory are not watched.
        super(bindingComponent, root, 0);
        // Slot 0 is the root layout, and slots 1 through 8 are the text views in the order the
        // getters are written.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each view's binding tag is cleared once its slot is filled, so the tag is free again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes all eight texts, even before any
        // authentication is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            // 2 is the authentication variable's id. Other ids return false and change nothing.
            case 2 :
                setAuthentication((AuthenticationHistory) variable);
                model = true;
                break;
        }
        return model;
    }
    public void setAuthentication(AuthenticationHistory Authentication) {
        // Null is allowed; the next pass then blanks all eight text views.
        this.mAuthentication = Authentication;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers that property 2 changed, then schedules a rebind so the 0x1 bit is
        // processed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public AuthenticationHistory getAuthentication() {
        return mAuthentication;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so edits made to the object after it is set do not show until
        // setAuthentication or invalidateAll runs again.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts null, so a null authentication passes null to all eight views.
        Spanned oneWayDownloadAuthentication = null;
        Spanned oneWayEndAuthenticationEnd = null;
        Spanned oneWayStartAuthenticationStart = null;
        // Read once into a local variable, so the whole pass uses a single object even if
        // setAuthentication runs at the same time.
        AuthenticationHistory authentication = mAuthentication;
        Spanned oneWayFramedipaddressFramedipaddress = null;
        Spanned oneWayDurationAuthenticationDuration = null;
        Spanned oneWayUsernameAuthenticationUsername = null;
        Spanned oneWayTrafficAuthenticationTraffic = null;
        Spanned oneWayUploadAuthenticationUpload = null;

        // The mask 0x3 covers both bits. For example, flags 0x1 after setAuthentication give 0x1 &
        // 0x3 = 1, so the values are read again.
        if ((dirtyFlags & 0x3L) != 0) {

                // When authentication is null, the getters are skipped and the locals stay null.
                if (authentication != null) {
                    // read authentication.download
                    oneWayDownloadAuthentication = authentication.getDownload();
                    // read authentication.end
                    oneWayEndAuthenticationEnd = authentication.getEnd();
                    // read authentication.start
                    oneWayStartAuthenticationStart = authentication.getStart();
                    // read authentication.framedipaddress
                    oneWayFramedipaddressFramedipaddress = authentication.getFramedipaddress();
                    // read authentication.duration
                    oneWayDurationAuthenticationDuration = authentication.getDuration();
                    // read authentication.username
                    oneWayUsernameAuthenticationUsername = authentication.getUsername();
                    // read authentication.traffic
                    oneWayTrafficAuthenticationTraffic = authentication.getTraffic();
                    // read authentication.upload
                    oneWayUploadAuthenticationUpload = authentication.getUpload();
                }
        }
        // The same mask decides whether the views are written. TextViewBindingAdapter.setText
        // skips a view whose text is unchanged, and a null value shows as empty text.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, oneWayUsernameAuthenticationUsername);
            TextViewBindingAdapter.setText(this.mboundView2, oneWayFramedipaddressFramedipaddress);
            TextViewBindingAdapter.setText(this.mboundView3, oneWayStartAuthenticationStart);
            TextViewBindingAdapter.setText(this.mboundView4, oneWayEndAuthenticationEnd);
            TextViewBindingAdapter.setText(this.mboundView5, oneWayDurationAuthenticationDuration);
            TextViewBindingAdapter.setText(this.mboundView6, oneWayTrafficAuthenticationTraffic);
            TextViewBindingAdapter.setText(this.mboundView7, oneWayDownloadAuthentication);
            TextViewBindingAdapter.setText(this.mboundView8, oneWayUploadAuthenticationUpload);
        }
    }
    public static DialogViewAuthenticationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogViewAuthenticationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout into root and attach it if requested; the layout
        // id decides which binding class is created.
        return (DialogViewAuthenticationBinding)DataBindingUtil.<DialogViewAuthenticationBinding>inflate(inflater, R.layout.dialog_view_authentication, root, attachToRoot, bindingComponent);
    }
    public static DialogViewAuthenticationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogViewAuthenticationBinding inflate(LayoutInflater inflater,
        DataBindingComponent bindingComponent) {
        // Inflates without a parent, then routes through bind, so the root tag is checked.
        return bind(inflater.inflate(R.layout.dialog_view_authentication, null, false), bindingComponent);
    }
    public static DialogViewAuthenticationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogViewAuthenticationBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must be tagged "layout/dialog_view_authentication_0". Otherwise a
        // RuntimeException naming the tag that was found is thrown, and no binding is created.
        if (!"layout/dialog_view_authentication_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogViewAuthenticationBinding(bindingComponent, view);
    }
}
