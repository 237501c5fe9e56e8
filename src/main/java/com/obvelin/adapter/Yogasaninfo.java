/*
 * Holds one asan row: Gson maps each JSON key named after a column onto a string field, and
 * Serializable lets the object travel in an intent bundle.
 */
package com.obvelin.adapter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Yogasaninfo implements Serializable {
	
	@SerializedName("asan_id")
	public String id;
	
	@SerializedName("asan_title")
	public String name;
	
	@SerializedName("asan_img")
	public String img;
	
	@SerializedName("asan_desc")
	public String content;
	
	@SerializedName("asan_savdhani")
	public String savdhani;
	
	@SerializedName("asan_adv")
	public String advantg;

}
