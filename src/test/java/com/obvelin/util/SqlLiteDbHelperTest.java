/*
 * Checks SqlLiteDbHelper against the bundled database: a table with no rows reads back as the JSON
 * text "[]", and a second CopyDataBaseFromAsset restores rows deleted after the first.
 */
package com.obvelin.util;

import static org.junit.Assert.assertEquals;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SqlLiteDbHelperTest {

	private final SqlLiteDbHelper helper = new SqlLiteDbHelper(RuntimeEnvironment.getApplication());

	@Test
	public void emptyTableGivesEmptyArray() throws Exception {
		helper.CopyDataBaseFromAsset();
		// Added after the copy, since copying again replaces the whole file.
		helper.getWritableDatabase().execSQL("CREATE TABLE empty_table (a TEXT)");
		assertEquals("[]", helper.getAllValurFromTable("empty_table"));
	}

	@Test
	public void copyReplacesAChangedCopyWithTheAsset() throws Exception {
		helper.CopyDataBaseFromAsset();
		helper.getWritableDatabase().execSQL("DELETE FROM asanadv");
		assertEquals("[]", helper.getAllValurFromTable("asanadv"));

		helper.CopyDataBaseFromAsset();
		JSONArray rows = new JSONArray(helper.getAllValurFromTable("asanadv"));
		// The asset holds three asanadv rows, the first with asanadv_id 1, so both checks prove
		// the delete was undone.
		assertEquals(3, rows.length());
		assertEquals("1", rows.getJSONObject(0).getString("asanadv_id"));
	}
}
