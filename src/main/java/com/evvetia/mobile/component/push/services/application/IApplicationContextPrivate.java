package com.evvetia.mobile.component.push.services.application;

/**
 * The interface Application context private.
 */
public interface IApplicationContextPrivate extends ApplicationContext {
}
