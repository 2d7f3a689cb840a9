/*
 * Defines two distinct int flags: 1 for pay and 2 for auth.
 */
package com.l.lottery.open.ali;

public class AliPayParams {

    public static final int SDK_PAY_FLAG = 1;

    public static final int SDK_AUTH_FLAG = 2;

}
