/*
 * Result-params implementation for login outcomes, bound to the shared login manager.
 */
package sso;

import login.LoginOutcome;

import social.ResultParams;

public final class SessionProvider implements ResultParams<LoginOutcome> {
    public final SsoLoginManager manager = SsoLoginManager.instance;
}
