/*
 * Routes each authentication request type to its endpoint under Authentication/ through
 * makeRequest, which serializes the request with the supplied parser, posts it form-encoded and
 * deserializes the reply into the named response class. Failures are not thrown: an I/O error
 * returns a response with Status ConnectionError and any other exception one with Status Error,
 * each carrying the exception message.
 */
package com.pelnetix.core;

import java.net.URL;

/**
 * Returns objects hosted in Web Services -> General
 */
public class ServicesGeneralImpl extends ServicesBase implements ServicesGeneral {

    /**
     * Needs a later setUrl call before any request; without a base URL, building the endpoint
     * fails and the call returns Status Error.
     */
    public ServicesGeneralImpl(ServicesJsonParser parser) {
        super(parser);
    }

    public ServicesGeneralImpl(URL basePath, ServicesJsonParser parser) {
        super(basePath, parser);
    }

    @Override
    public AuthenticationService.AuthenticateResponse Authentication(AuthenticationService.Authenticate request) {
        // The response class is instantiated with newInstance before anything is sent, so each
        // response type needs an accessible no-argument constructor; the parsed reply then
        // replaces that instance.
        return makeRequest("Authentication/Authenticate", request, AuthenticationService.AuthenticateResponse.class);
    }

    @Override
    public AuthenticationService.PelnetixOnlineAuthenticateResponse Authentication(AuthenticationService.PelnetixOnlineAuthenticate request) {
        return makeRequest("Authentication/PelnetixOnlineAuthenticate", request, AuthenticationService.PelnetixOnlineAuthenticateResponse.class);
    }

    @Override
    public AuthenticationService.PelnetixOnlineSitesResponse Authentication(AuthenticationService.PelnetixOnlineSites request) {
        return makeRequest("Authentication/PelnetixOnlineSites", request, AuthenticationService.PelnetixOnlineSitesResponse.class);
    }

    @Override
    public AuthenticationService.DomainsResponse Authentication(AuthenticationService.Domains request) {
        return makeRequest("Authentication/Domains", request, AuthenticationService.DomainsResponse.class);
    }

    @Override
    public AuthenticationService.GroupsResponse Authentication(AuthenticationService.Groups request) {
        return makeRequest("Authentication/Groups", request, AuthenticationService.GroupsResponse.class);
    }

    @Override
    public AuthenticationService.UserResponse Authentication(AuthenticationService.User request) {
        return makeRequest("Authentication/User", request, AuthenticationService.UserResponse.class);
    }

    @Override
    public AuthenticationService.ValidateResponse Authentication(AuthenticationService.Validate request) {
        return makeRequest("Authentication/Validate", request, AuthenticationService.ValidateResponse.class);
    }

    @Override
    public AuthenticationService.VersionResponse Authentication(AuthenticationService.Version request) {
        return makeRequest("Authentication/Version", request, AuthenticationService.VersionResponse.class);
    }
}
