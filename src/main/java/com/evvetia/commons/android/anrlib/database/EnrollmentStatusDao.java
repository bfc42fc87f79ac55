package com.evvetia.commons.android.anrlib.database;

import android.content.Context;

import com.evvetia.anrlib.core.services.user.impl.UserService;

/**
 * Keeps the enrollment status of each enrolled user of this device.
 */
public class EnrollmentStatusDao {

	private final UserService userService;

	public EnrollmentStatusDao(final Context context) {
		this.userService = UserService.getInstance(context);
	}

	public void setEnrollmentStatus(String codeAcces, boolean enrolled, int deviceIndex) {
		userService.setEnrollmentStatus(codeAcces, enrolled, deviceIndex);
	}
}
