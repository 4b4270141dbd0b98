/*
 * A gender with an id and a display name.
 */
package com.syrolio.webservice.entities;

public class DcaGender {
	private String name;
	/**
	 * -1 marks an id that was never set, because setGenderId has not been called.
	 */
	private int id = -1;

	public DcaGender() {

	}

	public int getGenderId() {
		return id;
	}

	public String getGenderName() {
		return name;
	}

	public void setGenderId(int id) {
		this.id = id;
	}

	public void setGenderName(String name) {
		this.name = name;
	}

}
