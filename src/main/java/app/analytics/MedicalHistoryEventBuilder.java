/*
 * Builds medical history events. start names the event, and each setter writes a section or social
 * history type onto the inherited event and returns this. Every HistoryCategory overload goes
 * through sectionName, which picks a fixed reporting label from the category's position in its
 * enum.
 */
package app.analytics;

import app.medhistory.sections.HistoryCategory;
import kotlin.NoWhenBranchMatchedException;

public final class MedicalHistoryEventBuilder extends AnalyticsBase implements MedicalHistoryEvents {

	@Override
	public MedicalHistoryEvents withMedicalSection(String medicalHistorySection) {
		event.putProperty("medical_history_section", medicalHistorySection);
		return this;
	}

	@Override
	public MedicalHistoryEvents withSocialHistoryType(String socialHistoryType) {
		event.putProperty("social_history_type", socialHistoryType);
		return this;
	}

	@Override
	public MedicalHistoryEvents withSection(HistoryCategory medicalHistorySection) {
		event.putProperty("medical_history_section", sectionName(medicalHistorySection));
		return this;
	}

	@Override
	public MedicalHistoryEvents start(String eventName) {
		startEvent(eventName);
		return this;
	}

	/**
	 * The label depends on the ordinal, so reordering or inserting HistoryCategory constants
	 * changes which label is sent. Ordinals above 4 throw NoWhenBranchMatchedException, and a null
	 * category throws NullPointerException.
	 */
	public final String sectionName(HistoryCategory from) {
		int ordinal = from.ordinal();
		String str;
		switch (ordinal) {
			case 0:
				str = "current conditions";
				break;
			case 1:
				str = "past conditions";
				break;
			case 2:
				str = "current medication";
				break;
			case 3:
				str = "allergies";
				break;
			case 4:
				str = "family history";
				break;
			default:
				throw new NoWhenBranchMatchedException();
		}
		return str;
	}

	@Override
	public MedicalHistoryEvents withCurrentSection(HistoryCategory medicalHistorySection) {
		// Behaves exactly like withSection: the label comes from the argument, not the method. For
		// example, withCurrentSection given the fifth constant writes "family history".
		event.putProperty("medical_history_section", sectionName(medicalHistorySection));
		return this;
	}

	@Override
	public MedicalHistoryEvents withPastSection(HistoryCategory medicalHistorySection) {
		event.putProperty("medical_history_section", sectionName(medicalHistorySection));
		return this;
	}

	@Override
	public MedicalHistoryEvents withFamilySection(HistoryCategory medicalHistorySection) {
		event.putProperty("medical_history_section", sectionName(medicalHistorySection));
		return this;
	}

	@Override
	public MedicalHistoryEvents withAllergySection(HistoryCategory medicalHistorySection) {
		event.putProperty("medical_history_section", sectionName(medicalHistorySection));
		return this;
	}
}
