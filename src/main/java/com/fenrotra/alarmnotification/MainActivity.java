package com.fenrotra.alarmnotification;

import android.app.Activity;

/**
 * The app's launcher screen, which a tap on the alarm notification opens.
 */
public class MainActivity extends Activity {
}
