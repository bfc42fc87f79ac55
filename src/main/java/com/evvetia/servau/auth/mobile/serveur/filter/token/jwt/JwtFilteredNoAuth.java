package com.evvetia.servau.auth.mobile.serveur.filter.token.jwt;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.ws.rs.NameBinding;

/**
 * Binds the server filter of the same name to a resource method.
 */
@NameBinding
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface JwtFilteredNoAuth {

    /**
     * Lets a caller without an authenticated session through.
     */
    boolean allowNotAuthenticated() default false;
}
