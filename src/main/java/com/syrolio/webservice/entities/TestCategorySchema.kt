/*
 * Holds only the name of a test category.
 */
package com.syrolio.webservice.entities

data class TestCategorySchema(
        val name: String
)
