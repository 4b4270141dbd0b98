/*
 * Pairs a mental health banner's title with its content text.
 */
package com.syrolio.webservice.entities

data class MentalHealthBannerData(
    val title: String,
    val content: String,
)
