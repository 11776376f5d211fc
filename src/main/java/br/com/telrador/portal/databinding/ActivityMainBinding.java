/*
 * Wraps an inflated activity_main view tree, keeps typed references to its views and pushes two
 * String variables, name and company, into two text views. A setter stores its value, sets a dirty
 * bit and requests a rebind. executeBindings later takes and clears the bits and writes only the
 * texts whose bits were set. The static inflate and bind methods are the entry points, and bind
 * checks the root tag before the constructor maps the views. mDirtyFlags is shared by the setters,
 * invalidateAll, hasPendingBindings and executeBindings, and after construction each read and
 * write of it happens under the binding's own lock.
 */
package br.com.telrador.portal.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.telrador.portal.R;

import com.joanzapata.iconify.widget.IconTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import me.relex.circleindicator.CircleIndicator;

/**
 * Binding for activity_main: the user's name and the company name are bound; the header, the
 * notification slider and the menu items are found by id.
 */
public class ActivityMainBinding extends ViewDataBinding {
    /**
     * Null because no included layouts are mapped, so every slot holds a plain view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the array that mapBindings fills. The constructor reads each
     * slot back by the same number, so an entry and its cast must change together.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 (name) and 2 (company) are found by their tags; every other view carries no
        // expressions and is found by id, from slot 3 on.
        sViewsWithIds.put(R.id.headerBackground, 3);
        sViewsWithIds.put(R.id.roundedImageView, 4);
        sViewsWithIds.put(R.id.logoutButton, 5);
        sViewsWithIds.put(R.id.infoButton, 6);
        sViewsWithIds.put(R.id.updateData, 7);
        sViewsWithIds.put(R.id.notifications, 8);
        sViewsWithIds.put(R.id.imgDash, 9);
        sViewsWithIds.put(R.id.notificationList, 10);
        sViewsWithIds.put(R.id.imgDashSlider, 11);
        sViewsWithIds.put(R.id.NotificationTitle, 12);
        sViewsWithIds.put(R.id.NotificationSlider, 13);
        sViewsWithIds.put(R.id.NotificationIndicator, 14);
        sViewsWithIds.put(R.id.noMessages, 15);
        sViewsWithIds.put(R.id.menuContent, 16);
        sViewsWithIds.put(R.id.itemPayments, 17);
        sViewsWithIds.put(R.id.imgPayment, 18);
        sViewsWithIds.put(R.id.itemNotes, 19);
        sViewsWithIds.put(R.id.imgNotes, 20);
        sViewsWithIds.put(R.id.itemSolicitations, 21);
        sViewsWithIds.put(R.id.imgSolicitations, 22);
        sViewsWithIds.put(R.id.itemObjects, 23);
        sViewsWithIds.put(R.id.imgObjects, 24);
        sViewsWithIds.put(R.id.itemAuthentications, 25);
        sViewsWithIds.put(R.id.imgAuthentications, 26);
        sViewsWithIds.put(R.id.itemContact, 27);
        sViewsWithIds.put(R.id.imgContact, 28);
    }

    // views
    public final RelativeLayout headerBackground;
    public final ImageView imgAuthentications;
    public final ImageView imgContact;
    public final ImageView imgDash;
    public final ImageView imgDashSlider;
    public final ImageView imgNotes;
    public final ImageView imgObjects;
    public final ImageView imgPayment;
    public final ImageView imgSolicitations;
    public final IconTextView infoButton;
    public final LinearLayout itemAuthentications;
    public final LinearLayout itemContact;
    public final LinearLayout itemNotes;
    public final LinearLayout itemObjects;
    public final LinearLayout itemPayments;
    public final LinearLayout itemSolicitations;
    public final IconTextView logoutButton;
    public final LinearLayout menuContent;
    public final TextView noMessages;
    public final CircleIndicator NotificationIndicator;
    public final LinearLayout notificationList;
    public final LinearLayout notifications;
    public final ViewPager NotificationSlider;
    public final TextView NotificationTitle;
    public final RoundedImageView roundedImageView;
    public final TextView updateData;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    // variables
    private String mCompany;
    private String mName;
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces it with the
     * full-rebind bit.
     */
    private long mDirtyFlags = -1;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 29 slots cover indexes 0 to 28: the root at 0, the two tagged text views at 1 and 2, and
        // ids 3 to 28 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.headerBackground = (RelativeLayout) bindings[3];
        this.imgAuthentications = (ImageView) bindings[26];
        this.imgContact = (ImageView) bindings[28];
        this.imgDash = (ImageView) bindings[9];
        this.imgDashSlider = (ImageView) bindings[11];
        this.imgNotes = (ImageView) bindings[20];
        this.imgObjects = (ImageView) bindings[24];
        this.imgPayment = (ImageView) bindings[18];
        this.imgSolicitations = (ImageView) bindings[22];
        this.infoButton = (IconTextView) bindings[6];
        this.itemAuthentications = (LinearLayout) bindings[25];
        this.itemContact = (LinearLayout) bindings[27];
        this.itemNotes = (LinearLayout) bindings[19];
        this.itemObjects = (LinearLayout) bindings[23];
        this.itemPayments = (LinearLayout) bindings[17];
        this.itemSolicitations = (LinearLayout) bindings[21];
        this.logoutButton = (IconTextView) bindings[5];
        this.menuContent = (LinearLayout) bindings[16];
        this.noMessages = (TextView) bindings[15];
        this.NotificationIndicator = (CircleIndicator) bindings[14];
        this.notificationList = (LinearLayout) bindings[10];
        this.notifications = (LinearLayout) bindings[8];
        this.NotificationSlider = (ViewPager) bindings[13];
        this.NotificationTitle = (TextView) bindings[12];
        this.roundedImageView = (RoundedImageView) bindings[4];
        this.updateData = (TextView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag once bind has checked it. setRootTag below then attaches
        // this binding to the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings writes both texts even while name
        // and company are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 marks a company change, 0x2 a name change and 0x4 a full rebind.
            mDirtyFlags = 0x4L;
        }
        // Asks the base class to run executeBindings; the views are written there, not here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setter or invalidateAll call until executeBindings has cleared the bits.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 4 (company) and 32 (name) are accepted; a non-String value throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false and changes nothing, which tells the caller the variable does
        // not belong to this layout. A null value passes the cast and is stored as null.
        switch (variableId) {
            case 4 :
                setCompany((String) variable);
                return true;
            case 32 :
                setName((String) variable);
                return true;
        }
        return false;
    }

    /**
     * Stores the value first, then ORs in bit 0x1, so a name change that is still pending keeps
     * its 0x2 bit. notifyPropertyChanged(4) informs listeners of id 4, and requestRebind schedules
     * the text update.
     */
    public void setCompany(String company) {
        this.mCompany = company;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public String getCompany() {
        return mCompany;
    }

    /**
     * Same steps as setCompany, with bit 0x2 and id 32. Example: from clean flags, setName leaves
     * 0x2, and executeBindings then updates only the name text.
     */
    public void setName(String name) {
        this.mName = name;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    public String getName() {
        return mName;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step. A setter that runs after this point sets
        // a fresh bit and asks for another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String company = mCompany;
        String name = mName;

        // 0x6 covers the name bit and the full-rebind bit. Example: after setName alone the flags
        // are 0x2, so 0x2 & 0x6 is non-zero and the name is written, while 0x2 & 0x5 is zero and
        // the company text is skipped. After invalidateAll, 0x4 passes both tests.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, name);
        }
        // 0x5 covers the company bit and the full-rebind bit.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, company);
        }
    }

    /**
     * These overloads fall back to the default binding component. The ones that take a parent
     * inflate through DataBindingUtil; the others inflate with no parent and hand the view to
     * bind.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMainBinding) DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }
    public static ActivityMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root whose tag is exactly this string is accepted. A view from another layout, or
        // one with no tag, throws, and the message carries the tag that was found.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
