/*
 * Shows the activity_grid2 layout and nothing more, with no state or logic of its own.
 */
package com.galrolio.newbl0;

import android.app.Activity;
import android.os.Bundle;

public class GridActivity2 extends Activity {

@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_grid2);
}

}
