/*
 * Gson model that groups four renditions of one video under the keys small, large, tiny and
 * medium, each bound to its own type; getters and setters pass the objects through unchanged.
 */
package com.torletor.basetools.model;

import com.google.gson.annotations.SerializedName;

public class Videos{

	@SerializedName("small")
	private Small small;

	@SerializedName("large")
	private Large large;

	@SerializedName("tiny")
	private Tiny tiny;

	@SerializedName("medium")
	private Medium medium;

	public Large getLarge(){
		return large;
	}

	public Medium getMedium(){
		return medium;
	}

	public Small getSmall(){
		return small;
	}

	public Tiny getTiny(){
		return tiny;
	}

	public void setLarge(Large large){
		this.large = large;
	}

	public void setMedium(Medium medium){
		this.medium = medium;
	}

	public void setSmall(Small small){
		this.small = small;
	}

	public void setTiny(Tiny tiny){
		this.tiny = tiny;
	}

	/**
	 * Prints the fields in declaration order, each through its own toString; an absent rendition
	 * shows as 'null'.
	 */
	@Override
 	public String toString(){
		return 
			"Videos{" + 
			"small = '" + small + '\'' + 
			",large = '" + large + '\'' + 
			",tiny = '" + tiny + '\'' + 
			",medium = '" + medium + '\'' + 
			"}";
		}
}
