package com.obvelin.yogasan;

import android.os.Bundle;

import com.obvelin.adapter.Yogasanadvantinfo;

/**
 * Shows one asanadv row, passed by Advantage as the Serializable extra "asanadv". It is a
 * Detail_Yogwise whose "yognm" and "yog" extras are the row's title and text.
 */
public class Detail_Advantage extends Detail_Yogwise {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Yogasanadvantinfo info = (Yogasanadvantinfo) getIntent().getSerializableExtra("asanadv");
		getIntent().putExtra("yognm", info.name);
		getIntent().putExtra("yog", info.content);
		super.onCreate(savedInstanceState);
	}
}
