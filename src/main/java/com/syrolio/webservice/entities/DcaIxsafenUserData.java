package com.syrolio.webservice.entities;

/**
 * Pairs an Ixsafen applicant id with its token. Both are kept as plain strings.
 */
public class DcaIxsafenUserData {

	private String applicantId;
	private String token;

	public String getApplicantId() {
		return applicantId;
	}

	public String getToken() {
		return token;
	}

	public void setApplicantId(String applicantId) {
		this.applicantId = applicantId;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
