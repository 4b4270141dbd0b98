/*
 * Feedback on one appointment, keyed by its appointment id: free-text comments, four ratings and
 * whether the patient agrees to a testimonial.
 */
package com.syrolio.webservice.entities;

import java.io.Serializable;

public class DcaFeedback implements Serializable {
	private String appointmentId;
	/**
	 * The ratings are stored as strings, so any numeric range or scale is not enforced here.
	 */
	private String easeOfUseRating;
	private String feedback;
	private String likelyToRecommendRating;
	private String qualityOfAdviceRating;
	private String technologyRating;
	/**
	 * A Boolean wrapper, so it can be null when the consent answer was never set, separately from
	 * an explicit false.
	 */
	private Boolean testimonialConsent;

	public String getAppointmentId() {
		return appointmentId;
	}

	public String getEaseOfUseRating() {
		return easeOfUseRating;
	}

	public String getFeedback() {
		return feedback;
	}

	public String getLikelyToRecommendRating() {
		return likelyToRecommendRating;
	}

	public String getQualityOfAdviceRating() {
		return qualityOfAdviceRating;
	}

	public String getTechnologyRating() {
		return technologyRating;
	}

	public Boolean getTestimonialConsent() {
		return testimonialConsent;
	}

	public void setAppointmentId(String appointmentId) {
		this.appointmentId = appointmentId;
	}

	public void setEaseOfUseRating(String easeOfUseRating) {
		this.easeOfUseRating = easeOfUseRating;
	}

	public void setFeedback(String feedback) {
		this.feedback = feedback;
	}

	public void setLikelyToRecommendRating(String likelyToRecommendRating) {
		this.likelyToRecommendRating = likelyToRecommendRating;
	}

	public void setQualityOfAdviceRating(String qualityOfAdviceRating) {
		this.qualityOfAdviceRating = qualityOfAdviceRating;
	}

	public void setTechnologyRating(String technologyRating) {
		this.technologyRating = technologyRating;
	}

	public void setTestimonialConsent(Boolean testimonialConsent) {
		this.testimonialConsent = testimonialConsent;
	}
}
