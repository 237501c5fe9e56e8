/*
 * Builds the launcher list from the bundled database: initDatabase copies and opens it, getYogasan
 * reads the asan table as a JSON array and fills the adapter, and a row tap forwards that row's
 * name, content and img as extras. The helper stays open for the activity's life and is closed in
 * onDestroy.
 */
package com.obvelin.yogasan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obvelin.adapter.YogasanAdapter;
import com.obvelin.adapter.Yogasaninfo;
import com.obvelin.util.SqlLiteDbHelper;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The launcher. Lists the rows of the asan table; tapping a row opens Detail_Yogasan for it, and
 * the button opens Advantage.
 */
public class MainActivity extends AppCompatActivity {

	ListView lvIndex;
	SqlLiteDbHelper db;
	YogasanAdapter adapter;
	ArrayList<Yogasaninfo> listYogasanInfo = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// Must run before getYogasan, which reads through db.
		initDatabase();
		lvIndex = findViewById(R.id.list);
		// Created before getYogasan, which adds the parsed rows to it.
		adapter = new YogasanAdapter(this);
		lvIndex.setAdapter(adapter);
		getYogasan();

		lvIndex.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				Yogasaninfo info = adapter.getItem(position);
				Intent in = new Intent(MainActivity.this, Detail_Yogasan.class);
				in.putExtra("yognm", info.name);
				in.putExtra("yog", info.content);
				// Each row's three fields travel as string extras under the keys Detail_Yogasan
				// reads.
				in.putExtra("yogimg", info.img);
				startActivity(in);
			}
		});
		findViewById(R.id.btnAdvantage).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, Advantage.class));
			}
		});
	}

	private void getYogasan() {
		String json = db.getAllValurFromTable("asan");
		// The anonymous TypeToken subclass keeps the List<Yogasaninfo> element type that erasure
		// would drop, so Gson builds Yogasaninfo objects rather than maps.
		Type infoType = new TypeToken<List<Yogasaninfo>>() {}.getType();
		listYogasanInfo = new Gson().fromJson(json, infoType);
		adapter.AddAll(listYogasanInfo);
	}

	private void initDatabase() {
		db = new SqlLiteDbHelper(this);
		try {
			// Copies the asset file over the app's database, replacing any earlier copy, before
			// opening it.
			db.CopyDataBaseFromAsset();
			db.openDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		db.close();
		super.onDestroy();
	}
}
