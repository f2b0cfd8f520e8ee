/*
 * Maps layout resource ids and layout tag strings to view binding objects for the app's 34
 * layouts, and maps numeric binding-variable ids back to their names. A caller passes a view and
 * its layout resource id to getDataBinder. That id goes through INTERNAL_LAYOUT_ID_LOOKUP to a
 * local number from 1 to 34, the switch on that number checks the view's tag against the one
 * expected string, and the matching BindingImpl class is built. getLayoutId works the other way,
 * from a tag string to a resource id, through InnerLayoutIdLookup, and convertBrIdToString reads
 * InnerBrLookup. All three tables are filled in static initializers and only read afterwards; an
 * id missing from a table gives null, an unlisted tag gives 0, and a listed layout whose view has
 * no tag or the wrong tag throws.
 */
package com.quaranix.a35.scottsight;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quaranix.a35.scottsight.databinding.ActivityConfigurationDetailBindingImpl;
import com.quaranix.a35.scottsight.databinding.ActivityDeviceDetailBindingImpl;
import com.quaranix.a35.scottsight.databinding.ActivityEditConfigurationBindingImpl;
import com.quaranix.a35.scottsight.databinding.ActivityEditDeviceBindingImpl;
import com.quaranix.a35.scottsight.databinding.ActivityEulaBindingImpl;
import com.quaranix.a35.scottsight.databinding.ActivityGettingStartedBindingImpl;
import com.quaranix.a35.scottsight.databinding.ActivityMainBindingImpl;
import com.quaranix.a35.scottsight.databinding.ActivityOpenSourceBindingImpl;
import com.quaranix.a35.scottsight.databinding.ActivityPermissionsBindingImpl;
import com.quaranix.a35.scottsight.databinding.DialogFragmentCommonWithCloseBindingImpl;
import com.quaranix.a35.scottsight.databinding.DialogFragmentConfigurationOptionsBindingImpl;
import com.quaranix.a35.scottsight.databinding.DialogFragmentCreateConfigurationOptionsBindingImpl;
import com.quaranix.a35.scottsight.databinding.DialogFragmentGetTextEntryBindingImpl;
import com.quaranix.a35.scottsight.databinding.DialogFragmentInfoBindingImpl;
import com.quaranix.a35.scottsight.databinding.DialogFragmentPermissionNeededBindingImpl;
import com.quaranix.a35.scottsight.databinding.DialogFragmentSelectOrConnectDeviceBindingImpl;
import com.quaranix.a35.scottsight.databinding.FragmentAboutBindingImpl;
import com.quaranix.a35.scottsight.databinding.FragmentConfigurationListBindingImpl;
import com.quaranix.a35.scottsight.databinding.FragmentDeviceListBindingImpl;
import com.quaranix.a35.scottsight.databinding.FragmentGettingStartedBindingImpl;
import com.quaranix.a35.scottsight.databinding.FragmentHomeBindingImpl;
import com.quaranix.a35.scottsight.databinding.FragmentToolbarBindingImpl;
import com.quaranix.a35.scottsight.databinding.NavDrawerHeaderBindingImpl;
import com.quaranix.a35.scottsight.databinding.RowConfigurationModelBindingImpl;
import com.quaranix.a35.scottsight.databinding.RowDetailItemModelBindingImpl;
import com.quaranix.a35.scottsight.databinding.RowDeviceModelBindingImpl;
import com.quaranix.a35.scottsight.databinding.RowEditDetailRadioButtonsItemModelBindingImpl;
import com.quaranix.a35.scottsight.databinding.RowEditDetailRadioButtonsWithImagesItemModelBindingImpl;
import com.quaranix.a35.scottsight.databinding.RowEditDetailSliderItemModelBindingImpl;
import com.quaranix.a35.scottsight.databinding.RowEditDetailTextItemModelBindingImpl;
import com.quaranix.a35.scottsight.databinding.RowHomePageItemBindingImpl;
import com.quaranix.a35.scottsight.databinding.RowNavDrawerItemBindingImpl;
import com.quaranix.a35.scottsight.databinding.RowPairNewDeviceModelBindingImpl;
import com.quaranix.a35.scottsight.databinding.ToolbarMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, and every table it reads is static, so separate instances give the
 * same answer to every call.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 34 with no gaps, in the alphabetical order of the layout
   * names. They give the switch in getDataBinder small fixed case constants. Zero is never
   * assigned, because SparseIntArray.get returns 0 for a missing key and getDataBinder reads 0 as
   * a layout outside this table.
   */
  private static final int LAYOUT_ACTIVITYCONFIGURATIONDETAIL = 1;

  private static final int LAYOUT_ACTIVITYDEVICEDETAIL = 2;

  private static final int LAYOUT_ACTIVITYEDITCONFIGURATION = 3;

  private static final int LAYOUT_ACTIVITYEDITDEVICE = 4;

  private static final int LAYOUT_ACTIVITYEULA = 5;

  private static final int LAYOUT_ACTIVITYGETTINGSTARTED = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYOPENSOURCE = 8;

  private static final int LAYOUT_ACTIVITYPERMISSIONS = 9;

  /**
   * Numbers 10 through 16 go to the dialog_fragment_* layouts, and 17 through 22 go to the
   * fragment_* layouts.
   */
  private static final int LAYOUT_DIALOGFRAGMENTCOMMONWITHCLOSE = 10;

  private static final int LAYOUT_DIALOGFRAGMENTCONFIGURATIONOPTIONS = 11;

  private static final int LAYOUT_DIALOGFRAGMENTCREATECONFIGURATIONOPTIONS = 12;

  private static final int LAYOUT_DIALOGFRAGMENTGETTEXTENTRY = 13;

  private static final int LAYOUT_DIALOGFRAGMENTINFO = 14;

  private static final int LAYOUT_DIALOGFRAGMENTPERMISSIONNEEDED = 15;

  private static final int LAYOUT_DIALOGFRAGMENTSELECTORCONNECTDEVICE = 16;

  private static final int LAYOUT_FRAGMENTABOUT = 17;

  private static final int LAYOUT_FRAGMENTCONFIGURATIONLIST = 18;

  private static final int LAYOUT_FRAGMENTDEVICELIST = 19;

  private static final int LAYOUT_FRAGMENTGETTINGSTARTED = 20;

  private static final int LAYOUT_FRAGMENTHOME = 21;

  private static final int LAYOUT_FRAGMENTTOOLBAR = 22;

  private static final int LAYOUT_NAVDRAWERHEADER = 23;

  /**
   * Numbers 24 through 33 go to the row_* layouts, which the row binding classes further down are
   * built for.
   */
  private static final int LAYOUT_ROWCONFIGURATIONMODEL = 24;

  private static final int LAYOUT_ROWDETAILITEMMODEL = 25;

  private static final int LAYOUT_ROWDEVICEMODEL = 26;

  private static final int LAYOUT_ROWEDITDETAILRADIOBUTTONSITEMMODEL = 27;

  private static final int LAYOUT_ROWEDITDETAILRADIOBUTTONSWITHIMAGESITEMMODEL = 28;

  private static final int LAYOUT_ROWEDITDETAILSLIDERITEMMODEL = 29;

  private static final int LAYOUT_ROWEDITDETAILTEXTITEMMODEL = 30;

  private static final int LAYOUT_ROWHOMEPAGEITEM = 31;

  private static final int LAYOUT_ROWNAVDRAWERITEM = 32;

  private static final int LAYOUT_ROWPAIRNEWDEVICEMODEL = 33;

  /**
   * Highest local number. A layout with an entry in the lookup table but no switch case would fall
   * out of the switch and get null, the same result as a layout missing from the table.
   */
  private static final int LAYOUT_TOOLBARMAIN = 34;

  /**
   * Translates R.layout ids into the local numbers above. The capacity of 34 equals the number of
   * put calls in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

  static {
    // Runs once, when the class is initialized, so the table is full before any getDataBinder call
    // can read it. Each layout resource id appears once, so no put overwrites another.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_configuration_detail, LAYOUT_ACTIVITYCONFIGURATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_detail, LAYOUT_ACTIVITYDEVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_configuration, LAYOUT_ACTIVITYEDITCONFIGURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_device, LAYOUT_ACTIVITYEDITDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_eula, LAYOUT_ACTIVITYEULA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_getting_started, LAYOUT_ACTIVITYGETTINGSTARTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_source, LAYOUT_ACTIVITYOPENSOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permissions, LAYOUT_ACTIVITYPERMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_common_with_close, LAYOUT_DIALOGFRAGMENTCOMMONWITHCLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_configuration_options, LAYOUT_DIALOGFRAGMENTCONFIGURATIONOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_create_configuration_options, LAYOUT_DIALOGFRAGMENTCREATECONFIGURATIONOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_get_text_entry, LAYOUT_DIALOGFRAGMENTGETTEXTENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_info, LAYOUT_DIALOGFRAGMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_permission_needed, LAYOUT_DIALOGFRAGMENTPERMISSIONNEEDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_select_or_connect_device, LAYOUT_DIALOGFRAGMENTSELECTORCONNECTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_configuration_list, LAYOUT_FRAGMENTCONFIGURATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_list, LAYOUT_FRAGMENTDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_getting_started, LAYOUT_FRAGMENTGETTINGSTARTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_toolbar, LAYOUT_FRAGMENTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_drawer_header, LAYOUT_NAVDRAWERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_configuration_model, LAYOUT_ROWCONFIGURATIONMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_detail_item_model, LAYOUT_ROWDETAILITEMMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_device_model, LAYOUT_ROWDEVICEMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_edit_detail_radio_buttons_item_model, LAYOUT_ROWEDITDETAILRADIOBUTTONSITEMMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_edit_detail_radio_buttons_with_images_item_model, LAYOUT_ROWEDITDETAILRADIOBUTTONSWITHIMAGESITEMMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_edit_detail_slider_item_model, LAYOUT_ROWEDITDETAILSLIDERITEMMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_edit_detail_text_item_model, LAYOUT_ROWEDITDETAILTEXTITEMMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_home_page_item, LAYOUT_ROWHOMEPAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_nav_drawer_item, LAYOUT_ROWNAVDRAWERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_pair_new_device_model, LAYOUT_ROWPAIRNEWDEVICEMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_main, LAYOUT_TOOLBARMAIN);
  }

  /**
   * Builds the binding for a single root view. layoutId picks the case, the view's tag must then
   * equal that layout's one accepted tag string, and the view is passed with component to the
   * matching BindingImpl constructor. Example: R.layout.fragment_home maps to 21, and the switch
   * reaches LAYOUT_FRAGMENTHOME. A tag of "layout/fragment_home_0" then yields a new
   * FragmentHomeBindingImpl, while "layout/fragment_home_1" throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId missing from the table reads as 0 here, which skips the whole block and reaches
    // the null return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every value stored in the table is between 1 and 34, so this test is true exactly for the
    // listed layouts.
    if(localizedLayoutId > 0) {
      // The tag is read only for listed layouts, so a view of any other layout may have no tag
      // without causing an error.
      final Object tag = view.getTag();
      // For a listed layout, an untagged view fails here with a RuntimeException before the switch
      // runs; only a layoutId missing from the table leads to null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape. It calls equals on the literal, so a tag that is not a
      // String, or a String that differs in any character including the folder prefix, never
      // matches. Such a tag drops to the IllegalArgumentException, which quotes the received tag.
      // No case breaks out, so each case either returns a new binding or throws.
      switch(localizedLayoutId) {
        // Local number 1, reached only from R.layout.activity_configuration_detail.
        case  LAYOUT_ACTIVITYCONFIGURATIONDETAIL: {
          if ("layout/activity_configuration_detail_0".equals(tag)) {
            return new ActivityConfigurationDetailBindingImpl(component, view);
          }
          // Reached when the view belongs to activity_configuration_detail but has any other tag.
          // The string concatenation calls toString on the tag, so a non-String tag shows up in
          // the message in that form.
          throw new IllegalArgumentException("The tag for activity_configuration_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEDETAIL: {
          if ("layout/activity_device_detail_0".equals(tag)) {
            return new ActivityDeviceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITCONFIGURATION: {
          if ("layout/activity_edit_configuration_0".equals(tag)) {
            return new ActivityEditConfigurationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_configuration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITDEVICE: {
          if ("layout/activity_edit_device_0".equals(tag)) {
            return new ActivityEditDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEULA: {
          if ("layout/activity_eula_0".equals(tag)) {
            return new ActivityEulaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_eula is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGETTINGSTARTED: {
          if ("layout/activity_getting_started_0".equals(tag)) {
            return new ActivityGettingStartedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_getting_started is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPENSOURCE: {
          if ("layout/activity_open_source_0".equals(tag)) {
            return new ActivityOpenSourceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_open_source is invalid. Received: " + tag);
        }
        // This case accepts only the tag with the "layout-v31/" folder prefix, unlike every other
        // case here. A view tagged "layout/activity_permissions_0" falls through to the exception.
        // The same prefixed string is the key listed in InnerLayoutIdLookup, so getLayoutId and
        // this case agree.
        case  LAYOUT_ACTIVITYPERMISSIONS: {
          if ("layout-v31/activity_permissions_0".equals(tag)) {
            return new ActivityPermissionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permissions is invalid. Received: " + tag);
        }
        // Local numbers 10 through 16 cover the dialog_fragment_* layouts. They follow the same
        // rule as the activity cases above: each requires the "layout/" prefix and the _0 suffix.
        case  LAYOUT_DIALOGFRAGMENTCOMMONWITHCLOSE: {
          if ("layout/dialog_fragment_common_with_close_0".equals(tag)) {
            return new DialogFragmentCommonWithCloseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_common_with_close is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTCONFIGURATIONOPTIONS: {
          if ("layout/dialog_fragment_configuration_options_0".equals(tag)) {
            return new DialogFragmentConfigurationOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_configuration_options is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTCREATECONFIGURATIONOPTIONS: {
          if ("layout/dialog_fragment_create_configuration_options_0".equals(tag)) {
            return new DialogFragmentCreateConfigurationOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_create_configuration_options is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTGETTEXTENTRY: {
          if ("layout/dialog_fragment_get_text_entry_0".equals(tag)) {
            return new DialogFragmentGetTextEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_get_text_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTINFO: {
          if ("layout/dialog_fragment_info_0".equals(tag)) {
            return new DialogFragmentInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTPERMISSIONNEEDED: {
          if ("layout/dialog_fragment_permission_needed_0".equals(tag)) {
            return new DialogFragmentPermissionNeededBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_permission_needed is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTSELECTORCONNECTDEVICE: {
          if ("layout/dialog_fragment_select_or_connect_device_0".equals(tag)) {
            return new DialogFragmentSelectOrConnectDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_select_or_connect_device is invalid. Received: " + tag);
        }
        // The fragment layouts, 17 through 22, begin here and follow the same tag rule.
        case  LAYOUT_FRAGMENTABOUT: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new FragmentAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIGURATIONLIST: {
          if ("layout/fragment_configuration_list_0".equals(tag)) {
            return new FragmentConfigurationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_configuration_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICELIST: {
          if ("layout/fragment_device_list_0".equals(tag)) {
            return new FragmentDeviceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGETTINGSTARTED: {
          if ("layout/fragment_getting_started_0".equals(tag)) {
            return new FragmentGettingStartedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_getting_started is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLBAR: {
          if ("layout/fragment_toolbar_0".equals(tag)) {
            return new FragmentToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVDRAWERHEADER: {
          if ("layout/nav_drawer_header_0".equals(tag)) {
            return new NavDrawerHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_drawer_header is invalid. Received: " + tag);
        }
        // Row layouts 24 through 33 begin here. Each call constructs a new binding object for the
        // view it is given; nothing in this mapper keeps or reuses an earlier binding for the same
        // view.
        case  LAYOUT_ROWCONFIGURATIONMODEL: {
          if ("layout/row_configuration_model_0".equals(tag)) {
            return new RowConfigurationModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_configuration_model is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWDETAILITEMMODEL: {
          if ("layout/row_detail_item_model_0".equals(tag)) {
            return new RowDetailItemModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_detail_item_model is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWDEVICEMODEL: {
          if ("layout/row_device_model_0".equals(tag)) {
            return new RowDeviceModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_device_model is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWEDITDETAILRADIOBUTTONSITEMMODEL: {
          if ("layout/row_edit_detail_radio_buttons_item_model_0".equals(tag)) {
            return new RowEditDetailRadioButtonsItemModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_edit_detail_radio_buttons_item_model is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWEDITDETAILRADIOBUTTONSWITHIMAGESITEMMODEL: {
          if ("layout/row_edit_detail_radio_buttons_with_images_item_model_0".equals(tag)) {
            return new RowEditDetailRadioButtonsWithImagesItemModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_edit_detail_radio_buttons_with_images_item_model is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWEDITDETAILSLIDERITEMMODEL: {
          if ("layout/row_edit_detail_slider_item_model_0".equals(tag)) {
            return new RowEditDetailSliderItemModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_edit_detail_slider_item_model is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWEDITDETAILTEXTITEMMODEL: {
          if ("layout/row_edit_detail_text_item_model_0".equals(tag)) {
            return new RowEditDetailTextItemModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_edit_detail_text_item_model is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWHOMEPAGEITEM: {
          if ("layout/row_home_page_item_0".equals(tag)) {
            return new RowHomePageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_home_page_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWNAVDRAWERITEM: {
          if ("layout/row_nav_drawer_item_0".equals(tag)) {
            return new RowNavDrawerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_nav_drawer_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPAIRNEWDEVICEMODEL: {
          if ("layout/row_pair_new_device_model_0".equals(tag)) {
            return new RowPairNewDeviceModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_pair_new_device_model is invalid. Received: " + tag);
        }
        // Last case, local number 34. toolbar_main is also the last entry in both layout tables.
        case  LAYOUT_TOOLBARMAIN: {
          if ("layout/toolbar_main_0".equals(tag)) {
            return new ToolbarMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_main is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is missing from INTERNAL_LAYOUT_ID_LOOKUP, because every case for
    // a listed id returns or throws. The null tells the caller that this mapper has no binding for
    // that layout.
    return null;
  }

  /**
   * Multi-view variant. It applies the same null-tag check as the single-view method, using only
   * the first view, but it builds no binding for any layout, so every call that does not throw
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return before views[0] is read; reading it would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view method; 0 means the layout is not listed and skips the tag
    // check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read; the other views in the array are never examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same exception type and message as the single-view method, so callers see one failure
        // for an untagged view from either entry point.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for layouts not listed and for listed layouts whose first view has a tag.
    return null;
  }

  /**
   * Turns a layout tag string into its R.layout id through InnerLayoutIdLookup. The first access
   * to that nested class runs its static initializer, so the map is full before the get. Example:
   * "layout/fragment_home_0" gives R.layout.fragment_home, while "layout/fragment_home_1" and
   * "layout/activity_permissions_0" both give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // No null key is ever stored, so a lookup would also give 0. The check answers without
    // touching the map.
    if (tag == null) {
      return 0;
    }
    // The value stays boxed so a missing key, which comes back as null, can be caught before
    // unboxing. Returning a null Integer as an int would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a numeric binding-variable id, reading InnerBrLookup. Example:
   * 93 gives "title", 0 gives "_all", and 98 or -1 give null, because SparseArray.get returns null
   * for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The name is returned as stored; there is no fallback string for an id outside 0 to 97.
    return tmpVal;
  }

  /**
   * Builds a new one-element list on each call. Its single entry is a new instance of the
   * library's base-adapter mapper, so a caller that walks the dependencies gets that mapper
   * alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table. As a nested static class, it is initialized the first time
   * convertBrIdToString reads sKeys, not when DataBinderMapperImpl itself is loaded.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 98 matches the keys 0 through 97 put below. The keys are consecutive and each
     * appears once, so every id in that range has a name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(98);

    static {
      // After "_all" at 0, the names are in ascending order by character value, so capitals sort
      // before lower case: "SSSPrefHelper" is 1 and "activity" is 2, and "tVREnabled" at 84 comes
      // before "temperature" at 85.
      sKeys.put(0, "_all");
      sKeys.put(1, "SSSPrefHelper");
      sKeys.put(2, "activity");
      sKeys.put(3, "autoDimming");
      sKeys.put(4, "bluetoothAddress");
      sKeys.put(5, "buttonDrawableID");
      sKeys.put(6, "buttonText");
      sKeys.put(7, "configName");
      sKeys.put(8, "configurationModel");
      sKeys.put(9, "connectionState");
      sKeys.put(10, "connectionStatus");
      sKeys.put(11, "content1ImageDrawableID");
      sKeys.put(12, "content1IsEnabled");
      sKeys.put(13, "content1IsSelected");
      sKeys.put(14, "content1Text");
      sKeys.put(15, "content2ImageDrawableID");
      sKeys.put(16, "content2IsEnabled");
      sKeys.put(17, "content2IsSelected");
      sKeys.put(18, "content2Text");
      sKeys.put(19, "content3ImageDrawableID");
      sKeys.put(20, "content3IsEnabled");
      sKeys.put(21, "content3IsSelected");
      sKeys.put(22, "content3Text");
      sKeys.put(23, "content4ImageDrawableID");
      sKeys.put(24, "content4IsEnabled");
      sKeys.put(25, "content4IsSelected");
      sKeys.put(26, "content4Text");
      // Names that share a prefix stay together in this order, for example the content1 to
      // content4 groups at 11 through 26, with "controlType" right after them.
      sKeys.put(27, "controlType");
      sKeys.put(28, "dateAddedStr");
      sKeys.put(29, "dateLastConnectedStr");
      sKeys.put(30, "deviceModel");
      sKeys.put(31, "deviceName");
      sKeys.put(32, "deviceType");
      sKeys.put(33, "dialog");
      sKeys.put(34, "displayBrightness");
      sKeys.put(35, "displayColor");
      sKeys.put(36, "displayFlip");
      sKeys.put(37, "displayImageDrawableID");
      sKeys.put(38, "displayLayoutType");
      sKeys.put(39, "displayMirror");
      sKeys.put(40, "errorMessage");
      sKeys.put(41, "featureHelper");
      sKeys.put(42, "firmwareVersion");
      sKeys.put(43, "fragment");
      sKeys.put(44, "handshakeCharacteristicUUID");
      sKeys.put(45, "handshakeSteps");
      sKeys.put(46, "hasDrawerMenuDivider");
      sKeys.put(47, "hasHomeMenuDivider");
      sKeys.put(48, "hasUserAcceptedEula");
      sKeys.put(49, "homePageItemModel");
      sKeys.put(50, "iBindingRecyclerView");
      sKeys.put(51, "iD");
      sKeys.put(52, "imageDrawableID");
      sKeys.put(53, "imdAutoShutdown");
      sKeys.put(54, "imdBatteryLevel");
      sKeys.put(55, "isBonding");
      sKeys.put(56, "isBrightnessFeatureAvailable");
      sKeys.put(57, "isColorFeatureAvailable");
      sKeys.put(58, "isConfigNameFeatureAvailable");
      sKeys.put(59, "isDeviceSupported");
      sKeys.put(60, "isDialogFragment");
      sKeys.put(61, "isDisplayImageFeatureAvailable");
      sKeys.put(62, "isFeatureVisible");
      sKeys.put(63, "isIMDBatteryFeatureAvailable");
      sKeys.put(64, "isLayoutTypeFeatureAvailable");
      sKeys.put(65, "isNameFeatureAvailable");
      sKeys.put(66, "isPositiveButtonEnabled");
      sKeys.put(67, "isProDevice");
      sKeys.put(68, "isSelected");
      sKeys.put(69, "isTICBatteryFeatureAvailable");
      sKeys.put(70, "isTemperatureScaleFeatureAvailable");
      sKeys.put(71, "isTemperatureViewTypeFeatureAvailable");
      sKeys.put(72, "isValidSettings");
      sKeys.put(73, "label");
      sKeys.put(74, "lastSavedDateStr");
      sKeys.put(75, "maxValue");
      sKeys.put(76, "minValue");
      sKeys.put(77, "navListItemModel");
      sKeys.put(78, "params");
      sKeys.put(79, "scanDisplayName");
      sKeys.put(80, "selectedValue");
      sKeys.put(81, "showOnHomePage");
      sKeys.put(82, "shutdownCharacteristicUUID");
      sKeys.put(83, "simplePagerAdapter");
      sKeys.put(84, "tVREnabled");
      sKeys.put(85, "temperature");
      sKeys.put(86, "temperatureScale");
      sKeys.put(87, "temperatureViewType");
      sKeys.put(88, "textEntry");
      sKeys.put(89, "textHint");
      sKeys.put(90, "ticAddress");
      sKeys.put(91, "ticBatteryLevel");
      sKeys.put(92, "ticBatteryLevelDisplayString");
      sKeys.put(93, "title");
      sKeys.put(94, "uiDetailItemModel");
      sKeys.put(95, "useCustomLogo");
      sKeys.put(96, "validateTextEntryMethod");
      sKeys.put(97, "value");
    }
  }

  /**
   * Holder for the tag-to-layout map read by getLayoutId. Like InnerBrLookup, it is initialized on
   * first access rather than when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Its 34 keys are exactly the tag strings accepted by the switch in getDataBinder. So passing
     * getLayoutId(tag) to getDataBinder, with a view carrying that same tag, reaches the case that
     * accepts that tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(34);

    static {
      // Each key has a resource folder prefix, the layout name and a _0 suffix. Each value is the
      // same R.layout id that keys the matching entry of INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_configuration_detail_0", com.quaranix.a35.scottsight.R.layout.activity_configuration_detail);
      sKeys.put("layout/activity_device_detail_0", com.quaranix.a35.scottsight.R.layout.activity_device_detail);
      sKeys.put("layout/activity_edit_configuration_0", com.quaranix.a35.scottsight.R.layout.activity_edit_configuration);
      sKeys.put("layout/activity_edit_device_0", com.quaranix.a35.scottsight.R.layout.activity_edit_device);
      sKeys.put("layout/activity_eula_0", com.quaranix.a35.scottsight.R.layout.activity_eula);
      sKeys.put("layout/activity_getting_started_0", com.quaranix.a35.scottsight.R.layout.activity_getting_started);
      sKeys.put("layout/activity_main_0", com.quaranix.a35.scottsight.R.layout.activity_main);
      sKeys.put("layout/activity_open_source_0", com.quaranix.a35.scottsight.R.layout.activity_open_source);
      // This is the only key with the "layout-v31/" prefix. There is no
      // "layout/activity_permissions_0" key, so that string gives 0 from getLayoutId.
      sKeys.put("layout-v31/activity_permissions_0", com.quaranix.a35.scottsight.R.layout.activity_permissions);
      sKeys.put("layout/dialog_fragment_common_with_close_0", com.quaranix.a35.scottsight.R.layout.dialog_fragment_common_with_close);
      sKeys.put("layout/dialog_fragment_configuration_options_0", com.quaranix.a35.scottsight.R.layout.dialog_fragment_configuration_options);
      sKeys.put("layout/dialog_fragment_create_configuration_options_0", com.quaranix.a35.scottsight.R.layout.dialog_fragment_create_configuration_options);
      sKeys.put("layout/dialog_fragment_get_text_entry_0", com.quaranix.a35.scottsight.R.layout.dialog_fragment_get_text_entry);
      sKeys.put("layout/dialog_fragment_info_0", com.quaranix.a35.scottsight.R.layout.dialog_fragment_info);
      sKeys.put("layout/dialog_fragment_permission_needed_0", com.quaranix.a35.scottsight.R.layout.dialog_fragment_permission_needed);
      sKeys.put("layout/dialog_fragment_select_or_connect_device_0", com.quaranix.a35.scottsight.R.layout.dialog_fragment_select_or_connect_device);
      sKeys.put("layout/fragment_about_0", com.quaranix.a35.scottsight.R.layout.fragment_about);
      sKeys.put("layout/fragment_configuration_list_0", com.quaranix.a35.scottsight.R.layout.fragment_configuration_list);
      sKeys.put("layout/fragment_device_list_0", com.quaranix.a35.scottsight.R.layout.fragment_device_list);
      sKeys.put("layout/fragment_getting_started_0", com.quaranix.a35.scottsight.R.layout.fragment_getting_started);
      sKeys.put("layout/fragment_home_0", com.quaranix.a35.scottsight.R.layout.fragment_home);
      sKeys.put("layout/fragment_toolbar_0", com.quaranix.a35.scottsight.R.layout.fragment_toolbar);
      sKeys.put("layout/nav_drawer_header_0", com.quaranix.a35.scottsight.R.layout.nav_drawer_header);
      sKeys.put("layout/row_configuration_model_0", com.quaranix.a35.scottsight.R.layout.row_configuration_model);
      sKeys.put("layout/row_detail_item_model_0", com.quaranix.a35.scottsight.R.layout.row_detail_item_model);
      sKeys.put("layout/row_device_model_0", com.quaranix.a35.scottsight.R.layout.row_device_model);
      sKeys.put("layout/row_edit_detail_radio_buttons_item_model_0", com.quaranix.a35.scottsight.R.layout.row_edit_detail_radio_buttons_item_model);
      sKeys.put("layout/row_edit_detail_radio_buttons_with_images_item_model_0", com.quaranix.a35.scottsight.R.layout.row_edit_detail_radio_buttons_with_images_item_model);
      sKeys.put("layout/row_edit_detail_slider_item_model_0", com.quaranix.a35.scottsight.R.layout.row_edit_detail_slider_item_model);
      sKeys.put("layout/row_edit_detail_text_item_model_0", com.quaranix.a35.scottsight.R.layout.row_edit_detail_text_item_model);
      sKeys.put("layout/row_home_page_item_0", com.quaranix.a35.scottsight.R.layout.row_home_page_item);
      sKeys.put("layout/row_nav_drawer_item_0", com.quaranix.a35.scottsight.R.layout.row_nav_drawer_item);
      sKeys.put("layout/row_pair_new_device_model_0", com.quaranix.a35.scottsight.R.layout.row_pair_new_device_model);
      // Last of the 34 entries, which is also the capacity hint passed to the HashMap above.
      sKeys.put("layout/toolbar_main_0", com.quaranix.a35.scottsight.R.layout.toolbar_main);
    }
  }
}
