/*
 * Fluent contract for medical history events. It names the event, then tags it with a social
 * history type or a section, given either as free text or as a HistoryCategory.
 */
package app.analytics;

import app.medhistory.sections.HistoryCategory;

public interface MedicalHistoryEvents extends EventBuilder {

	MedicalHistoryEvents withMedicalSection(String section);

	MedicalHistoryEvents withSocialHistoryType(String type);

	MedicalHistoryEvents withSection(HistoryCategory medicalHistorySection);

	MedicalHistoryEvents start(String eventName);

	MedicalHistoryEvents withCurrentSection(HistoryCategory medicalHistorySection);

	MedicalHistoryEvents withPastSection(HistoryCategory medicalHistorySection);

	MedicalHistoryEvents withFamilySection(HistoryCategory medicalHistorySection);

	MedicalHistoryEvents withAllergySection(HistoryCategory medicalHistorySection);
}
