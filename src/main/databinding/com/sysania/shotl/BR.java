package com.sysania.shotl;

/**
 * Written as the data-binding compiler writes it: the ids of the bindable variables of the app's
 * data-binding layouts (activity_contact_us declares viewModel).
 */
public class BR {
  public static final int _all = 0;

  /**
   * This must stay 1, because InnerBrLookup maps 1 back to "viewModel".
   */
  public static final int viewModel = 1;
}
