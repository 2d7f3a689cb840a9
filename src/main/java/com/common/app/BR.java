/*
 * Fixed integer ids, one per data-binding variable name, of the kind BaseAdapter passes to
 * setVariable to bind a row; _all is 0.
 */
package com.common.app;

public class BR {
  public static final int _all = 0;

  public static final int blueNum = 1;

  public static final int clickListener = 2;

  public static final int emptyTip = 3;

  public static final int greenNum = 4;

  public static final int info = 5;

  public static final int isChosed = 6;

  public static final int orderInfo = 7;

  public static final int prizeInfo = 8;

  public static final int redNum = 9;

  public static final int title = 10;
}
