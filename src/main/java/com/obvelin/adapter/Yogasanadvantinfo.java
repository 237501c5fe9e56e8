/*
 * Holds one asanadv row, filled by Gson from JSON keys named after the columns, and can be passed
 * through a bundle.
 */
package com.obvelin.adapter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Yogasanadvantinfo implements Serializable {
	
	@SerializedName("asanadv_id")
	public String id;
	
	@SerializedName("asanadv_title")
	public String name;
	
	@SerializedName("asanadv_desc")
	public String content;

}
