/*
 * One medical-history entry with an id, a name, who added it, when it was added and a formulation
 * date.
 */
package com.syrolio.webservice.entities;

import java.io.Serializable;

public class DcaMedicalHistoryItem implements Serializable {
	private DcaAddedBy addedBy;
	/**
	 * Both dates are strings and no format is checked.
	 */
	private String addedOn;
	private String formulationDate;
	private String id;
	private String name;

	public DcaAddedBy getAddedBy() {
		return addedBy;
	}

	public String getAddedOn() {
		return addedOn;
	}

	public String getFormulationDate() {
		return formulationDate;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setAddedBy(DcaAddedBy addedBy) {
		this.addedBy = addedBy;
	}

	public void setAddedOn(String addedOn) {
		this.addedOn = addedOn;
	}

	public void setFormulationDate(String formulationDate) {
		this.formulationDate = formulationDate;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}
}
