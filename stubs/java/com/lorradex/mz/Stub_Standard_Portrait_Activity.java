package com.lorradex.mz;

import android.app.Activity;

/**
 * Stand-in for the lorradex IPC framework's placeholder activity (hosts another process's
 * screens). The app only compares class names with it; it is never started here.
 */
public class Stub_Standard_Portrait_Activity extends Activity {
}
