/*
 * Doctor holds a doctor's profile as mapped by Gson, with @SerializedName matching JSON keys to
 * these property names. Every field has a default, and the shared all-default instance acts as the
 * empty doctor.
 */
package com.syrolio.webservice.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Doctor(
        @SerializedName("id")
        val doctorId: String = "",
        val profileName: String = "-",
        val gmcRegistration: String = "-",
        val languagesSpoken: List<DcaLanguage> = emptyList(),
        @SerializedName("experienceAndSpecialAreasOfInterest")
        val doctorExpAndSpec: String = "-",
        @SerializedName("smallPhotoUrl")
        val doctorPhoto: String = "",
        @SerializedName("largePhotoUrl")
        val imageLarge: String = ""
) : Serializable {

    /**
     * Data-class equality compares all fields, so any Doctor built with only default values counts
     * as empty.
     */
    val isEmpty: Boolean
        get() = this == emptyDoctor()

    companion object {
        @JvmStatic
        fun createFrom(id: String, name: String) = Doctor().copy(
                doctorId = id,
                profileName = name
        )

        @JvmStatic
        fun createFromNameAndPhoto(profileName: String, doctorPhoto: String) = emptyDoctor().copy(
                profileName = profileName,
                doctorPhoto = doctorPhoto,
                imageLarge = doctorPhoto
        )

        private val EMPTY_DOCTOR = Doctor()

        @JvmStatic
        fun emptyDoctor() = EMPTY_DOCTOR
    }
}
