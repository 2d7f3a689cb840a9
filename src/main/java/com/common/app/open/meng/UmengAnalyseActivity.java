/*
 * Reports each screen to Umeng analytics, both as a page and as part of the session, in step with
 * the activity's resume and pause.
 */
package com.common.app.open.meng;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;

/**
 * The activity every screen extends. {@link UmengAnalyse#init} turns Umeng's automatic activity
 * tracking off, so each screen reports its own page start and end here, named by its class's
 * simple name, together with the session's resume and pause.
 */
public class UmengAnalyseActivity extends Activity {

    @Override
    protected void onResume() {
        super.onResume();
        // The page is named by its class's simple name. Two screen classes with the same name in
        // different packages are therefore counted as one page.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page ends before the session pauses, the order Umeng counts durations in.
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }
}
