/*
 * Declares the authentication calls, one Authentication overload per request type, plus the
 * setters for the base URL and session token that ServicesGeneralImpl inherits from ServicesBase.
 */
package com.pelnetix.core;

import java.net.URL;

/**
 * Public api access for general requests
 * <p>
 *     General request groups consist of the following:
 *     <ul>
 *         <li>Authentication Services</li>
 *     </ul>
 * </p>
 *
 */
public interface ServicesGeneral {
    void setUrl(URL basePath);

    /**
     * The token is added to a request only when both it and its Token value are non-null, so with
     * a null token requests are sent with the data field alone.
     */
    void setToken(AuthToken token);

    // authentication
    AuthenticationService.AuthenticateResponse Authentication(AuthenticationService.Authenticate request);
    AuthenticationService.PelnetixOnlineAuthenticateResponse Authentication(AuthenticationService.PelnetixOnlineAuthenticate request);
    AuthenticationService.PelnetixOnlineSitesResponse Authentication(AuthenticationService.PelnetixOnlineSites request);
    AuthenticationService.DomainsResponse Authentication(AuthenticationService.Domains request);
    AuthenticationService.GroupsResponse Authentication(AuthenticationService.Groups request);
    AuthenticationService.UserResponse Authentication(AuthenticationService.User request);
    AuthenticationService.ValidateResponse Authentication(AuthenticationService.Validate request);
    AuthenticationService.VersionResponse Authentication(AuthenticationService.Version request);
}
