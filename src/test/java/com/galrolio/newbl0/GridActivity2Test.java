package com.galrolio.newbl0;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GridActivity2Test {

	@Test
	public void opens() {
		GridActivity2 activity = Robolectric.buildActivity(GridActivity2.class).setup().get();
		assertFalse(activity.isFinishing());
	}
}
