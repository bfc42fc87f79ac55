package com.evvetia.phenix.android.modules.fed.menu.myprofile.domain.model

/**
 * Title of the customer, by the code that CivilityMapper gives in CivilityModel.qualification.
 */
enum class Qualification(val code: Int) {
    MADAME(1),
    MONSIEUR(2),
    MADEMOISELLE(3);

    companion object {
        fun of(code: Int): Qualification? = values().firstOrNull { it.code == code }
    }
}
