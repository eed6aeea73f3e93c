/*
 * Links three things: layout resources, the string tags of the form layout/<name>_0, and the
 * generated binding objects for those layouts. It also holds a table that turns integer binding
 * ids back into property names. getLayoutId turns a tag into a layout id, and either getDataBinder
 * overload turns that id plus the inflated view or views into a binding. convertBrIdToString
 * answers the reverse lookup from id to name. The class keeps no instance state, and each method
 * is a switch or an array read, so unmatched tags, ids and indexes come back as 0 or null instead
 * of raising an error.
 */
package android.databinding;

import android.view.View;

/**
 * Dispatch table linking layout resource ids and root view tags to the binding classes in
 * com.velvivan.hzm.databinding. A layout needs matching entries in getDataBinder and
 * getLayoutId, and in the View[] overload too when its binding is built from a view array. A
 * layout listed in only one of these methods resolves in one direction only.
 */
class DataBinderMapper {
  /**
   * Compile-time constant, so the value 16 is copied into any class that reads it, and changing it
   * needs those readers recompiled too.
   */
  final static int TARGET_MIN_SDK = 16;
  
  /**
   * Takes no arguments and sets nothing, because the class has no instance fields; every instance
   * answers every call the same way, so creating several changes nothing.
   */
  public DataBinderMapper() {
  }

