/*
 * Turns Android layout resource ids into data-binding objects for this package's layouts, and
 * answers the reverse lookups. A static SparseIntArray maps each R.layout id to a local constant
 * from 1 to 34. getDataBinder switches on that constant, checks the root view's tag against the
 * expected "layout/<name>_0" string and constructs the matching binding class. getLayoutId goes
 * the other way through a tag-to-id HashMap, convertBrIdToString names the three BR ids, and
 * collectDependencies supplies two further mappers. All tables are static and filled during class
 * initialization, so instances carry no state of their own.
 */
package com.gw.hmjcplaylet.free;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gw.hmjcplaylet.free.databinding.ActivityAboutBindingImpl;
import com.gw.hmjcplaylet.free.databinding.ActivityDevSettingBindingImpl;
import com.gw.hmjcplaylet.free.databinding.ActivityFeedbackBindingImpl;
import com.gw.hmjcplaylet.free.databinding.ActivityHomeSearchBindingImpl;
import com.gw.hmjcplaylet.free.databinding.ActivityLogOffBindingImpl;
import com.gw.hmjcplaylet.free.databinding.ActivityLoginBindingImpl;
import com.gw.hmjcplaylet.free.databinding.ActivityMainBindingImpl;
import com.gw.hmjcplaylet.free.databinding.ActivityMoreBindingImpl;
import com.gw.hmjcplaylet.free.databinding.ActivityPersonalBindingImpl;
import com.gw.hmjcplaylet.free.databinding.ActivityPlayerBindingImpl;
import com.gw.hmjcplaylet.free.databinding.ActivityPrivacyPolicyBindingImpl;
import com.gw.hmjcplaylet.free.databinding.ActivityQrqsnLockBindingImpl;
import com.gw.hmjcplaylet.free.databinding.ActivityQsnBindingImpl;
import com.gw.hmjcplaylet.free.databinding.ActivityQsnColseBindingImpl;
import com.gw.hmjcplaylet.free.databinding.ActivityQsnLockBindingImpl;
import com.gw.hmjcplaylet.free.databinding.ActivityQsnYoujianBindingImpl;
import com.gw.hmjcplaylet.free.databinding.ActivityReadBindingImpl;
import com.gw.hmjcplaylet.free.databinding.ActivityRecentlyListenedBindingImpl;
import com.gw.hmjcplaylet.free.databinding.ActivitySettingsBindingImpl;
import com.gw.hmjcplaylet.free.databinding.ActivityStartBindingImpl;
import com.gw.hmjcplaylet.free.databinding.ActivityWelcomeBindingImpl;
import com.gw.hmjcplaylet.free.databinding.ActivityWorkDetailsBindingImpl;
import com.gw.hmjcplaylet.free.databinding.FragmentHomeBindingImpl;
import com.gw.hmjcplaylet.free.databinding.FragmentHomeOtherBindingImpl;
import com.gw.hmjcplaylet.free.databinding.FragmentLibraryBindingImpl;
import com.gw.hmjcplaylet.free.databinding.FragmentMineBindingImpl;
import com.gw.hmjcplaylet.free.databinding.FragmentRecommendPlayerBindingImpl;
import com.gw.hmjcplaylet.free.databinding.FwxyDialogBindingImpl;
import com.gw.hmjcplaylet.free.databinding.GuanggaoDialogBindingImpl;
import com.gw.hmjcplaylet.free.databinding.LayoutHomefragmentBindingImpl;
import com.gw.hmjcplaylet.free.databinding.LayoutRankalllistfragmentBindingImpl;
import com.gw.hmjcplaylet.free.databinding.LayoutRankfragmentBindingImpl;
import com.gw.hmjcplaylet.free.databinding.LayoutRanklistfragmentBindingImpl;
import com.gw.hmjcplaylet.free.databinding.PlayerShareItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every method here overrides DataBinderMapper, so callers reach this class through that base
 * type. Each lookup only reads the static tables below and never writes them after class
 * initialization.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local layout constants start at 1 and run without gaps to 34. Zero must stay unused:
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats anything not above 0
   * as a layout this class does not handle, so a constant of 0 could never be reached.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYDEVSETTING = 2;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 3;

  private static final int LAYOUT_ACTIVITYHOMESEARCH = 4;

  /**
   * LOGIN is 6 while LOGOFF is 5 because the numbers follow the sorted layout names, and
   * "activity_log_off" sorts before "activity_login" since '_' comes before 'i' in character
   * order. Only uniqueness matters to the switch, and two equal values would not compile as case
   * labels.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 6;

  private static final int LAYOUT_ACTIVITYLOGOFF = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYMORE = 8;

  private static final int LAYOUT_ACTIVITYPERSONAL = 9;

  private static final int LAYOUT_ACTIVITYPLAYER = 10;

  private static final int LAYOUT_ACTIVITYPRIVACYPOLICY = 11;

  private static final int LAYOUT_ACTIVITYQRQSNLOCK = 12;

  private static final int LAYOUT_ACTIVITYQSN = 13;

  private static final int LAYOUT_ACTIVITYQSNCOLSE = 14;

  private static final int LAYOUT_ACTIVITYQSNLOCK = 15;

  private static final int LAYOUT_ACTIVITYQSNYOUJIAN = 16;

  private static final int LAYOUT_ACTIVITYREAD = 17;

  private static final int LAYOUT_ACTIVITYRECENTLYLISTENED = 18;

  private static final int LAYOUT_ACTIVITYSETTINGS = 19;

  private static final int LAYOUT_ACTIVITYSTART = 20;

  private static final int LAYOUT_ACTIVITYWELCOME = 21;

  private static final int LAYOUT_ACTIVITYWORKDETAILS = 22;

  /**
   * The fragment, dialog, layout_* and player_share_item entries continue the same sequence from
   * 23, again in layout-name order.
   */
  private static final int LAYOUT_FRAGMENTHOME = 23;

  private static final int LAYOUT_FRAGMENTHOMEOTHER = 24;

  private static final int LAYOUT_FRAGMENTLIBRARY = 25;

  private static final int LAYOUT_FRAGMENTMINE = 26;

  private static final int LAYOUT_FRAGMENTRECOMMENDPLAYER = 27;

  private static final int LAYOUT_FWXYDIALOG = 28;

  private static final int LAYOUT_GUANGGAODIALOG = 29;

  private static final int LAYOUT_LAYOUTHOMEFRAGMENT = 30;

  private static final int LAYOUT_LAYOUTRANKALLLISTFRAGMENT = 31;

  private static final int LAYOUT_LAYOUTRANKFRAGMENT = 32;

  private static final int LAYOUT_LAYOUTRANKLISTFRAGMENT = 33;

  /**
   * 34 is both the highest constant and the entry count, which matches the capacities given to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_PLAYERSHAREITEM = 34;

  /**
   * Keyed by R.layout id, with the local constant above as the value. Adding a layout means adding
   * a constant, a put here, a case in getDataBinder and a tag entry in InnerLayoutIdLookup.
   * Without the put, the new layout resolves to 0 and getDataBinder returns null for it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the array. A
    // repeated R.layout key would replace the earlier value, so each id appears once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dev_setting, LAYOUT_ACTIVITYDEVSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_search, LAYOUT_ACTIVITYHOMESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_log_off, LAYOUT_ACTIVITYLOGOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more, LAYOUT_ACTIVITYMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal, LAYOUT_ACTIVITYPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_player, LAYOUT_ACTIVITYPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_policy, LAYOUT_ACTIVITYPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qrqsn_lock, LAYOUT_ACTIVITYQRQSNLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qsn, LAYOUT_ACTIVITYQSN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qsn_colse, LAYOUT_ACTIVITYQSNCOLSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qsn_lock, LAYOUT_ACTIVITYQSNLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qsn_youjian, LAYOUT_ACTIVITYQSNYOUJIAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_read, LAYOUT_ACTIVITYREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recently_listened, LAYOUT_ACTIVITYRECENTLYLISTENED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_work_details, LAYOUT_ACTIVITYWORKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_other, LAYOUT_FRAGMENTHOMEOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_library, LAYOUT_FRAGMENTLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommend_player, LAYOUT_FRAGMENTRECOMMENDPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fwxy_dialog, LAYOUT_FWXYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guanggao_dialog, LAYOUT_GUANGGAODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_homefragment, LAYOUT_LAYOUTHOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rankalllistfragment, LAYOUT_LAYOUTRANKALLLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rankfragment, LAYOUT_LAYOUTRANKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ranklistfragment, LAYOUT_LAYOUTRANKLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_share_item, LAYOUT_PLAYERSHAREITEM);
  }

  /**
   * Builds the binding for a single root view. Example: for R.layout.activity_login the lookup
   * yields 6, and the LAYOUT_ACTIVITYLOGIN case checks that the tag equals
   * "layout/activity_login_0" and returns a new ActivityLoginBindingImpl. An id that is not in the
   * table yields 0, and the method returns null without touching the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Values from the table all lie between 1 and 34, so a positive result means the id was found.
    // 0 is the only miss value SparseIntArray.get returns here.
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this class knows. For those layouts a missing tag is an
      // error and throws, rather than falling through to the null return.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case calls equals on the String literal, so a tag of some other type is also
      // rejected. A tag that names a different layout or variant throws IllegalArgumentException
      // with the expected layout and the received tag. The switch has no default, but every
      // constant from 1 to 34 has a case, so each positive lookup result either returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // The "_0" suffix is part of the expected tag, so this mapper accepts exactly one tag
          // string per layout.
          if ("layout/activity_about_0".equals(tag)) {
            // A new binding object is created on every matching call; nothing is cached in this
            // mapper.
            return new ActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVSETTING: {
          if ("layout/activity_dev_setting_0".equals(tag)) {
            return new ActivityDevSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dev_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMESEARCH: {
          if ("layout/activity_home_search_0".equals(tag)) {
            return new ActivityHomeSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_search is invalid. Received: " + tag);
        }
        // The case labels appear in layout-name order, so LAYOUT_ACTIVITYLOGOFF (5) comes before
        // LAYOUT_ACTIVITYLOGIN (6) here even though the constants are declared the other way
        // round.
        case  LAYOUT_ACTIVITYLOGOFF: {
          if ("layout/activity_log_off_0".equals(tag)) {
            return new ActivityLogOffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_log_off is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMORE: {
          if ("layout/activity_more_0".equals(tag)) {
            return new ActivityMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONAL: {
          if ("layout/activity_personal_0".equals(tag)) {
            return new ActivityPersonalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYER: {
          if ("layout/activity_player_0".equals(tag)) {
            return new ActivityPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYPOLICY: {
          if ("layout/activity_privacy_policy_0".equals(tag)) {
            return new ActivityPrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQRQSNLOCK: {
          if ("layout/activity_qrqsn_lock_0".equals(tag)) {
            return new ActivityQrqsnLockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qrqsn_lock is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQSN: {
          if ("layout/activity_qsn_0".equals(tag)) {
            return new ActivityQsnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qsn is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQSNCOLSE: {
          if ("layout/activity_qsn_colse_0".equals(tag)) {
            return new ActivityQsnColseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qsn_colse is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQSNLOCK: {
          if ("layout/activity_qsn_lock_0".equals(tag)) {
            return new ActivityQsnLockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qsn_lock is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQSNYOUJIAN: {
          if ("layout/activity_qsn_youjian_0".equals(tag)) {
            return new ActivityQsnYoujianBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qsn_youjian is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREAD: {
          if ("layout/activity_read_0".equals(tag)) {
            return new ActivityReadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_read is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECENTLYLISTENED: {
          if ("layout/activity_recently_listened_0".equals(tag)) {
            return new ActivityRecentlyListenedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recently_listened is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTART: {
          if ("layout/activity_start_0".equals(tag)) {
            return new ActivityStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORKDETAILS: {
          if ("layout/activity_work_details_0".equals(tag)) {
            return new ActivityWorkDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_work_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEOTHER: {
          if ("layout/fragment_home_other_0".equals(tag)) {
            return new FragmentHomeOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_other is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIBRARY: {
          if ("layout/fragment_library_0".equals(tag)) {
            return new FragmentLibraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_library is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMENDPLAYER: {
          if ("layout/fragment_recommend_player_0".equals(tag)) {
            return new FragmentRecommendPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommend_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FWXYDIALOG: {
          if ("layout/fwxy_dialog_0".equals(tag)) {
            return new FwxyDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fwxy_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_GUANGGAODIALOG: {
          if ("layout/guanggao_dialog_0".equals(tag)) {
            return new GuanggaoDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for guanggao_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEFRAGMENT: {
          if ("layout/layout_homefragment_0".equals(tag)) {
            return new LayoutHomefragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_homefragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRANKALLLISTFRAGMENT: {
          if ("layout/layout_rankalllistfragment_0".equals(tag)) {
            return new LayoutRankalllistfragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_rankalllistfragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRANKFRAGMENT: {
          if ("layout/layout_rankfragment_0".equals(tag)) {
            return new LayoutRankfragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_rankfragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRANKLISTFRAGMENT: {
          if ("layout/layout_ranklistfragment_0".equals(tag)) {
            return new LayoutRanklistfragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ranklistfragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERSHAREITEM: {
          if ("layout/player_share_item_0".equals(tag)) {
            return new PlayerShareItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_share_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every case inside
    // the switch either returns or throws.
    return null;
  }

  /**
   * This multi-root variant examines only the first view's tag. A null or empty array returns null
   * before any lookup. For a known layout, a missing tag on views[0] throws; otherwise the method
   * still returns null, as no case here builds a binding from several roots.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload; an unknown layout returns null without reading any
    // tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Index 0 can be read here because the length check above has already rejected empty arrays.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder, turning a tag such as "layout/fragment_mine_0" into
   * R.layout.fragment_mine. A null tag, or one not in the map, gives 0, which is the same value
   * SparseIntArray uses for "not found".
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing; returning tmpVal directly for an unknown tag would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a BR id back to its property name, for example 1 to "click". Ids other than 0, 1 and 2
   * give null from SparseArray.get, and that null is returned unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of the two binding libraries referenced here, constructed fresh on each
   * call. The list is sized for exactly these two entries, and the androidx base adapters mapper
   * comes first.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built on the first convertBrIdToString call, not when the outer
   * class loads. Its keys and names must match the constants in BR (_all 0, click 1, viewmodel 2).
   * If BR gains a property, this table needs the same id and name, or the lookup returns null.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "viewmodel");
    }
  }

  /**
   * Holder for the tag-to-layout table, initialized on the first getLayoutId call. Each key here
   * must be the same string that the matching getDataBinder case tests; otherwise a tag that
   * getLayoutId resolves would still be rejected when the binding is built.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A capacity of 34 matches the entry count. For HashMap it is only a starting size, not a
     * limit.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(34);

    static {
      // The values are full R.layout ids, the same keys used by INTERNAL_LAYOUT_ID_LOOKUP, so the
      // result of getLayoutId can be passed straight back into getDataBinder.
      sKeys.put("layout/activity_about_0", com.gw.hmjcplaylet.free.R.layout.activity_about);
      sKeys.put("layout/activity_dev_setting_0", com.gw.hmjcplaylet.free.R.layout.activity_dev_setting);
      sKeys.put("layout/activity_feedback_0", com.gw.hmjcplaylet.free.R.layout.activity_feedback);
      sKeys.put("layout/activity_home_search_0", com.gw.hmjcplaylet.free.R.layout.activity_home_search);
      sKeys.put("layout/activity_log_off_0", com.gw.hmjcplaylet.free.R.layout.activity_log_off);
      sKeys.put("layout/activity_login_0", com.gw.hmjcplaylet.free.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.gw.hmjcplaylet.free.R.layout.activity_main);
      sKeys.put("layout/activity_more_0", com.gw.hmjcplaylet.free.R.layout.activity_more);
      sKeys.put("layout/activity_personal_0", com.gw.hmjcplaylet.free.R.layout.activity_personal);
      sKeys.put("layout/activity_player_0", com.gw.hmjcplaylet.free.R.layout.activity_player);
      sKeys.put("layout/activity_privacy_policy_0", com.gw.hmjcplaylet.free.R.layout.activity_privacy_policy);
      sKeys.put("layout/activity_qrqsn_lock_0", com.gw.hmjcplaylet.free.R.layout.activity_qrqsn_lock);
      sKeys.put("layout/activity_qsn_0", com.gw.hmjcplaylet.free.R.layout.activity_qsn);
      sKeys.put("layout/activity_qsn_colse_0", com.gw.hmjcplaylet.free.R.layout.activity_qsn_colse);
      sKeys.put("layout/activity_qsn_lock_0", com.gw.hmjcplaylet.free.R.layout.activity_qsn_lock);
      sKeys.put("layout/activity_qsn_youjian_0", com.gw.hmjcplaylet.free.R.layout.activity_qsn_youjian);
      sKeys.put("layout/activity_read_0", com.gw.hmjcplaylet.free.R.layout.activity_read);
      sKeys.put("layout/activity_recently_listened_0", com.gw.hmjcplaylet.free.R.layout.activity_recently_listened);
      sKeys.put("layout/activity_settings_0", com.gw.hmjcplaylet.free.R.layout.activity_settings);
      sKeys.put("layout/activity_start_0", com.gw.hmjcplaylet.free.R.layout.activity_start);
      sKeys.put("layout/activity_welcome_0", com.gw.hmjcplaylet.free.R.layout.activity_welcome);
      sKeys.put("layout/activity_work_details_0", com.gw.hmjcplaylet.free.R.layout.activity_work_details);
      sKeys.put("layout/fragment_home_0", com.gw.hmjcplaylet.free.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_other_0", com.gw.hmjcplaylet.free.R.layout.fragment_home_other);
      sKeys.put("layout/fragment_library_0", com.gw.hmjcplaylet.free.R.layout.fragment_library);
      sKeys.put("layout/fragment_mine_0", com.gw.hmjcplaylet.free.R.layout.fragment_mine);
      sKeys.put("layout/fragment_recommend_player_0", com.gw.hmjcplaylet.free.R.layout.fragment_recommend_player);
      sKeys.put("layout/fwxy_dialog_0", com.gw.hmjcplaylet.free.R.layout.fwxy_dialog);
      sKeys.put("layout/guanggao_dialog_0", com.gw.hmjcplaylet.free.R.layout.guanggao_dialog);
      sKeys.put("layout/layout_homefragment_0", com.gw.hmjcplaylet.free.R.layout.layout_homefragment);
      sKeys.put("layout/layout_rankalllistfragment_0", com.gw.hmjcplaylet.free.R.layout.layout_rankalllistfragment);
      sKeys.put("layout/layout_rankfragment_0", com.gw.hmjcplaylet.free.R.layout.layout_rankfragment);
      sKeys.put("layout/layout_ranklistfragment_0", com.gw.hmjcplaylet.free.R.layout.layout_ranklistfragment);
      sKeys.put("layout/player_share_item_0", com.gw.hmjcplaylet.free.R.layout.player_share_item);
    }
  }
}
