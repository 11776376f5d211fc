/*
 * Translates between layout identifiers, view tags and bindable-property names, with one lookup
 * per direction and no state beyond a fixed name table. getLayoutId turns a tag of the form
 * "layout/<name>_0" into an R.layout id by hashing the tag and then confirming it with an exact
 * string comparison. getDataBinder takes such an id, a view and a DataBindingComponent, and hands
 * the view and component to the matching generated binding class's static bind method.
 * convertBrIdToString turns an integer index into the property name stored at that position in
 * InnerBrLookup.sKeys. Unknown or missing input gives a sentinel rather than an exception: 0 from
 * getLayoutId and null from both getDataBinder overloads and convertBrIdToString, so callers must
 * check for those values.
 */
package android.databinding;

import br.psi.rbt.portal.R;

/**
 * Holds no instance fields, so every instance gives the same answers. The class and most members
 * are package-private; only the constructor and the single-view getDataBinder are public.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 15;
    /**
     * Takes no arguments and sets nothing, because every lookup reads only its parameters and the
     * static name table.
     */
    public DataBinderMapper() {
    }
    /**
     * Maps a layout resource id to a binding over a view that is already inflated. The layoutId is
     * compared with each R.layout constant; on a match, the view and component go unchanged to
     * that layout's generated bind method, and its result is returned directly. An id that is not
     * listed falls through to the null at the end, including 0, which getLayoutId returns for an
     * unknown tag. Callers must therefore treat null as "no binding for this layout".
     */
    public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent component, android.view.View view, int layoutId) {
                // A switch works here only because every R.layout value used as a label is a
                // compile-time constant. Duplicate case labels do not compile, so each id selects
                // at most one binding class.
                switch(layoutId) {
                    case R.layout.activity_add_solicitation: {
                        // Each case returns at once, so no case falls into the next. A layout that
                        // should be bindable both by id and by tag needs a label here and a
                        // matching tag branch in getLayoutId.
                        return br.com.telrador.portal.databinding.ActivityAddSolicitationBinding.bind(view, component);
                    }
                    case R.layout.activity_intro: {
                        return br.com.telrador.portal.databinding.ActivityIntroBinding.bind(view, component);
                    }
                    case R.layout.activity_login: {
                        return br.com.telrador.portal.databinding.ActivityLoginBinding.bind(view, component);
                    }
                    case R.layout.activity_main: {
                        return br.com.telrador.portal.databinding.ActivityMainBinding.bind(view, component);
                    }
                    case R.layout.activity_menu_item: {
                        return br.com.telrador.portal.databinding.ActivityMenuItemBinding.bind(view, component);
                    }
                    case R.layout.activity_old_main: {
                        return br.com.telrador.portal.databinding.ActivityOldMainBinding.bind(view, component);
                    }
                    case R.layout.activity_splash_screen: {
                        return br.com.telrador.portal.databinding.ActivitySplashScreenBinding.bind(view, component);
                    }
                    case R.layout.activity_view_image: {
                        return br.com.telrador.portal.databinding.ActivityViewImageBinding.bind(view, component);
                    }
                    case R.layout.activity_view_solicitation: {
                        return br.com.telrador.portal.databinding.ActivityViewSolicitationBinding.bind(view, component);
                    }
                    case R.layout.dialog_view_authentication: {
                        return br.com.telrador.portal.databinding.DialogViewAuthenticationBinding.bind(view, component);
                    }
                    case R.layout.dialog_view_bill: {
                        return br.com.telrador.portal.databinding.DialogViewBillBinding.bind(view, component);
                    }
                    case R.layout.dialog_view_invoice: {
                        return br.com.telrador.portal.databinding.DialogViewInvoiceBinding.bind(view, component);
                    }
                    case R.layout.dialog_view_notification: {
                        return br.com.telrador.portal.databinding.DialogViewNotificationBinding.bind(view, component);
                    }
                    case R.layout.dialog_view_object: {
                        return br.com.telrador.portal.databinding.DialogViewObjectBinding.bind(view, component);
                    }
                    case R.layout.dialog_view_ping: {
                        return br.com.telrador.portal.databinding.DialogViewPingBinding.bind(view, component);
                    }
                    case R.layout.financial_slider_item: {
                        return br.com.telrador.portal.databinding.FinancialSliderItemBinding.bind(view, component);
                    }
                    case R.layout.fragment_authentication: {
                        return br.com.telrador.portal.databinding.FragmentAuthenticationBinding.bind(view, component);
                    }
                    case R.layout.fragment_authentication_list: {
                        return br.com.telrador.portal.databinding.FragmentAuthenticationListBinding.bind(view, component);
                    }
                    case R.layout.fragment_contact: {
                        return br.com.telrador.portal.databinding.FragmentContactBinding.bind(view, component);
                    }
                    case R.layout.fragment_dashboard: {
                        return br.com.telrador.portal.databinding.FragmentDashboardBinding.bind(view, component);
                    }
                    case R.layout.fragment_dashboard_list: {
                        return br.com.telrador.portal.databinding.FragmentDashboardListBinding.bind(view, component);
                    }
                    case R.layout.fragment_data: {
                        return br.com.telrador.portal.databinding.FragmentDataBinding.bind(view, component);
                    }
                    case R.layout.fragment_empty: {
                        return br.com.telrador.portal.databinding.FragmentEmptyBinding.bind(view, component);
                    }
                    case R.layout.fragment_financial: {
                        return br.com.telrador.portal.databinding.FragmentFinancialBinding.bind(view, component);
                    }
                    case R.layout.fragment_financial_list: {
                        return br.com.telrador.portal.databinding.FragmentFinancialListBinding.bind(view, component);
                    }
                    case R.layout.fragment_invoice: {
                        return br.com.telrador.portal.databinding.FragmentInvoiceBinding.bind(view, component);
                    }
                    case R.layout.fragment_notification: {
                        return br.com.telrador.portal.databinding.FragmentNotificationBinding.bind(view, component);
                    }
                    case R.layout.fragment_objects: {
                        return br.com.telrador.portal.databinding.FragmentObjectsBinding.bind(view, component);
                    }
                    case R.layout.fragment_old_financial: {
                        return br.com.telrador.portal.databinding.FragmentOldFinancialBinding.bind(view, component);
                    }
                    case R.layout.fragment_solicitations: {
                        return br.com.telrador.portal.databinding.FragmentSolicitationsBinding.bind(view, component);
                    }
                    case R.layout.fragment_solicitations_list: {
                        return br.com.telrador.portal.databinding.FragmentSolicitationsListBinding.bind(view, component);
                    }
                    case R.layout.list_item_authentication: {
                        return br.com.telrador.portal.databinding.ListItemAuthenticationBinding.bind(view, component);
                    }
                    case R.layout.list_item_bills: {
                        return br.com.telrador.portal.databinding.ListItemBillsBinding.bind(view, component);
                    }
                    case R.layout.list_item_file: {
                        return br.com.telrador.portal.databinding.ListItemFileBinding.bind(view, component);
                    }
                    case R.layout.list_item_history: {
                        return br.com.telrador.portal.databinding.ListItemHistoryBinding.bind(view, component);
                    }
                    case R.layout.list_item_note: {
                        return br.com.telrador.portal.databinding.ListItemNoteBinding.bind(view, component);
                    }
                    case R.layout.list_item_object: {
                        return br.com.telrador.portal.databinding.ListItemObjectBinding.bind(view, component);
                    }
                    case R.layout.list_item_solicitation: {
                        return br.com.telrador.portal.databinding.ListItemSolicitationBinding.bind(view, component);
                    }
                    case R.layout.list_item_warning: {
                        return br.com.telrador.portal.databinding.ListItemWarningBinding.bind(view, component);
                    }
                    case R.layout.material_edit_text: {
                        return br.com.telrador.portal.databinding.MaterialEditTextBinding.bind(view, component);
                    }
                    case R.layout.material_edit_text_base: {
                        return br.com.telrador.portal.databinding.MaterialEditTextBaseBinding.bind(view, component);
                    }
                    case R.layout.material_masked_edit_text: {
                        return br.com.telrador.portal.databinding.MaterialMaskedEditTextBinding.bind(view, component);
                    }
                    case R.layout.spinner_base_item: {
                        return br.com.telrador.portal.databinding.SpinnerBaseItemBinding.bind(view, component);
                    }
                    case R.layout.spinner_placeholder_item: {
                        return br.com.telrador.portal.databinding.SpinnerPlaceholderItemBinding.bind(view, component);
                    }
                    // Cases are listed in alphabetical order of layout name, but that order has no
                    // effect on which branch runs, because every label is distinct.
                    case R.layout.toolbar: {
                        return br.com.telrador.portal.databinding.ToolbarBinding.bind(view, component);
                    }
                }
                // Reached only when no case matched. Returning null instead of throwing leaves the
                // handling of an unknown layout to the caller.
                return null;
            }
    /**
     * Overload that takes an array of views; it returns null whatever the array or id. With this
     * mapper, every lookup through this form therefore yields no binding, and callers must cope
     * with null here just as in the single-view form.
     */
    android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent component, android.view.View[] view, int layoutId) {
                return null;
            }
    /**
     * Resolves a view tag back to its layout id. The tag's hashCode selects a candidate case, and
     * equals then confirms the exact text, because distinct strings can share a hash and the hash
     * alone could return the wrong layout. Every recognised tag has the form "layout/<name>_0".
     * Any other text, including the right name with a different suffix such as "_1", matches no
     * equals check and yields 0, which getDataBinder then maps to null.
     */
    int getLayoutId(java.lang.String tag) {
                // Checked first because tag.hashCode() below would throw a NullPointerException on
                // null. A null tag is reported as 0, the same result as an unrecognised one.
                if (tag == null) {
                    return 0;
                }
                // String.hashCode is fixed by the Java platform and gives the same value on every
                // run, so the literal case labels stay valid as long as the tag strings paired
                // with them are unchanged. Renaming a layout changes its hash, so it needs a new
                // label as well as a new string.
                final int code = tag.hashCode();
                // Labels are sorted by hash value from most negative to most positive; as with any
                // switch, that order does not affect the result.
                switch(code) {
                    case -1961830509: {
                        // Worked case: the tag "layout/fragment_authentication_0" reaches this
                        // branch only if its hash equals -1961830509. Equals then confirms the
                        // text and R.layout.fragment_authentication is returned. A different tag
                        // with the same hash fails equals and drops to the break below.
                        if(tag.equals("layout/fragment_authentication_0")) {
                            return R.layout.fragment_authentication;
                        }
                        // A break rather than a return, so a hash collision with a non-matching
                        // string leaves the switch and reaches the final return 0. It does not go
                        // on to try another case's comparison.
                        break;
                    }
                    case -1908033625: {
                        if(tag.equals("layout/spinner_base_item_0")) {
                            return R.layout.spinner_base_item;
                        }
                        break;
                    }
                    case -1874114662: {
                        if(tag.equals("layout/activity_add_solicitation_0")) {
                            return R.layout.activity_add_solicitation;
                        }
                        break;
                    }
                    case -1831160008: {
                        if(tag.equals("layout/fragment_old_financial_0")) {
                            return R.layout.fragment_old_financial;
                        }
                        break;
                    }
                    case -1802862650: {
                        if(tag.equals("layout/fragment_notification_0")) {
                            return R.layout.fragment_notification;
                        }
                        break;
                    }
                    case -1760418905: {
                        if(tag.equals("layout/fragment_contact_0")) {
                            return R.layout.fragment_contact;
                        }
                        break;
                    }
                    case -1558282341: {
                        if(tag.equals("layout/fragment_dashboard_0")) {
                            return R.layout.fragment_dashboard;
                        }
                        break;
                    }
                    case -1243235131: {
                        if(tag.equals("layout/fragment_data_0")) {
                            return R.layout.fragment_data;
                        }
                        break;
                    }
                    case -1059028803: {
                        if(tag.equals("layout/activity_view_image_0")) {
                            return R.layout.activity_view_image;
                        }
                        break;
                    }
                    case -988062979: {
                        if(tag.equals("layout/list_item_file_0")) {
                            return R.layout.list_item_file;
                        }
                        break;
                    }
                    case -872908732: {
                        if(tag.equals("layout/fragment_dashboard_list_0")) {
                            return R.layout.fragment_dashboard_list;
                        }
                        break;
                    }
                    case -753250317: {
                        if(tag.equals("layout/list_item_note_0")) {
                            return R.layout.list_item_note;
                        }
                        break;
                    }
                    case -646817617: {
                        if(tag.equals("layout/fragment_financial_list_0")) {
                            return R.layout.fragment_financial_list;
                        }
                        break;
                    }
                    case -237232145: {
                        if(tag.equals("layout/activity_login_0")) {
                            return R.layout.activity_login;
                        }
                        break;
                    }
                    case -179999931: {
                        if(tag.equals("layout/fragment_solicitations_list_0")) {
                            return R.layout.fragment_solicitations_list;
                        }
                        break;
                    }
                    case 180000557: {
                        if(tag.equals("layout/list_item_bills_0")) {
                            return R.layout.list_item_bills;
                        }
                        break;
                    }
                    case 185707360: {
                        if(tag.equals("layout/dialog_view_bill_0")) {
                            return R.layout.dialog_view_bill;
                        }
                        break;
                    }
                    case 408559648: {
                        if(tag.equals("layout/material_edit_text_0")) {
                            return R.layout.material_edit_text;
                        }
                        break;
                    }
                    case 423753077: {
                        if(tag.equals("layout/activity_main_0")) {
                            return R.layout.activity_main;
                        }
                        break;
                    }
                    case 426690640: {
                        if(tag.equals("layout/fragment_financial_0")) {
                            return R.layout.fragment_financial;
                        }
                        break;
                    }
                    case 448036676: {
                        if(tag.equals("layout/dialog_view_notification_0")) {
                            return R.layout.dialog_view_notification;
                        }
                        break;
                    }
                    case 485011456: {
                        if(tag.equals("layout/list_item_object_0")) {
                            return R.layout.list_item_object;
                        }
                        break;
                    }
                    case 519370695: {
                        // The same hash-then-equals rule applies to the shortest tag.
                        // "layout/toolbar" without the "_0" suffix is therefore not recognised and
                        // gives 0.
                        if(tag.equals("layout/toolbar_0")) {
                            return R.layout.toolbar;
                        }
                        break;
                    }
                    case 586570251: {
                        if(tag.equals("layout/dialog_view_ping_0")) {
                            return R.layout.dialog_view_ping;
                        }
                        break;
                    }
                    case 672553804: {
                        if(tag.equals("layout/fragment_authentication_list_0")) {
                            return R.layout.fragment_authentication_list;
                        }
                        break;
                    }
                    case 783871889: {
                        if(tag.equals("layout/dialog_view_authentication_0")) {
                            return R.layout.dialog_view_authentication;
                        }
                        break;
                    }
                    case 826305345: {
                        if(tag.equals("layout/list_item_solicitation_0")) {
                            return R.layout.list_item_solicitation;
                        }
                        break;
                    }
                    case 879257095: {
                        if(tag.equals("layout/financial_slider_item_0")) {
                            return R.layout.financial_slider_item;
                        }
                        break;
                    }
                    case 1014233170: {
                        if(tag.equals("layout/material_edit_text_base_0")) {
                            return R.layout.material_edit_text_base;
                        }
                        break;
                    }
                    case 1070588021: {
                        if(tag.equals("layout/list_item_history_0")) {
                            return R.layout.list_item_history;
                        }
                        break;
                    }
                    case 1206236020: {
                        if(tag.equals("layout/fragment_invoice_0")) {
                            return R.layout.fragment_invoice;
                        }
                        break;
                    }
                    case 1228766518: {
                        if(tag.equals("layout/dialog_view_invoice_0")) {
                            return R.layout.dialog_view_invoice;
                        }
                        break;
                    }
                    case 1241303776: {
                        if(tag.equals("layout/activity_view_solicitation_0")) {
                            return R.layout.activity_view_solicitation;
                        }
                        break;
                    }
                    case 1342368532: {
                        if(tag.equals("layout/fragment_empty_0")) {
                            return R.layout.fragment_empty;
                        }
                        break;
                    }
                    case 1378869810: {
                        if(tag.equals("layout/activity_intro_0")) {
                            return R.layout.activity_intro;
                        }
                        break;
                    }
                    case 1427651853: {
                        if(tag.equals("layout/activity_old_main_0")) {
                            return R.layout.activity_old_main;
                        }
                        break;
                    }
                    case 1456101275: {
                        if(tag.equals("layout/fragment_objects_0")) {
                            return R.layout.fragment_objects;
                        }
                        break;
                    }
                    case 1464022265: {
                        if(tag.equals("layout/list_item_authentication_0")) {
                            return R.layout.list_item_authentication;
                        }
                        break;
                    }
                    case 1473299833: {
                        if(tag.equals("layout/activity_menu_item_0")) {
                            return R.layout.activity_menu_item;
                        }
                        break;
                    }
                    case 1554183282: {
                        if(tag.equals("layout/material_masked_edit_text_0")) {
                            return R.layout.material_masked_edit_text;
                        }
                        break;
                    }
                    case 1571717784: {
                        if(tag.equals("layout/dialog_view_object_0")) {
                            return R.layout.dialog_view_object;
                        }
                        break;
                    }
                    case 1674833914: {
                        if(tag.equals("layout/fragment_solicitations_0")) {
                            return R.layout.fragment_solicitations;
                        }
                        break;
                    }
                    case 1814340106: {
                        if(tag.equals("layout/activity_splash_screen_0")) {
                            return R.layout.activity_splash_screen;
                        }
                        break;
                    }
                    case 1901005181: {
                        if(tag.equals("layout/list_item_warning_0")) {
                            return R.layout.list_item_warning;
                        }
                        break;
                    }
                    case 2065416251: {
                        if(tag.equals("layout/spinner_placeholder_item_0")) {
                            return R.layout.spinner_placeholder_item;
                        }
                        break;
                    }
                }
                // Reached for any tag whose hash hits no label or whose text fails the equals
                // check. Android never assigns 0 as a resource id, so 0 serves as the not-found
                // value and cannot be confused with a real layout.
                return 0;
            }
    /**
     * Turns a bindable-property index into its name by position in InnerBrLookup.sKeys. Index 0
     * gives "_all" and 37 gives "value", the last of the 38 entries. An id of -1, 38 or anything
     * further out fails the bounds check and returns null instead of throwing
     * ArrayIndexOutOfBoundsException.
     */
    java.lang.String convertBrIdToString(int id) {
            // Both bounds are needed, because a negative id would throw just as one past the end
            // would. The upper bound is read from the array length, so it stays correct if names
            // are added or removed.
            if (id < 0 || id >= InnerBrLookup.sKeys.length) {
                return null;
            }
            // For id 12 this returns "hint" and for id 24 "inputType". An index stays meaningful
            // only while the array keeps its current order.
            return InnerBrLookup.sKeys[id];
        }
    /**
     * Static nested holder, so the name array is built when convertBrIdToString first reads sKeys
     * rather than when DataBinderMapper itself is loaded. The JVM initialises a nested class on
     * first use of its static field.
     */
    private static class InnerBrLookup {
        /**
         * Position is the id: "_all" sits at 0 and the rest follow in alphabetical order.
         * Inserting a name in the middle shifts every later index, which changes what existing ids
         * resolve to; for example, a new entry before "value" would move it from 37 to 38.
         */
        static String[] sKeys = new String[]{
            "_all"
            ,"activity"
            ,"authentication"
            ,"color"
            ,"company"
            ,"competence"
            ,"context"
            ,"data"
            ,"date"
            ,"file"
            ,"financial"
            ,"fragment"
            ,"hint"
            ,"hintActualPassword"
            ,"hintCellphone"
            ,"hintEmail"
            ,"hintNewPassword"
            ,"hintNewPasswordRepeat"
            ,"hintPassword"
            ,"hintPhone"
            ,"hintUsername"
            ,"inputIconPassword"
            ,"inputIconUsername"
            ,"inputMask"
            ,"inputType"
            ,"inputTypeCellphone"
            ,"inputTypeEmail"
            ,"inputTypePassword"
            ,"inputTypePhone"
            ,"inputTypeUsername"
            ,"invoice"
            ,"logo"
            ,"name"
            ,"notification"
            ,"object"
            ,"ping"
            ,"solicitation"
            ,"value"};
    }
}
