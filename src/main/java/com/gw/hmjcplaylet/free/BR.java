package com.gw.hmjcplaylet.free;

/**
 * This class contains all the ids for properties on Views in a data-binding layout. They are used
 * for more efficient notifyPropertyChanged calls.
 */
public class BR {
  /**
   * Ids 0 to 2 must stay equal to the keys in DataBinderMapperImpl.InnerBrLookup.
   */
  public static final int _all = 0;

  public static final int click = 1;

  public static final int viewmodel = 2;
}