  /**
   * Turns a layout id and the root view inflated from it into that layout's binding. Most cases
   * call the binding class's static bind(view, component). Six cases instead construct the binding
   * directly with a one-element View array, the same constructor the View[] overload uses. The
   * component is handed on untouched in every case. Any id without a case, such as the 0 that
   * getLayoutId returns for an unknown tag, yields null, so callers have to check the result
   * before using it.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Case labels must be constant expressions, so this switch compiles only while the R.layout
    // fields are static final constants. Two layouts sharing one id would become a duplicate label
    // and stop the build.
    switch(layoutId) {
        // Cases run in alphabetical order of layout name, though the switch itself does not depend
        // on order. Each binding class name is the layout name with underscores dropped, every
        // word capitalised and Binding appended, as activity_choose_tb_id becomes
        // ActivityChooseTbIdBinding. A new layout needs a case here and a tag case with the same
        // name in getLayoutId.
        case com.velvivan.hzm.R.layout.actionbar_activity_main:
          return com.velvivan.hzm.databinding.ActionbarActivityMainBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.activity_appeal_list:
          return com.velvivan.hzm.databinding.ActivityAppealListBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.activity_bind_buyer_detail_taojinqi:
          return com.velvivan.hzm.databinding.ActivityBindBuyerDetailTaojinqiBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.activity_bind_user:
          return com.velvivan.hzm.databinding.ActivityBindUserBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.activity_cancel_task:
          return com.velvivan.hzm.databinding.ActivityCancelTaskBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.activity_cancel_task_appeal:
          return com.velvivan.hzm.databinding.ActivityCancelTaskAppealBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.activity_change_address:
          return com.velvivan.hzm.databinding.ActivityChangeAddressBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.activity_change_qq:
          return com.velvivan.hzm.databinding.ActivityChangeQqBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.activity_change_user_name_step1:
          return com.velvivan.hzm.databinding.ActivityChangeUserNameStep1Binding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.activity_change_user_name_step2:
          return com.velvivan.hzm.databinding.ActivityChangeUserNameStep2Binding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.activity_choose_account_category:
          return com.velvivan.hzm.databinding.ActivityChooseAccountCategoryBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.activity_choose_account_category_read:
          return com.velvivan.hzm.databinding.ActivityChooseAccountCategoryReadBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.activity_choose_task_account:
          return com.velvivan.hzm.databinding.ActivityChooseTaskAccountBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.activity_choose_tb_id:
          return com.velvivan.hzm.databinding.ActivityChooseTbIdBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.activity_choose_tb_id_read:
          return com.velvivan.hzm.databinding.ActivityChooseTbIdReadBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.activity_dispatch_task_new:
          return com.velvivan.hzm.databinding.ActivityDispatchTaskNewBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.activity_login_hzm:
          return com.velvivan.hzm.databinding.ActivityLoginHzmBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.activity_main_new:
          return com.velvivan.hzm.databinding.ActivityMainNewBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.activity_message_list:
          return com.velvivan.hzm.databinding.ActivityMessageListBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.activity_my_unfinished_flow_task_hzm:
          return com.velvivan.hzm.databinding.ActivityMyUnfinishedFlowTaskHzmBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.activity_my_unfinished_pay_task_hzm:
          return com.velvivan.hzm.databinding.ActivityMyUnfinishedPayTaskHzmBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.activity_setting:
          return com.velvivan.hzm.databinding.ActivitySettingBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.activity_tao_goods_list:
          return com.velvivan.hzm.databinding.ActivityTaoGoodsListBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.activity_taoke_ju:
          return com.velvivan.hzm.databinding.ActivityTaokeJuBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.activity_taoke_point_buy:
          return com.velvivan.hzm.databinding.ActivityTaokePointBuyBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.activity_taoke_search:
          return com.velvivan.hzm.databinding.ActivityTaokeSearchBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.activity_taoke_search_detail:
          return com.velvivan.hzm.databinding.ActivityTaokeSearchDetailBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.activity_taoke_utils:
          return com.velvivan.hzm.databinding.ActivityTaokeUtilsBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.activity_task_detail_collection:
          return com.velvivan.hzm.databinding.ActivityTaskDetailCollectionBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.activity_task_detail_new:
          return com.velvivan.hzm.databinding.ActivityTaskDetailNewBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.activity_task_detail_pay_back:
          return com.velvivan.hzm.databinding.ActivityTaskDetailPayBackBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.activity_task_detail_special:
          return com.velvivan.hzm.databinding.ActivityTaskDetailSpecialBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.activity_task_detail_special_refund:
          return com.velvivan.hzm.databinding.ActivityTaskDetailSpecialRefundBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.activity_task_info:
          return com.velvivan.hzm.databinding.ActivityTaskInfoBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.activity_task_info_collection:
          return com.velvivan.hzm.databinding.ActivityTaskInfoCollectionBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.activity_task_info_pay_back:
          return com.velvivan.hzm.databinding.ActivityTaskInfoPayBackBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.activity_task_tao_collection_new:
          return com.velvivan.hzm.databinding.ActivityTaskTaoCollectionNewBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.activity_task_tao_new:
          return com.velvivan.hzm.databinding.ActivityTaskTaoNewBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.activity_task_tao_pay_back:
          return com.velvivan.hzm.databinding.ActivityTaskTaoPayBackBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.activity_task_tao_special_flow:
          return com.velvivan.hzm.databinding.ActivityTaskTaoSpecialFlowBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.activity_task_tao_special_pay:
          return com.velvivan.hzm.databinding.ActivityTaskTaoSpecialPayBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.fragment_account_new:
          return com.velvivan.hzm.databinding.FragmentAccountNewBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.fragment_appeal_content:
          return com.velvivan.hzm.databinding.FragmentAppealContentBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.fragment_appeal_new:
          return com.velvivan.hzm.databinding.FragmentAppealNewBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.fragment_home_hzm:
          return com.velvivan.hzm.databinding.FragmentHomeHzmBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.fragment_home_new:
          return com.velvivan.hzm.databinding.FragmentHomeNewBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.fragment_message_new:
          return com.velvivan.hzm.databinding.FragmentMessageNewBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.fragment_message_seller:
          return com.velvivan.hzm.databinding.FragmentMessageSellerBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.fragment_message_sys:
          return com.velvivan.hzm.databinding.FragmentMessageSysBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.fragment_taoke:
          return com.velvivan.hzm.databinding.FragmentTaokeBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.fragment_taoke_content:
          return com.velvivan.hzm.databinding.FragmentTaokeContentBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.fragment_task_new:
          return com.velvivan.hzm.databinding.FragmentTaskNewBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.fragment_user_hzm:
          return com.velvivan.hzm.databinding.FragmentUserHzmBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.fragment_user_new:
          return com.velvivan.hzm.databinding.FragmentUserNewBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.item_search_recent_footer:
          return com.velvivan.hzm.databinding.ItemSearchRecentFooterBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.item_search_recent_header:
          return com.velvivan.hzm.databinding.ItemSearchRecentHeaderBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.layout_choose_tb_category:
          return com.velvivan.hzm.databinding.LayoutChooseTbCategoryBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.layout_choose_tbid:
          return com.velvivan.hzm.databinding.LayoutChooseTbidBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.layout_float_button:
          return com.velvivan.hzm.databinding.LayoutFloatButtonBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.layout_header:
          return com.velvivan.hzm.databinding.LayoutHeaderBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.layout_header_white:
          return com.velvivan.hzm.databinding.LayoutHeaderWhiteBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.view_bind_buyer_detail_addition_exp:
          return com.velvivan.hzm.databinding.ViewBindBuyerDetailAdditionExpBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.view_goodcheck:
          return com.velvivan.hzm.databinding.ViewGoodcheckBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.view_task_detail_owntask_require_mvvm:
          return com.velvivan.hzm.databinding.ViewTaskDetailOwntaskRequireMvvmBinding.bind(view, bindingComponent);
        // The collection and pay task-info groups each have baseinfo, shopnameinfo, carenoteinfo
        // and findinfo layouts. Baseinfo and shopnameinfo go through bind, while carenoteinfo and
        // findinfo go through the array constructor.
        case com.velvivan.hzm.R.layout.view_taskinfo_collection_baseinfo:
          return com.velvivan.hzm.databinding.ViewTaskinfoCollectionBaseinfoBinding.bind(view, bindingComponent);
        // From here the carenoteinfo, findinfo and sellerrequireinfo layouts are created with new
        // and a View array of length one rather than bind. A single root view is thus treated as
        // the one-view case of the array path, and these same classes appear in the View[]
        // overload below.
        case com.velvivan.hzm.R.layout.view_taskinfo_collection_carenoteinfo:
          return new com.velvivan.hzm.databinding.ViewTaskinfoCollectionCarenoteinfoBinding(bindingComponent, new View[]{view});
        case com.velvivan.hzm.R.layout.view_taskinfo_collection_findinfo:
          return new com.velvivan.hzm.databinding.ViewTaskinfoCollectionFindinfoBinding(bindingComponent, new View[]{view});
        case com.velvivan.hzm.R.layout.view_taskinfo_collection_shopnameinfo:
          return com.velvivan.hzm.databinding.ViewTaskinfoCollectionShopnameinfoBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.view_taskinfo_pay_baseinfo:
          return com.velvivan.hzm.databinding.ViewTaskinfoPayBaseinfoBinding.bind(view, bindingComponent);
        case com.velvivan.hzm.R.layout.view_taskinfo_pay_carenoteinfo:
          return new com.velvivan.hzm.databinding.ViewTaskinfoPayCarenoteinfoBinding(bindingComponent, new View[]{view});
        case com.velvivan.hzm.R.layout.view_taskinfo_pay_findinfo:
          return new com.velvivan.hzm.databinding.ViewTaskinfoPayFindinfoBinding(bindingComponent, new View[]{view});
        case com.velvivan.hzm.R.layout.view_taskinfo_pay_shopnameinfo:
          return com.velvivan.hzm.databinding.ViewTaskinfoPayShopnameinfoBinding.bind(view, bindingComponent);
        // The payback group has only a findinfo layout, and it is array-built like the other
        // findinfo entries.
        case com.velvivan.hzm.R.layout.view_taskinfo_payback_findinfo:
          return new com.velvivan.hzm.databinding.ViewTaskinfoPaybackFindinfoBinding(bindingComponent, new View[]{view});
        // This is the sixth array-built binding. The View[] overload lists the same six ids, and a
        // layout added to one list but not the other would return null from the missing overload.
        case com.velvivan.hzm.R.layout.view_taskinfo_sellerrequireinfo:
          return new com.velvivan.hzm.databinding.ViewTaskinfoSellerrequireinfoBinding(bindingComponent, new View[]{view});
    }
    // Reached for any id with no case. Returning null instead of throwing leaves the decision to
    // the caller.
    return null;
  }

  /**
   * Builds a binding from several root views, and only for the six layouts whose bindings take a
   * View array. The array goes straight to the constructor, so its length and order are whatever
   * the caller passes; nothing in this method inspects it. This overload is package-private while
   * the single-view overload is public.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Only array-built layouts appear here. An id such as R.layout.layout_header, which the
    // single-view overload handles through bind, has no case and falls through to null.
    switch(layoutId) {
        case com.velvivan.hzm.R.layout.view_taskinfo_collection_carenoteinfo:
          return new com.velvivan.hzm.databinding.ViewTaskinfoCollectionCarenoteinfoBinding(bindingComponent, views);
        case com.velvivan.hzm.R.layout.view_taskinfo_collection_findinfo:
          return new com.velvivan.hzm.databinding.ViewTaskinfoCollectionFindinfoBinding(bindingComponent, views);
        case com.velvivan.hzm.R.layout.view_taskinfo_pay_carenoteinfo:
          return new com.velvivan.hzm.databinding.ViewTaskinfoPayCarenoteinfoBinding(bindingComponent, views);
        case com.velvivan.hzm.R.layout.view_taskinfo_pay_findinfo:
          return new com.velvivan.hzm.databinding.ViewTaskinfoPayFindinfoBinding(bindingComponent, views);
        case com.velvivan.hzm.R.layout.view_taskinfo_payback_findinfo:
          return new com.velvivan.hzm.databinding.ViewTaskinfoPaybackFindinfoBinding(bindingComponent, views);
        case com.velvivan.hzm.R.layout.view_taskinfo_sellerrequireinfo:
          return new com.velvivan.hzm.databinding.ViewTaskinfoSellerrequireinfoBinding(bindingComponent, views);
    }
    // Every other id ends here, including ids the single-view overload does handle.
    return null;
  }

  /**
   * Translates a root-view tag back into a layout id: it hashes the tag, switches on the hash and
   * confirms the match with equals. Each recognised tag has the form layout/<name>_0 and maps to
   * R.layout.<name>. Any other string returns 0, including the same name with a different suffix,
   * such as layout/layout_header_1, because no equals check accepts it. The getDataBinder
   * overloads then treat that 0 as unknown.
   */
  int getLayoutId(String tag) {
    // A null tag returns 0 up front, because calling hashCode on null would throw
    // NullPointerException.
    if (tag == null) {
      return 0;
    }
    // String.hashCode is fixed by the Java specification as a base-31 polynomial over the
    // characters, so these constants do not vary between JVMs. Renaming a layout changes its tag,
    // and the tag needs a new constant.
    final int code = tag.hashCode();
    // Case constants run in ascending numeric order, which makes a hash easy to find by eye. Java
    // allows each constant only once, so two tags that ever shared a hash would have to share one
    // case with two equals checks inside it.
    switch(code) {
      // Example: the tag layout/fragment_taoke_content_0 reaches this branch only when its hash is
      // -2013412035. The equals check below then confirms the text and returns
      // R.layout.fragment_taoke_content.
      case -2013412035: {
        // The equals check guards against different strings that happen to share this hash;
        // without it an unrelated tag could resolve to this layout.
        if(tag.equals("layout/fragment_taoke_content_0")) {
          return com.velvivan.hzm.R.layout.fragment_taoke_content;
        }
        // A hash match with different text breaks out of the switch and falls to the final return
        // 0. No other case is tried.
        break;
      }
      case -1944886702: {
        if(tag.equals("layout/activity_change_user_name_step1_0")) {
          return com.velvivan.hzm.R.layout.activity_change_user_name_step1;
        }
        break;
      }
      // These step1 and step2 tags differ only in the digit before "_0", which carries weight 31
      // squared in the hash. The two constants therefore differ by exactly 961: -1944886702 plus
      // 961 gives -1944885741.
      case -1944885741: {
        if(tag.equals("layout/activity_change_user_name_step2_0")) {
          return com.velvivan.hzm.R.layout.activity_change_user_name_step2;
        }
        break;
      }
      case -1943889386: {
        if(tag.equals("layout/fragment_home_hzm_0")) {
          return com.velvivan.hzm.R.layout.fragment_home_hzm;
        }
        break;
      }
      // The fragment_home_hzm and fragment_home_new tags differ only in the three letters before
      // "_0". Trading hzm for new changes the hash by -6·923521 + 21·29791 - 10·961 = -4925125,
      // which is exactly the gap between the two constants.
      case -1938964261: {
        if(tag.equals("layout/fragment_home_new_0")) {
          return com.velvivan.hzm.R.layout.fragment_home_new;
        }
        break;
      }
      case -1924468841: {
        if(tag.equals("layout/activity_choose_tb_id_read_0")) {
          return com.velvivan.hzm.R.layout.activity_choose_tb_id_read;
        }
        break;
      }
      case -1915437806: {
        if(tag.equals("layout/item_search_recent_header_0")) {
          return com.velvivan.hzm.R.layout.item_search_recent_header;
        }
        break;
      }
      case -1865585407: {
        if(tag.equals("layout/fragment_task_new_0")) {
          return com.velvivan.hzm.R.layout.fragment_task_new;
        }
        break;
      }
      case -1769342255: {
        if(tag.equals("layout/activity_task_info_pay_back_0")) {
          return com.velvivan.hzm.R.layout.activity_task_info_pay_back;
        }
        break;
      }
      case -1755857935: {
        if(tag.equals("layout/activity_task_tao_special_flow_0")) {
          return com.velvivan.hzm.R.layout.activity_task_tao_special_flow;
        }
        break;
      }
      case -1743898798: {
        if(tag.equals("layout/activity_message_list_0")) {
          return com.velvivan.hzm.R.layout.activity_message_list;
        }
        break;
      }
      case -1724415270: {
        if(tag.equals("layout/activity_taoke_point_buy_0")) {
          return com.velvivan.hzm.R.layout.activity_taoke_point_buy;
        }
        break;
      }
      case -1681657979: {
        if(tag.equals("layout/activity_task_tao_new_0")) {
          return com.velvivan.hzm.R.layout.activity_task_tao_new;
        }
        break;
      }
      case -1622410006: {
        if(tag.equals("layout/activity_taoke_ju_0")) {
          return com.velvivan.hzm.R.layout.activity_taoke_ju;
        }
        break;
      }
      case -1618124494: {
        if(tag.equals("layout/activity_task_detail_new_0")) {
          return com.velvivan.hzm.R.layout.activity_task_detail_new;
        }
        break;
      }
      case -1537716843: {
        if(tag.equals("layout/activity_change_qq_0")) {
          return com.velvivan.hzm.R.layout.activity_change_qq;
        }
        break;
      }
      case -1504693615: {
        if(tag.equals("layout/activity_dispatch_task_new_0")) {
          return com.velvivan.hzm.R.layout.activity_dispatch_task_new;
        }
        break;
      }
      case -1468492086: {
        if(tag.equals("layout/view_taskinfo_collection_shopnameinfo_0")) {
          return com.velvivan.hzm.R.layout.view_taskinfo_collection_shopnameinfo;
        }
        break;
      }
      case -1456579252: {
        if(tag.equals("layout/view_taskinfo_collection_carenoteinfo_0")) {
          return com.velvivan.hzm.R.layout.view_taskinfo_collection_carenoteinfo;
        }
        break;
      }
      case -1443617348: {
        if(tag.equals("layout/activity_task_tao_collection_new_0")) {
          return com.velvivan.hzm.R.layout.activity_task_tao_collection_new;
        }
        break;
      }
      case -1438647967: {
        if(tag.equals("layout/activity_change_address_0")) {
          return com.velvivan.hzm.R.layout.activity_change_address;
        }
        break;
      }
      case -1398886442: {
        if(tag.equals("layout/activity_setting_0")) {
          return com.velvivan.hzm.R.layout.activity_setting;
        }
        break;
      }
      case -1374362866: {
        if(tag.equals("layout/activity_task_detail_pay_back_0")) {
          return com.velvivan.hzm.R.layout.activity_task_detail_pay_back;
        }
        break;
      }
      case -1248415742: {
        if(tag.equals("layout/fragment_user_hzm_0")) {
          return com.velvivan.hzm.R.layout.fragment_user_hzm;
        }
        break;
      }
      // The fragment_user_hzm and fragment_user_new constants differ by the same 4925125 as the
      // fragment_home pair. The strings have the same shape, and the difference falls in the same
      // three positions before "_0".
      case -1243490617: {
        if(tag.equals("layout/fragment_user_new_0")) {
          return com.velvivan.hzm.R.layout.fragment_user_new;
        }
        break;
      }
      case -1164952879: {
        if(tag.equals("layout/activity_task_info_collection_0")) {
          return com.velvivan.hzm.R.layout.activity_task_info_collection;
        }
        break;
      }
      case -1088142581: {
        if(tag.equals("layout/fragment_appeal_new_0")) {
          return com.velvivan.hzm.R.layout.fragment_appeal_new;
        }
        break;
      }
      case -1050062693: {
        if(tag.equals("layout/activity_task_tao_pay_back_0")) {
          return com.velvivan.hzm.R.layout.activity_task_tao_pay_back;
        }
        break;
      }
      case -1022574218: {
        if(tag.equals("layout/layout_float_button_0")) {
          return com.velvivan.hzm.R.layout.layout_float_button;
        }
        break;
      }
      case -1017555577: {
        if(tag.equals("layout/activity_task_tao_special_pay_0")) {
          return com.velvivan.hzm.R.layout.activity_task_tao_special_pay;
        }
        break;
      }
      // Tags for the array-built layouts sit in this same switch. The returned id alone does not
      // tell a caller which getDataBinder overload a layout needs.
      case -960308082: {
        if(tag.equals("layout/view_taskinfo_sellerrequireinfo_0")) {
          return com.velvivan.hzm.R.layout.view_taskinfo_sellerrequireinfo;
        }
        break;
      }
      case -948788012: {
        if(tag.equals("layout/activity_appeal_list_0")) {
          return com.velvivan.hzm.R.layout.activity_appeal_list;
        }
        break;
      }
      case -905590721: {
        if(tag.equals("layout/view_taskinfo_payback_findinfo_0")) {
          return com.velvivan.hzm.R.layout.view_taskinfo_payback_findinfo;
        }
        break;
      }
      case -794393932: {
        if(tag.equals("layout/activity_taoke_utils_0")) {
          return com.velvivan.hzm.R.layout.activity_taoke_utils;
        }
        break;
      }
      case -761281006: {
        if(tag.equals("layout/layout_choose_tbid_0")) {
          return com.velvivan.hzm.R.layout.layout_choose_tbid;
        }
        break;
      }
      case -753574904: {
        if(tag.equals("layout/layout_choose_tb_category_0")) {
          return com.velvivan.hzm.R.layout.layout_choose_tb_category;
        }
        break;
      }
      case -702715886: {
        if(tag.equals("layout/fragment_message_seller_0")) {
          return com.velvivan.hzm.R.layout.fragment_message_seller;
        }
        break;
      }
      case -405404512: {
        if(tag.equals("layout/item_search_recent_footer_0")) {
          return com.velvivan.hzm.R.layout.item_search_recent_footer;
        }
        break;
      }
      case -261467618: {
        if(tag.equals("layout/view_taskinfo_pay_baseinfo_0")) {
          return com.velvivan.hzm.R.layout.view_taskinfo_pay_baseinfo;
        }
        break;
      }
      case -241499245: {
        if(tag.equals("layout/activity_bind_user_0")) {
          return com.velvivan.hzm.R.layout.activity_bind_user;
        }
        break;
      }
      case -114375072: {
        if(tag.equals("layout/activity_choose_tb_id_0")) {
          return com.velvivan.hzm.R.layout.activity_choose_tb_id;
        }
        break;
      }
      // layout/layout_header_0 and layout/layout_header_white_0 share a prefix but have separate
      // cases, and each confirms its full string, so the plain header tag never resolves to the
      // white variant.
      case 208848782: {
        if(tag.equals("layout/layout_header_0")) {
          return com.velvivan.hzm.R.layout.layout_header;
        }
        break;
      }
      case 248349550: {
        if(tag.equals("layout/activity_task_detail_special_refund_0")) {
          return com.velvivan.hzm.R.layout.activity_task_detail_special_refund;
        }
        break;
      }
      case 293959943: {
        if(tag.equals("layout/view_goodcheck_0")) {
          return com.velvivan.hzm.R.layout.view_goodcheck;
        }
        break;
      }
      case 364800718: {
        if(tag.equals("layout/view_taskinfo_pay_shopnameinfo_0")) {
          return com.velvivan.hzm.R.layout.view_taskinfo_pay_shopnameinfo;
        }
        break;
      }
      case 376713552: {
        if(tag.equals("layout/view_taskinfo_pay_carenoteinfo_0")) {
          return com.velvivan.hzm.R.layout.view_taskinfo_pay_carenoteinfo;
        }
        break;
      }
      case 390699030: {
        if(tag.equals("layout/activity_main_new_0")) {
          return com.velvivan.hzm.R.layout.activity_main_new;
        }
        break;
      }
      case 413973899: {
        if(tag.equals("layout/activity_task_detail_special_0")) {
          return com.velvivan.hzm.R.layout.activity_task_detail_special;
        }
        break;
      }
      case 453117902: {
        if(tag.equals("layout/activity_task_detail_collection_0")) {
          return com.velvivan.hzm.R.layout.activity_task_detail_collection;
        }
        break;
      }
      case 570866296: {
        if(tag.equals("layout/layout_header_white_0")) {
          return com.velvivan.hzm.R.layout.layout_header_white;
        }
        break;
      }
      case 625165568: {
        if(tag.equals("layout/activity_cancel_task_appeal_0")) {
          return com.velvivan.hzm.R.layout.activity_cancel_task_appeal;
        }
        break;
      }
      case 640801818: {
        if(tag.equals("layout/view_taskinfo_collection_baseinfo_0")) {
          return com.velvivan.hzm.R.layout.view_taskinfo_collection_baseinfo;
        }
        break;
      }
      case 661091078: {
        if(tag.equals("layout/view_taskinfo_pay_findinfo_0")) {
          return com.velvivan.hzm.R.layout.view_taskinfo_pay_findinfo;
        }
        break;
      }
      case 913731567: {
        if(tag.equals("layout/fragment_message_new_0")) {
          return com.velvivan.hzm.R.layout.fragment_message_new;
        }
        break;
      }
      case 918941148: {
        if(tag.equals("layout/fragment_message_sys_0")) {
          return com.velvivan.hzm.R.layout.fragment_message_sys;
        }
        break;
      }
      case 929793505: {
        if(tag.equals("layout/activity_choose_task_account_0")) {
          return com.velvivan.hzm.R.layout.activity_choose_task_account;
        }
        break;
      }
      case 949816996: {
        if(tag.equals("layout/fragment_appeal_content_0")) {
          return com.velvivan.hzm.R.layout.fragment_appeal_content;
        }
        break;
      }
      case 1058421216: {
        if(tag.equals("layout/view_bind_buyer_detail_addition_exp_0")) {
          return com.velvivan.hzm.R.layout.view_bind_buyer_detail_addition_exp;
        }
        break;
      }
      case 1099622201: {
        if(tag.equals("layout/activity_choose_account_category_read_0")) {
          return com.velvivan.hzm.R.layout.activity_choose_account_category_read;
        }
        break;
      }
      case 1131304339: {
        if(tag.equals("layout/actionbar_activity_main_0")) {
          return com.velvivan.hzm.R.layout.actionbar_activity_main;
        }
        break;
      }
      case 1301326599: {
        if(tag.equals("layout/activity_taoke_search_0")) {
          return com.velvivan.hzm.R.layout.activity_taoke_search;
        }
        break;
      }
      case 1419186558: {
        if(tag.equals("layout/activity_choose_account_category_0")) {
          return com.velvivan.hzm.R.layout.activity_choose_account_category;
        }
        break;
      }
      case 1419647243: {
        if(tag.equals("layout/activity_taoke_search_detail_0")) {
          return com.velvivan.hzm.R.layout.activity_taoke_search_detail;
        }
        break;
      }
      case 1425261187: {
        if(tag.equals("layout/fragment_taoke_0")) {
          return com.velvivan.hzm.R.layout.fragment_taoke;
        }
        break;
      }
      case 1563360514: {
        if(tag.equals("layout/view_taskinfo_collection_findinfo_0")) {
          return com.velvivan.hzm.R.layout.view_taskinfo_collection_findinfo;
        }
        break;
      }
      case 1601979797: {
        if(tag.equals("layout/fragment_account_new_0")) {
          return com.velvivan.hzm.R.layout.fragment_account_new;
        }
        break;
      }
      case 1656774408: {
        if(tag.equals("layout/view_task_detail_owntask_require_mvvm_0")) {
          return com.velvivan.hzm.R.layout.view_task_detail_owntask_require_mvvm;
        }
        break;
      }
      case 1717867488: {
        if(tag.equals("layout/activity_tao_goods_list_0")) {
          return com.velvivan.hzm.R.layout.activity_tao_goods_list;
        }
        break;
      }
      case 1764413131: {
        if(tag.equals("layout/activity_login_hzm_0")) {
          return com.velvivan.hzm.R.layout.activity_login_hzm;
        }
        break;
      }
      case 1828611223: {
        if(tag.equals("layout/activity_my_unfinished_flow_task_hzm_0")) {
          return com.velvivan.hzm.R.layout.activity_my_unfinished_flow_task_hzm;
        }
        break;
      }
      case 1864514926: {
        if(tag.equals("layout/activity_task_info_0")) {
          return com.velvivan.hzm.R.layout.activity_task_info;
        }
        break;
      }
      case 2000494753: {
        if(tag.equals("layout/activity_bind_buyer_detail_taojinqi_0")) {
          return com.velvivan.hzm.R.layout.activity_bind_buyer_detail_taojinqi;
        }
        break;
      }
      case 2032811829: {
        if(tag.equals("layout/activity_my_unfinished_pay_task_hzm_0")) {
          return com.velvivan.hzm.R.layout.activity_my_unfinished_pay_task_hzm;
        }
        break;
      }
      case 2096848048: {
        if(tag.equals("layout/activity_cancel_task_0")) {
          return com.velvivan.hzm.R.layout.activity_cancel_task;
        }
        break;
      }
    }
    // Reached when no case matches the hash, or when the matched case's equals check fails. 0
    // serves as the not-found value.
    return 0;
  }

