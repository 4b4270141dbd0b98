/*
 * Describes a health concern and the triage questions shown between a header and a footer.
 */
package com.syrolio.webservice.entities;

import java.util.ArrayList;

public class DcaHealthConcernDetails {
	private String healthConccernId;
	private String healthConcernName;
	private String questionFooter;
	private String questionHeader;
	private ArrayList<DcaTriageQuestion> triageQuestions;

	public String getQuestionFooter() {
		return questionFooter;
	}

	public String getQuestionHeader() {
		return questionHeader;
	}

	/**
	 * Returns the list itself, which is null if it was never filled.
	 */
	public ArrayList<DcaTriageQuestion> getTriageQuestions() {
		return triageQuestions;
	}
}
