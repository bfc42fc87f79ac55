package com.evvetia.commons.android.anrlib.dsp2.model

class Participant(
    // Raison sociale pour les participants organisations
    var corporateName: String?,
    // Prénom participants privés
    var firstName: String?,
    // Identifiant du participant privé
    var id: String,
    // Nom participants privés
    var lastName: String?,
    // Rôle de la personne
    var role: String,
    // Salutation
    var salutation: String
) {
    private fun getInitials(firstName: String): String {
        var firstNameInitial = ""
        // Splits on spaces and hyphens. Blank pieces from repeated separators are skipped.
        for (name in firstName.split(" ","-")) {
            if (name.isNotBlank()) {
                // Each initial is appended, so initials keep the name's order: "Jean-Pierre"
                // gives "JP".
                firstNameInitial += name[0].uppercaseChar().toString()
            }
        }
        return firstNameInitial
    }

    /**
     * Returns null unless both first and last names are present. With several participants the
     * first name becomes its initials.
     */
    fun getFullName(hasSeveralTitulaire: Boolean): String? {
        val name = firstName
        val lastName = lastName
        if (name != null && lastName != null) {
            return if (hasSeveralTitulaire) {
                "${getInitials(name)} $lastName"
            } else {
                "$name $lastName"
            }
        }
        return null
    }
}
