/*
 * Maps each GIS MapService request type to a fixed endpoint path and hands it to makeRequest,
 * which posts the request as JSON and parses the reply into the named response class. The base URL
 * and token are held in ServicesBase and read on every call, so changing them affects each later
 * request.
 */
package com.pelnetix.core;

import java.net.URL;

/**
 * Returns objects hosted in Web Services -> GIS
 */
public class ServicesGISImpl extends ServicesBase implements ServicesGIS {

    /**
     * Leaves the base URL unset, so setUrl must be called before any request; otherwise building
     * the endpoint fails and the response comes back with Status Error.
     */
    public ServicesGISImpl(ServicesJsonParser parser) {
        super(parser);
    }

    public ServicesGISImpl(URL basePath, ServicesJsonParser parser) {
        super(basePath, parser);
    }

    @Override
    public MapServiceService.AllResponse MapService(MapServiceService.All request) {
        return makeRequest("GIS/MapService/All", request, MapServiceService.AllResponse.class);
    }

    @Override
    public MapServiceService.ConfigurationResponse MapService(MapServiceService.Configuration request) {
        return makeRequest("GIS/MapService/Configuration", request, MapServiceService.ConfigurationResponse.class);
    }

    @Override
    public  MapServiceService.DomainResponse MapService(MapServiceService.Domain request) {
        return makeRequest("GIS/MapService/Domain", request, MapServiceService.DomainResponse.class);
    }

    @Override
    public MapServiceService.InspectionConfigurationResponse MapService(MapServiceService.InspectionConfiguration request) {
        return makeRequest("GIS/MapService/InspectionConfiguration", request, MapServiceService.InspectionConfigurationResponse.class);
    }

    @Override
    public MapServiceService.ServiceRequestConfigurationResponse MapService(MapServiceService.ServiceRequestConfiguration request) {
        return makeRequest("GIS/MapService/ServiceRequestConfiguration", request, MapServiceService.ServiceRequestConfigurationResponse.class);
    }

    @Override
    public MapServiceService.UserResponse MapService(MapServiceService.User request) {
        return makeRequest("GIS/MapService/User", request, MapServiceService.UserResponse.class);
    }

    @Override
    public MapServiceService.WorkOrderConfigurationResponse MapService(MapServiceService.WorkOrderConfiguration request) {
        return makeRequest("GIS/MapService/WorkOrderConfiguration", request, MapServiceService.WorkOrderConfigurationResponse.class);
    }
}
