/*
 * Turns Android layout resource ids and root-view tags into generated data binding objects for 38
 * layouts of this module, and turns binding-variable ids into names. A layout id first goes
 * through a static SparseIntArray that renumbers it to a local constant from 1 to 38. The
 * single-view getDataBinder switches on that constant, checks the root view's tag against the
 * expected "layout/<name>_0" string and builds the matching BindingImpl. getLayoutId goes the
 * other way, from tag string back to resource id, through a separate HashMap, and
 * convertBrIdToString reads a SparseArray of variable names. All tables are static, filled once in
 * initializers and only read afterward, and collectDependencies returns two more mappers from
 * other packages.
 */
package com.example.innovation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.innovation.databinding.AcDtfxCheckDetailBindingImpl;
import com.example.innovation.databinding.AcDtpjCheckBindingImpl;
import com.example.innovation.databinding.AcLhpjCheckBindingImpl;
import com.example.innovation.databinding.AcLhpjCheckDetailBindingImpl;
import com.example.innovation.databinding.AcNewTaskDispatchBindingImpl;
import com.example.innovation.databinding.AcNoLicenseBindingImpl;
import com.example.innovation.databinding.AcNoLicenseHandleBindingImpl;
import com.example.innovation.databinding.AcReunionDinnerBindingImpl;
import com.example.innovation.databinding.AcReunionDinnerDetailBindingImpl;
import com.example.innovation.databinding.AcReunionDinnerGuideBindingImpl;
import com.example.innovation.databinding.AcSpecialCheckBindingImpl;
import com.example.innovation.databinding.AcSpecialCheckDetailBindingImpl;
import com.example.innovation.databinding.AcSpecialCheckDetailNewBindingImpl;
import com.example.innovation.databinding.AcSpecialCheckTaskCheckBindingImpl;
import com.example.innovation.databinding.AcSpecialCheckTaskDetailBindingImpl;
import com.example.innovation.databinding.AcSpecialGsCheckDetailNewBindingImpl;
import com.example.innovation.databinding.AcZjPatrolCheckBindingImpl;
import com.example.innovation.databinding.AcZjPatrolCheckTestBindingImpl;
import com.example.innovation.databinding.AcZjPatrolDetailBindingImpl;
import com.example.innovation.databinding.AcZjPatrolDetailNewBindingImpl;
import com.example.innovation.databinding.FrgAllTaskBindingImpl;
import com.example.innovation.databinding.FrgMineTaskBindingImpl;
import com.example.innovation.databinding.FrgReportTaskBindingImpl;
import com.example.innovation.databinding.FrgReunionDinnerBindingImpl;
import com.example.innovation.databinding.PopItem2BindingImpl;
import com.example.innovation.databinding.PopupOf5BindingImpl;
import com.example.innovation.databinding.PopupOfCheckSubmitBindingImpl;
import com.example.innovation.databinding.PopupOfExaminationBindingImpl;
import com.example.innovation.databinding.PopupOfFirstBindingImpl;
import com.example.innovation.databinding.PopupOfPhoneCallBindingImpl;
import com.example.innovation.databinding.PopupOfSecondBindingImpl;
import com.example.innovation.databinding.PopupOfSecondCheckBindingImpl;
import com.example.innovation.databinding.PopupOfThirdBindingImpl;
import com.example.innovation.databinding.PopupOfTimeFrameBindingImpl;
import com.example.innovation.databinding.PopupOfUrgeBindingImpl;
import com.example.innovation.databinding.PopupOfZdFsBindingImpl;
import com.example.innovation.databinding.TitleBarContentBindingImpl;
import com.example.innovation.databinding.ViewListPullBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances keep no fields of their own. Every method reads the static tables below, so any number
 * of instances answer the same way. Adding or removing a layout means keeping four places in step:
 * its constant, its INTERNAL_LAYOUT_ID_LOOKUP entry, its switch case and its InnerLayoutIdLookup
 * entry.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing
   * key. getDataBinder treats 0 as "not a layout of this module", so no real layout may be given
   * 0. The numbers are consecutive and follow the alphabetical order of the layout names.
   */
  private static final int LAYOUT_ACDTFXCHECKDETAIL = 1;

  private static final int LAYOUT_ACDTPJCHECK = 2;

  private static final int LAYOUT_ACLHPJCHECK = 3;

  private static final int LAYOUT_ACLHPJCHECKDETAIL = 4;

  private static final int LAYOUT_ACNEWTASKDISPATCH = 5;

  private static final int LAYOUT_ACNOLICENSE = 6;

  private static final int LAYOUT_ACNOLICENSEHANDLE = 7;

  private static final int LAYOUT_ACREUNIONDINNER = 8;

  private static final int LAYOUT_ACREUNIONDINNERDETAIL = 9;

  private static final int LAYOUT_ACREUNIONDINNERGUIDE = 10;

  private static final int LAYOUT_ACSPECIALCHECK = 11;

  private static final int LAYOUT_ACSPECIALCHECKDETAIL = 12;

  private static final int LAYOUT_ACSPECIALCHECKDETAILNEW = 13;

  private static final int LAYOUT_ACSPECIALCHECKTASKCHECK = 14;

  private static final int LAYOUT_ACSPECIALCHECKTASKDETAIL = 15;

  private static final int LAYOUT_ACSPECIALGSCHECKDETAILNEW = 16;

  private static final int LAYOUT_ACZJPATROLCHECK = 17;

  private static final int LAYOUT_ACZJPATROLCHECKTEST = 18;

  private static final int LAYOUT_ACZJPATROLDETAIL = 19;

  private static final int LAYOUT_ACZJPATROLDETAILNEW = 20;

  private static final int LAYOUT_FRGALLTASK = 21;

  private static final int LAYOUT_FRGMINETASK = 22;

  private static final int LAYOUT_FRGREPORTTASK = 23;

  private static final int LAYOUT_FRGREUNIONDINNER = 24;

  private static final int LAYOUT_POPITEM2 = 25;

  private static final int LAYOUT_POPUPOF5 = 26;

  private static final int LAYOUT_POPUPOFCHECKSUBMIT = 27;

  private static final int LAYOUT_POPUPOFEXAMINATION = 28;

  private static final int LAYOUT_POPUPOFFIRST = 29;

  private static final int LAYOUT_POPUPOFPHONECALL = 30;

  private static final int LAYOUT_POPUPOFSECOND = 31;

  private static final int LAYOUT_POPUPOFSECONDCHECK = 32;

  private static final int LAYOUT_POPUPOFTHIRD = 33;

  private static final int LAYOUT_POPUPOFTIMEFRAME = 34;

  private static final int LAYOUT_POPUPOFURGE = 35;

  private static final int LAYOUT_POPUPOFZDFS = 36;

  private static final int LAYOUT_TITLEBARCONTENT = 37;

  /**
   * The highest local number, 38, equals the number of layouts and the initial capacity passed to
   * both layout tables. A new layout would take 39.
   */
  private static final int LAYOUT_VIEWLISTPULL = 38;

  /**
   * Maps the R.layout resource ids, which are arbitrary build-time integers, to the dense local
   * numbers 1 to 38 so getDataBinder can switch on small constants. A resource id that was never
   * put here reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(38);

  static {
    // A later put with the same key overwrites an earlier one, so each layout must appear exactly
    // once in this block or its earlier local number is lost.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.innovation.R.layout.ac_dtfx_check_detail, LAYOUT_ACDTFXCHECKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.innovation.R.layout.ac_dtpj_check, LAYOUT_ACDTPJCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.innovation.R.layout.ac_lhpj_check, LAYOUT_ACLHPJCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.innovation.R.layout.ac_lhpj_check_detail, LAYOUT_ACLHPJCHECKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.innovation.R.layout.ac_new_task_dispatch, LAYOUT_ACNEWTASKDISPATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.innovation.R.layout.ac_no_license, LAYOUT_ACNOLICENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.innovation.R.layout.ac_no_license_handle, LAYOUT_ACNOLICENSEHANDLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.innovation.R.layout.ac_reunion_dinner, LAYOUT_ACREUNIONDINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.innovation.R.layout.ac_reunion_dinner_detail, LAYOUT_ACREUNIONDINNERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.innovation.R.layout.ac_reunion_dinner_guide, LAYOUT_ACREUNIONDINNERGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.innovation.R.layout.ac_special_check, LAYOUT_ACSPECIALCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.innovation.R.layout.ac_special_check_detail, LAYOUT_ACSPECIALCHECKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.innovation.R.layout.ac_special_check_detail_new, LAYOUT_ACSPECIALCHECKDETAILNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.innovation.R.layout.ac_special_check_task_check, LAYOUT_ACSPECIALCHECKTASKCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.innovation.R.layout.ac_special_check_task_detail, LAYOUT_ACSPECIALCHECKTASKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.innovation.R.layout.ac_special_gs_check_detail_new, LAYOUT_ACSPECIALGSCHECKDETAILNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.innovation.R.layout.ac_zj_patrol_check, LAYOUT_ACZJPATROLCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.innovation.R.layout.ac_zj_patrol_check_test, LAYOUT_ACZJPATROLCHECKTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.innovation.R.layout.ac_zj_patrol_detail, LAYOUT_ACZJPATROLDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.innovation.R.layout.ac_zj_patrol_detail_new, LAYOUT_ACZJPATROLDETAILNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.innovation.R.layout.frg_all_task, LAYOUT_FRGALLTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.innovation.R.layout.frg_mine_task, LAYOUT_FRGMINETASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.innovation.R.layout.frg_report_task, LAYOUT_FRGREPORTTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.innovation.R.layout.frg_reunion_dinner, LAYOUT_FRGREUNIONDINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.innovation.R.layout.pop_item2, LAYOUT_POPITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.innovation.R.layout.popup_of_5, LAYOUT_POPUPOF5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.innovation.R.layout.popup_of_check_submit, LAYOUT_POPUPOFCHECKSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.innovation.R.layout.popup_of_examination, LAYOUT_POPUPOFEXAMINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.innovation.R.layout.popup_of_first, LAYOUT_POPUPOFFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.innovation.R.layout.popup_of_phone_call, LAYOUT_POPUPOFPHONECALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.innovation.R.layout.popup_of_second, LAYOUT_POPUPOFSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.innovation.R.layout.popup_of_second_check, LAYOUT_POPUPOFSECONDCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.innovation.R.layout.popup_of_third, LAYOUT_POPUPOFTHIRD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.innovation.R.layout.popup_of_time_frame, LAYOUT_POPUPOFTIMEFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.innovation.R.layout.popup_of_urge, LAYOUT_POPUPOFURGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.innovation.R.layout.popup_of_zd_fs, LAYOUT_POPUPOFZDFS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.innovation.R.layout.title_bar_content, LAYOUT_TITLEBARCONTENT);
    // After this block the table is only read, by both getDataBinder overloads.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.innovation.R.layout.view_list_pull, LAYOUT_VIEWLISTPULL);
  }

  /**
   * Builds the binding for a single inflated root view: renumber layoutId, reject a view with no
   * tag, then require the tag to be exactly the string recorded for that layout. Example: for
   * R.layout.ac_no_license the lookup gives 6, case 6 compares the tag with
   * "layout/ac_no_license_0", and on a match it returns a new AcNoLicenseBindingImpl. Any other
   * tag ends in an IllegalArgumentException that quotes the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Resource ids not listed in this module's table come back as 0 here, including ids that
    // belong to the mappers returned by collectDependencies.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only this module's ids enter the block. For any other id the method skips every tag check
    // and returns null, so a view with no tag is an error only when its layout belongs here.
    if(localizedLayoutId > 0) {
      // The checks below use String.equals on the expected literal, so a tag of any other type,
      // such as an Integer, never matches and is reported as invalid.
      final Object tag = view.getTag();
      // A missing tag fails with a plain RuntimeException before any case runs. This is separate
      // from the per-layout IllegalArgumentException for a tag that is present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns or throws, so none falls through to the next. There is no
      // default because any value above 0 from the lookup is one of the 38 constants.
      switch(localizedLayoutId) {
        // Case 1 sets the shape every case follows: one equals test, one constructor call and one
        // throw.
        case  LAYOUT_ACDTFXCHECKDETAIL: {
          // The expected tag is the layout name in the form "layout/<name>_0". It is the same
          // string InnerLayoutIdLookup uses as this layout's key, so getLayoutId(tag) and this
          // check agree.
          if ("layout/ac_dtfx_check_detail_0".equals(tag)) {
            return new AcDtfxCheckDetailBindingImpl(component, view);
          }
          // Reached when the tag exists but differs. The message names the layout and appends the
          // tag through string concatenation, which uses its toString.
          throw new IllegalArgumentException("The tag for ac_dtfx_check_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACDTPJCHECK: {
          if ("layout/ac_dtpj_check_0".equals(tag)) {
            return new AcDtpjCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_dtpj_check is invalid. Received: " + tag);
        }
        case  LAYOUT_ACLHPJCHECK: {
          if ("layout/ac_lhpj_check_0".equals(tag)) {
            return new AcLhpjCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_lhpj_check is invalid. Received: " + tag);
        }
        case  LAYOUT_ACLHPJCHECKDETAIL: {
          if ("layout/ac_lhpj_check_detail_0".equals(tag)) {
            return new AcLhpjCheckDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_lhpj_check_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACNEWTASKDISPATCH: {
          if ("layout/ac_new_task_dispatch_0".equals(tag)) {
            return new AcNewTaskDispatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_new_task_dispatch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACNOLICENSE: {
          if ("layout/ac_no_license_0".equals(tag)) {
            return new AcNoLicenseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_no_license is invalid. Received: " + tag);
        }
        case  LAYOUT_ACNOLICENSEHANDLE: {
          if ("layout/ac_no_license_handle_0".equals(tag)) {
            return new AcNoLicenseHandleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_no_license_handle is invalid. Received: " + tag);
        }
        case  LAYOUT_ACREUNIONDINNER: {
          if ("layout/ac_reunion_dinner_0".equals(tag)) {
            return new AcReunionDinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_reunion_dinner is invalid. Received: " + tag);
        }
        case  LAYOUT_ACREUNIONDINNERDETAIL: {
          if ("layout/ac_reunion_dinner_detail_0".equals(tag)) {
            return new AcReunionDinnerDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_reunion_dinner_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACREUNIONDINNERGUIDE: {
          if ("layout/ac_reunion_dinner_guide_0".equals(tag)) {
            return new AcReunionDinnerGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_reunion_dinner_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACSPECIALCHECK: {
          if ("layout/ac_special_check_0".equals(tag)) {
            return new AcSpecialCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_special_check is invalid. Received: " + tag);
        }
        // Layouts whose names share a prefix, such as ac_special_check_detail and
        // ac_special_check_detail_new, have separate numbers, separate binding classes and
        // exact-match tags.
        case  LAYOUT_ACSPECIALCHECKDETAIL: {
          if ("layout/ac_special_check_detail_0".equals(tag)) {
            return new AcSpecialCheckDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_special_check_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACSPECIALCHECKDETAILNEW: {
          if ("layout/ac_special_check_detail_new_0".equals(tag)) {
            return new AcSpecialCheckDetailNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_special_check_detail_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACSPECIALCHECKTASKCHECK: {
          if ("layout/ac_special_check_task_check_0".equals(tag)) {
            return new AcSpecialCheckTaskCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_special_check_task_check is invalid. Received: " + tag);
        }
        case  LAYOUT_ACSPECIALCHECKTASKDETAIL: {
          if ("layout/ac_special_check_task_detail_0".equals(tag)) {
            return new AcSpecialCheckTaskDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_special_check_task_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACSPECIALGSCHECKDETAILNEW: {
          if ("layout/ac_special_gs_check_detail_new_0".equals(tag)) {
            return new AcSpecialGsCheckDetailNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_special_gs_check_detail_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACZJPATROLCHECK: {
          if ("layout/ac_zj_patrol_check_0".equals(tag)) {
            return new AcZjPatrolCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_zj_patrol_check is invalid. Received: " + tag);
        }
        // ac_zj_patrol_check and ac_zj_patrol_check_test are matched by whole-string equality, so
        // a view tagged for one is rejected by the other's case with an IllegalArgumentException.
        case  LAYOUT_ACZJPATROLCHECKTEST: {
          if ("layout/ac_zj_patrol_check_test_0".equals(tag)) {
            return new AcZjPatrolCheckTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_zj_patrol_check_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACZJPATROLDETAIL: {
          if ("layout/ac_zj_patrol_detail_0".equals(tag)) {
            return new AcZjPatrolDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_zj_patrol_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACZJPATROLDETAILNEW: {
          if ("layout/ac_zj_patrol_detail_new_0".equals(tag)) {
            return new AcZjPatrolDetailNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_zj_patrol_detail_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGALLTASK: {
          if ("layout/frg_all_task_0".equals(tag)) {
            return new FrgAllTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_all_task is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGMINETASK: {
          if ("layout/frg_mine_task_0".equals(tag)) {
            return new FrgMineTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_mine_task is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGREPORTTASK: {
          if ("layout/frg_report_task_0".equals(tag)) {
            return new FrgReportTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_report_task is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGREUNIONDINNER: {
          if ("layout/frg_reunion_dinner_0".equals(tag)) {
            return new FrgReunionDinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_reunion_dinner is invalid. Received: " + tag);
        }
        case  LAYOUT_POPITEM2: {
          if ("layout/pop_item2_0".equals(tag)) {
            return new PopItem2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_item2 is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPOF5: {
          if ("layout/popup_of_5_0".equals(tag)) {
            return new PopupOf5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_of_5 is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPOFCHECKSUBMIT: {
          if ("layout/popup_of_check_submit_0".equals(tag)) {
            return new PopupOfCheckSubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_of_check_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPOFEXAMINATION: {
          if ("layout/popup_of_examination_0".equals(tag)) {
            return new PopupOfExaminationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_of_examination is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPOFFIRST: {
          if ("layout/popup_of_first_0".equals(tag)) {
            return new PopupOfFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_of_first is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPOFPHONECALL: {
          if ("layout/popup_of_phone_call_0".equals(tag)) {
            return new PopupOfPhoneCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_of_phone_call is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPOFSECOND: {
          if ("layout/popup_of_second_0".equals(tag)) {
            return new PopupOfSecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_of_second is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPOFSECONDCHECK: {
          if ("layout/popup_of_second_check_0".equals(tag)) {
            return new PopupOfSecondCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_of_second_check is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPOFTHIRD: {
          if ("layout/popup_of_third_0".equals(tag)) {
            return new PopupOfThirdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_of_third is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPOFTIMEFRAME: {
          if ("layout/popup_of_time_frame_0".equals(tag)) {
            return new PopupOfTimeFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_of_time_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPOFURGE: {
          if ("layout/popup_of_urge_0".equals(tag)) {
            return new PopupOfUrgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_of_urge is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPOFZDFS: {
          if ("layout/popup_of_zd_fs_0".equals(tag)) {
            return new PopupOfZdFsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_of_zd_fs is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLEBARCONTENT: {
          if ("layout/title_bar_content_0".equals(tag)) {
            return new TitleBarContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_bar_content is invalid. Received: " + tag);
        }
        // Last case, number 38. A newly added layout needs its own case here as well as entries in
        // both lookup tables; without the case, the switch finds no match and the method returns
        // null even though the tag is set.
        case  LAYOUT_VIEWLISTPULL: {
          if ("layout/view_list_pull_0".equals(tag)) {
            return new ViewListPullBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_pull is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper does not handle the layout: its resource id was not in
    // INTERNAL_LAYOUT_ID_LOOKUP, or a positive number matched no case, which the current tables
    // never produce.
    return null;
  }

  /**
   * Overload for bindings whose root is several views. Only the first element of the array is
   * inspected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup, so the index-0 access below is never
    // made on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedViewIndex = 0;
    // Uses the same renumbering as the single-view overload, where 0 means the layout is not one
    // of this module's.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a layout of this module, a first view with no tag throws. Otherwise, as for any other
      // input, the method reaches the final return null, since none of the 38 layouts has a case
      // in this overload.
      final Object tag = views[localizedViewIndex].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Works in the opposite direction to the tag check in getDataBinder, turning a root-view tag
   * string back into the R.layout id. Example: "layout/title_bar_content_0" yields
   * R.layout.title_bar_content, while null or any string that is not among the 38 keys yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns the same 0 that an unknown tag gets, without consulting the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The boxed Integer is unboxed only after the null check. Unboxing null directly would throw
    // NullPointerException, so an unknown tag maps to 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a binding-variable id to its name through InnerBrLookup. Ids 0 to 5 are known;
   * SparseArray.get returns null for any other id, including negative ones, and that null is
   * passed straight back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists mappers from other packages whose layouts this one does not cover. The list and both
   * mapper instances are created anew on each call, and the capacity of 2 matches the two adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base-adapters mapper from the androidx data binding library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The mapper class of the same name in a second package, so layouts from that package are
    // resolved by its own tables rather than these.
    result.add(new com.donkingliang.groupedadapter.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds binding-variable names by their numeric ids. As a static nested class, its table is
   * built only when convertBrIdToString first touches it, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 6 fits the six ids, 0 to 5, put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Id 0 maps to "_all", the data binding name for the id that stands for every variable at
      // once. The remaining five ids follow the alphabetical order of the variable names.
      sKeys.put(0, "_all");
      sKeys.put(1, "index");
      sKeys.put(2, "rankingIndex");
      sKeys.put(3, "taskIndex");
      sKeys.put(4, "taskMo");
      sKeys.put(5, "yearDinnerMo");
    }
  }

  /**
   * Reverse table for getLayoutId, keyed by the same tag strings the switch in getDataBinder
   * compares against. Like InnerBrLookup, it is filled on first use of the nested class.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap is used instead of a sparse array because the keys are strings; the values are
     * boxed R.layout ids.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(38);

    static {
      // Each key must match, character for character, the literal used in the corresponding switch
      // case. A mismatch would make getLayoutId and getDataBinder disagree about which tag belongs
      // to which layout.
      sKeys.put("layout/ac_dtfx_check_detail_0", com.example.innovation.R.layout.ac_dtfx_check_detail);
      sKeys.put("layout/ac_dtpj_check_0", com.example.innovation.R.layout.ac_dtpj_check);
      sKeys.put("layout/ac_lhpj_check_0", com.example.innovation.R.layout.ac_lhpj_check);
      sKeys.put("layout/ac_lhpj_check_detail_0", com.example.innovation.R.layout.ac_lhpj_check_detail);
      sKeys.put("layout/ac_new_task_dispatch_0", com.example.innovation.R.layout.ac_new_task_dispatch);
      sKeys.put("layout/ac_no_license_0", com.example.innovation.R.layout.ac_no_license);
      sKeys.put("layout/ac_no_license_handle_0", com.example.innovation.R.layout.ac_no_license_handle);
      sKeys.put("layout/ac_reunion_dinner_0", com.example.innovation.R.layout.ac_reunion_dinner);
      sKeys.put("layout/ac_reunion_dinner_detail_0", com.example.innovation.R.layout.ac_reunion_dinner_detail);
      sKeys.put("layout/ac_reunion_dinner_guide_0", com.example.innovation.R.layout.ac_reunion_dinner_guide);
      sKeys.put("layout/ac_special_check_0", com.example.innovation.R.layout.ac_special_check);
      sKeys.put("layout/ac_special_check_detail_0", com.example.innovation.R.layout.ac_special_check_detail);
      sKeys.put("layout/ac_special_check_detail_new_0", com.example.innovation.R.layout.ac_special_check_detail_new);
      sKeys.put("layout/ac_special_check_task_check_0", com.example.innovation.R.layout.ac_special_check_task_check);
      sKeys.put("layout/ac_special_check_task_detail_0", com.example.innovation.R.layout.ac_special_check_task_detail);
      sKeys.put("layout/ac_special_gs_check_detail_new_0", com.example.innovation.R.layout.ac_special_gs_check_detail_new);
      sKeys.put("layout/ac_zj_patrol_check_0", com.example.innovation.R.layout.ac_zj_patrol_check);
      sKeys.put("layout/ac_zj_patrol_check_test_0", com.example.innovation.R.layout.ac_zj_patrol_check_test);
      sKeys.put("layout/ac_zj_patrol_detail_0", com.example.innovation.R.layout.ac_zj_patrol_detail);
      sKeys.put("layout/ac_zj_patrol_detail_new_0", com.example.innovation.R.layout.ac_zj_patrol_detail_new);
      sKeys.put("layout/frg_all_task_0", com.example.innovation.R.layout.frg_all_task);
      sKeys.put("layout/frg_mine_task_0", com.example.innovation.R.layout.frg_mine_task);
      sKeys.put("layout/frg_report_task_0", com.example.innovation.R.layout.frg_report_task);
      sKeys.put("layout/frg_reunion_dinner_0", com.example.innovation.R.layout.frg_reunion_dinner);
      sKeys.put("layout/pop_item2_0", com.example.innovation.R.layout.pop_item2);
      sKeys.put("layout/popup_of_5_0", com.example.innovation.R.layout.popup_of_5);
      sKeys.put("layout/popup_of_check_submit_0", com.example.innovation.R.layout.popup_of_check_submit);
      sKeys.put("layout/popup_of_examination_0", com.example.innovation.R.layout.popup_of_examination);
      sKeys.put("layout/popup_of_first_0", com.example.innovation.R.layout.popup_of_first);
      sKeys.put("layout/popup_of_phone_call_0", com.example.innovation.R.layout.popup_of_phone_call);
      sKeys.put("layout/popup_of_second_0", com.example.innovation.R.layout.popup_of_second);
      sKeys.put("layout/popup_of_second_check_0", com.example.innovation.R.layout.popup_of_second_check);
      sKeys.put("layout/popup_of_third_0", com.example.innovation.R.layout.popup_of_third);
      sKeys.put("layout/popup_of_time_frame_0", com.example.innovation.R.layout.popup_of_time_frame);
      sKeys.put("layout/popup_of_urge_0", com.example.innovation.R.layout.popup_of_urge);
      sKeys.put("layout/popup_of_zd_fs_0", com.example.innovation.R.layout.popup_of_zd_fs);
      sKeys.put("layout/title_bar_content_0", com.example.innovation.R.layout.title_bar_content);
      // Last of 38 entries, one per local layout number. These keys cover the same layouts as
      // INTERNAL_LAYOUT_ID_LOOKUP, so a tag that getLayoutId accepts yields an id that
      // getDataBinder recognizes.
      sKeys.put("layout/view_list_pull_0", com.example.innovation.R.layout.view_list_pull);
    }
  }
}
