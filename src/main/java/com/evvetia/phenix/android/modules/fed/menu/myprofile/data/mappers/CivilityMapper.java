/*
 * Converts a possibly null civility record into a profile civility model. It copies the first
 * name, name and birth name, and reduces the title code to a small integer.
 */
package com.evvetia.phenix.android.modules.fed.menu.myprofile.data.mappers;

import com.evvetia.phenix.android.core.api.data.person.model.InfoCivilite;
import com.evvetia.phenix.android.modules.fed.menu.myprofile.domain.model.UserProfileModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CivilityMapper {
	@NotNull
	public static final UserProfileModel.CivilityModel map(@Nullable InfoCivilite civilite) {
		String codeIntitule = civilite != null ? civilite.getCodeIntitule() : null;
		int civCode;
		// A null record and a record with a null code both end up here, so the model still gets
		// code 3.
		if (codeIntitule == null) {
			civCode = 3;
		} else {
			// String switch: "01" gives 2, "02" and "03" both give 1, and any other code gives 3.
			switch (codeIntitule) {
				case "01":
					civCode = 2;
					break;
				case "02":
				case "03":
					civCode = 1;
					break;
				default:
					civCode = 3;
			}
		}
		// With a null record, all three name fields are null and only the code, 3, is set.
		UserProfileModel.CivilityModel currentCivility =
				new UserProfileModel.CivilityModel(civilite != null ? civilite.getPrenom() : null,
						civilite != null ? civilite.getNom() : null, civCode,
						civilite != null ? civilite.getNomPatronymique() : null);
		return currentCivility;
	}
}
