/*
 * Wraps the IUserService singleton obtained from the given Context, mostly keyed by access code,
 * and forwards user reads and writes to it. findAll is the only method that changes returned data:
 * it replaces null first or last names with empty strings before returning the users.
 */
package com.evvetia.commons.android.anrlib.database;

import android.content.Context;

import com.evvetia.anrlib.core.services.user.IUserService;
import com.evvetia.anrlib.core.services.user.impl.UserService;
import com.evvetia.mobile.component.security.model.User;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class UtilisateurDao {

	private final IUserService userService;

	public UtilisateurDao(final Context context) {
		this.userService = UserService.getInstance(context);
	}

	public void delete(User utilisateur) {
		userService.deleteUser(utilisateur.getAccessCode());
	}

	public void delete(String codeacces) {
		userService.deleteUser(codeacces);
	}

	public List<User> findAll() {
		final List<User> users = new ArrayList<>();
		for(User user : userService.getUsers()) {
			// Callers of findAll can use both names without null checks; a user missing both gets
			// two warnings.
			if(user.getFirstName() == null) {
				Timber.w("UtilisateurDao::findAll uncomplete user firstName : %s", user.getFirstName());
				user.setFirstName("");
			}
			if(user.getLastName() == null) {
				Timber.w("UtilisateurDao::findAll uncomplete user lastName : %s", user.getLastName());
				user.setLastName("");
			}
			users.add(user);
		}
		return users;
	}

	public User find(String code) {
		return userService.getUserByAccessCode(code);
	}

	public void save(User utilisateur) {
		userService.createOrUpdate(utilisateur);
	}

	public void setNumeroPersonne(String codeacces, String numeroPersonne) {
		userService.setNumPersonne(codeacces, numeroPersonne);
	}

	public String getCodeAcces(String numeroPersonne) {
		User user = userService.getUserByNumPersonne(numeroPersonne);
		// Returns null when no user has that person number, instead of failing on the null user.
		return user == null ? null : user.getAccessCode();
	}

	public String getNumeroPersonne(User utilisateur) {
		// Looks the user up again by access code, so the result comes from the service's stored
		// record, not from fields on the passed object.
		User user = userService.getUserByAccessCode(utilisateur.getAccessCode());
		return user == null ? null : user.getNumPersonne();
	}

	public void updateLastConnection(User utilisateur) {
		// The flag true is passed to updateLastConnectionDate as given.
		userService.updateLastConnectionDate(utilisateur.getAccessCode(), true);
	}

	public void updateProfile(String codeAcces, String profile) {
		userService.updateProfile(codeAcces, profile);
	}
 }
