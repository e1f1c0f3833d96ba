// Stand-in for the UMP SDK's ConsentForm: a loaded consent form (none is ever shown here).
package com.google.android.ump;

public interface ConsentForm {
}
