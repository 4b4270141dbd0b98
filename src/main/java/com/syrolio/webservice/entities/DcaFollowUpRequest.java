/*
 * Asks for a follow-up by a due date and a pathway choice.
 */
package com.syrolio.webservice.entities;

import java.io.Serializable;

public class DcaFollowUpRequest implements Serializable {
	public String dueDate;
	public DcaPathway pathway;

	public String getDueDate() {
		return dueDate;
	}

	public DcaPathway getPathway() {
		return pathway;
	}
}