  /**
   * Returns the name stored at position id in InnerBrLookup.sKeys, so each binding id is simply
   * the index of its name in that array. Example: id 0 gives _all and id 1 gives action1Enabled.
   * The last index gives viewModel, and any id at or past the array length gives null.
   */
  String convertBrIdToString(int id) {
    // Both bounds are checked before indexing, so negative or too-large ids give null instead of
    // ArrayIndexOutOfBoundsException. Reading sKeys.length here is also the first access that
    // makes the JVM initialise InnerBrLookup.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // The element comes straight from the shared array. Strings are immutable, so a caller cannot
    // change the table through the returned value.
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Holds the id-to-name table in a nested class. The JVM initialises it on first use of sKeys
   * rather than when DataBinderMapper loads, so the array is built only once convertBrIdToString
   * is first called.
   */
  private static class InnerBrLookup {
    /**
     * The index is the id. The names run in character-code order, which puts upper case before
     * lower case and the underscore between them: _all comes first, isTbChecked precedes
     * is_fav_cart, and jDSkuString precedes jdCheckStatus. Inserting or removing a name shifts the
     * id of every name after it.
     */
    static String[] sKeys = new String[]{
      "_all",
      "action1Enabled",
      "action2Enabled",
      "action3Enabled",
      "actionExampleVisibility",
      "actionIDString",
      "actionTBPriceString",
      "actionTBUserString",
      "actionTimeString",
      "allPayMoneyString",
      "attachLayoutVisibility",
      "attachTaskVisibility",
      "backMoneyModeString",
      "bankData",
      "bankDetailString",
      "bankNameString",
      "bankNameViewVisibility",
      "bankStatusDetailColor",
      "bankTagString",
      "bankTextString",
      "buyCountString",
      "buyMessageString",
      "buyNumSpec1String",
      "buyNumString",
      "buyPriceString",
      "buyerInfoString",
      "buyerList",
      "buyerStatusDetailColor",
      "buyerStatusDetailString",
      "buyerTagString",
      "checkLayoutVisibility",
      "city",
      "comNoteVisibility",
      "comShop1BuyNum",
      "comShop1Price",
      "comShop1Visibility",
      "comShop2BuyNum",
      "comShop2Price",
      "comShop2Visibility",
      "commentButtonEnabled",
      "commentButtonTextString",
      "commentTimeString",
      "commentTypeString",
      "confirmTimeString",
      "connectViewVisibility",
      "dealPrice",
      "deviceTypeViewVisibility",
      "doneEarnString",
      "doneTimeString",
      "getMoneyString",
      "getTime",
      "hurryMoneyButtonEnabled",
      "iDCardDetailString",
      "iDCardStatusDetailColor",
      "iDCardTagString",
      "isJdChecked",
      "isMgjChecked",
      "isMlsChecked",
      "isTaskDispatching",
      "isTbChecked",
      "is_fav_cart",
      "is_fav_goods",
      "is_fav_shop",
      "jDBuyerStatusDetailColor",
      "jDBuyerStatusDetailString",
      "jDSkuLayoutVisibility",
      "jDSkuString",
      "jdCheckStatus",
      "jdFlSetEnabled",
      "jdFlSetGetVisibility",
      "jdFlSetNoVisibility",
      "jdFlSetVisibility",
      "jdModeString",
      "jdNumString",
      "jdUserGetString",
      "jdUserNoString",
      "keyword",
      "keywordData",
      "layoutMsgVisibility",
      "layoutNewHandVisibility",
      "layoutNoticeVisibility",
      "layoutTeachVisibility",
      "levelString",
      "limitAgeString",
      "limitAgeVisibility",
      "limitBackString",
      "limitBackVisibility",
      "limitCollectionString",
      "limitCollectionVisibility",
      "limitHBString",
      "limitHBTitleNoteString",
      "limitHBTitleString",
      "limitHBVisibility",
      "limitLevelString",
      "limitLevelVisibility",
      "limitPlaceString",
      "limitPlaceVisibility",
      "limitSexString",
      "limitSexVisibility",
      "mAddDatas",
      "mELISHUOBuyerStatusDetailColor",
      "mELISHUOBuyerStatusDetailString",
      "mGJBuyerStatusDetailColor",
      "mGJBuyerStatusDetailString",
      "message1String",
      "mgjCheckStatus",
      "mgjFlSetEnabled",
      "mgjFlSetGetVisibility",
      "mgjFlSetNoVisibility",
      "mgjFlSetVisibility",
      "mgjModeString",
      "mgjNumString",
      "mgjUserGetString",
      "mgjUserNoString",
      "mlsCheckStatus",
      "mlsFlSetEnabled",
      "mlsFlSetGetVisibility",
      "mlsFlSetNoVisibility",
      "mlsFlSetVisibility",
      "mlsModeString",
      "mlsNumString",
      "mlsUserGetString",
      "mlsUserNoString",
      "modeString",
      "moneyPromoteString",
      "moneyTodayString",
      "newHandCountString",
      "noteString",
      "noticeMsgString",
      "noticeString",
      "noticeTextColor",
      "ownTaskRequireVisibility",
      "pasteButtonVisibility",
      "payTimeString",
      "payTypeViewVisibility",
      "personNumberString",
      "pickOrderIdHintString",
      "pickOrderIdNoteString",
      "platIconDrawable",
      "platPic",
      "positionString",
      "priceRange",
      "qQDetailColor",
      "qQDetailString",
      "qQTagColor",
      "qQTagString",
      "rateString",
      "reMoneyString",
      "refundMoneyAccountString",
      "refundMoneyBankString",
      "refundMoneyString",
      "refundOrderIdString",
      "refundTimeString",
      "remarkString",
      "searchPrice",
      "sellerIDString",
      "sellerWangWangString",
      "sname",
      "spec1",
      "statusNoteString",
      "statusString",
      "step1Enabled",
      "step1NoteString",
      "step2Enabled",
      "step2NoteString",
      "step2TitleString",
      "step3Enabled",
      "step3NoteString",
      "step4Enabled",
      "step5Enabled",
      "switchVisibility",
      "takType",
      "taoKeyPic",
      "taoKeyVisibility",
      "taskData",
      "taskID",
      "taskInfoArrowVisibility",
      "taskInfoLayoutClickable",
      "taskTypePic",
      "taskTypeStringDetailString",
      "tbCheckStatus",
      "tbFlSetEnabled",
      "tbFlSetGetVisibility",
      "tbFlSetNoVisibility",
      "tbFlSetVisibility",
      "tbModeString",
      "tbNumString",
      "tbPlatViewVisibility",
      "tbUserGetString",
      "tbUserNoString",
      "tbUserString",
      "tbshopname",
      "tuwenData",
      "tuwenSpec1String",
      "type",
      "typeString",
      "userData",
      "userIDString",
      "userIdString",
      "userNameString",
      "viewModel"
    };
  }
}
